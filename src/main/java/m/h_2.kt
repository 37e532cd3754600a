// androidx.compose.animation.core.AnimateAsStateKt (a = animateDpAsState, b = animateFloatAsState)
package m

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.evnoto.billing.ui.call

object h_2 {
    fun a(targetValue: Float, animationSpec: AnimationSpec<Dp>, label: String, composer: Composer, changed: Int, mask: Int): State<Dp> =
        composer.call { animateDpAsState(Dp(targetValue), animationSpec, label) }

    fun b(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int, mask: Int): State<Float> =
        composer.call { animateFloatAsState(targetValue, animationSpec, label = label) }
}
