// androidx.compose.foundation.layout (d = Spacer, p = offset, m = imePadding, f = aspectRatio, here the speed gauge's
// 1.25 width to height)
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.call

object a_2 {
    fun d(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }
    fun p(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
    fun m(modifier: Modifier): Modifier = modifier.imePadding()
    fun f(modifier: Modifier): Modifier = modifier.aspectRatio(1.25f)
}
