// More getters of the merged class d4.o_2.
package d4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getter: a 16 dp decoration; which icon is not known, Icons.Outlined.CheckCircle stands for it. */
fun o_2.q0(): ImageVector = Icons.Outlined.CheckCircle
