// Implementation of kotlin.jvm.internal.j_2 (R8 merged class) outside the kotlin package; see j_2.java
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package obf.kotlin.jvm.internal

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import g0.call
import g0.castTo
import kotlin.jvm.internal.j_2

object J2Bridge : j_2.Bridge {
    @Suppress("UNCHECKED_CAST")
    override fun M1(composer: Any?, value: Any?, block: Any?) {
        composer as Composer
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    override fun W1(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** null modifier, contentAlignment and contentKey stand for their defaults */
    @Suppress("UNCHECKED_CAST")
    override fun u(
        targetState: Any?, modifier: Any?, transitionSpec: Any?, contentAlignment: Any?, label: String?,
        contentKey: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = (composer as Composer).call {
        AnimatedContent(
            targetState = targetState,
            modifier = modifier as Modifier? ?: Modifier,
            transitionSpec = transitionSpec.castTo<AnimatedContentTransitionScope<Any?>.() -> ContentTransform>(),
            contentAlignment = contentAlignment as Alignment? ?: Alignment.TopStart,
            label = label ?: "AnimatedContent",
            contentKey = contentKey as ((Any?) -> Any?)? ?: { it },
            content = content.castTo<@Composable AnimatedContentScope.(Any?) -> Unit>(),
        )
    }

    override fun v0(interactionSource: Any?, composer: Any?, changed: Int): Any =
        (composer as Composer).call(changed) { (interactionSource as InteractionSource).collectIsPressedAsState() }

    override fun w0(composer: Any?, key: Int, block: Any?): Any = composableLambda(composer as Composer, key, true, block!!)

    override fun x0(key: Int, block: Any?, tracked: Boolean): Any = composableLambdaInstance(key, tracked, block!!)

    /** enabled false is the defaulted value (defaults bit 1): BackHandler's own default, true. */
    @Suppress("UNCHECKED_CAST")
    override fun w(enabled: Boolean, onBack: Any?, composer: Any?, changed: Int, defaults: Int) = (composer as Composer).call {
        androidx.activity.compose.BackHandler(if ((defaults and 1) != 0) true else enabled, onBack as () -> Unit)
    }

    override fun W0(): Any = androidx.compose.material.icons.Icons.Outlined.Notifications

    override fun b1(): Any = androidx.compose.material.icons.Icons.Outlined.SwapHoriz
}
