/*
 * Exposes four Compose library functions as plain static Java methods. Each takes the composer,
 * the changed bitmask and, where the library has one, the defaults mask as trailing arguments.
 * Each method forwards its arguments in the same order and adds nothing, so a caller must supply
 * the flags in the library's own encoding. updateChangedFlags hands back the runtime's own rewrite
 * of a changed-flags value.
 */
package app.billing.compose;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Library composables in their compiled form (with the composer, changed flags and defaults mask), and the runtime's
// updateChangedFlags, which Kotlin code cannot reach. Kept here, not in kotlin.*, since Robolectric loads kotlin.*
// classes outside its sandbox, where these library types differ.
public final class ComposerCalls {
    private ComposerCalls() {
    }

    /** androidx.activity.compose.BackHandler(enabled, onBack) with composer, changed and defaults mask. */
    public static void BackHandler(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    // androidx.compose.runtime.updateChangedFlags(flags)
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // androidx.compose.animation.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content)
    public static <S> void AnimatedContent(S targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment, String label, Function1 contentKey, Function4 content, Composer composer, int changed, int defaults) {
        // Function1 and Function4 are raw types, so lambdas of any type arguments pass here
        // unchecked; a mismatch surfaces only when the library invokes them.
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, defaults);
    }

    // androidx.compose.foundation.interaction.collectIsPressedAsState(interactionSource)
    public static State<Boolean> collectIsPressedAsState(InteractionSource interactionSource, Composer composer, int changed) {
        // Unlike the other two composables, this one takes no defaults mask.
        return PressInteractionKt.collectIsPressedAsState(interactionSource, composer, changed);
    }
}
