// y.f1_2.k = material3 TextButton(onClick) { content }
package y

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun f1_2.k(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = TextButton(onClick, content = content)
