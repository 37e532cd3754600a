// androidx.compose.material3.ProgressIndicatorKt (a = CircularProgressIndicator)
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.call

object o5_2 {
    fun a(strokeWidth: Int, strokeCap: Int, changed: Int, mask: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) =
        composer.call { CircularProgressIndicator(modifier, color = Color(color.toULong()), strokeWidth = strokeWidth.dp) }
}
