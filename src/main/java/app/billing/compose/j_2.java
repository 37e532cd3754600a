package app.billing.compose;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Compose runtime/animation/foundation statics (composableLambda,
// Updater.set, AnimatedContent, ...). Kept here, not in kotlin.*, since Robolectric loads kotlin.* classes
// outside its sandbox, where these library types differ.
public final class j_2 {
    private j_2() {
    }

    /** androidx.activity.compose.BackHandler(enabled, onBack) with composer, changed and defaults mask. */
    public static void w(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    // androidx.compose.ui.geometry.Offset(x, y)
    public static long L(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    // androidx.compose.runtime.Updater.set(value, block)
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void M1(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    // androidx.compose.runtime.staticCompositionLocalOf(defaultFactory)
    public static <T> ProvidableCompositionLocal<T> O1(Function0<? extends T> defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    // androidx.compose.runtime.updateChangedFlags(flags)
    public static int W1(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // androidx.compose.animation.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content)
    public static <S> void u(S targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment, String label, Function1 contentKey, Function4 content, Composer composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, defaults);
    }

    // androidx.compose.foundation.interaction.collectIsPressedAsState(interactionSource)
    public static State<Boolean> v0(InteractionSource interactionSource, Composer composer, int changed) {
        return PressInteractionKt.collectIsPressedAsState(interactionSource, composer, changed);
    }

    // androidx.compose.runtime.internal.composableLambda(composer, key, tracked = true, block)
    public static ComposableLambda w0(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    // androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
    public static ComposableLambda x0(int key, Object block, boolean tracked) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    // the bell icon: androidx.compose.material.icons.Icons.Outlined.Notifications
    public static androidx.compose.ui.graphics.vector.ImageVector W0() {
        return androidx.compose.material.icons.outlined.NotificationsKt.getNotifications(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    // androidx.compose.material.icons.Icons.Outlined.Timer (the icon SpeedTestScreensKt gives the Ping metric)
    public static androidx.compose.ui.graphics.vector.ImageVector b1() {
        return androidx.compose.material.icons.outlined.TimerKt.getTimer(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    // androidx.compose.runtime.mutableStateOf(value)
    public static androidx.compose.runtime.MutableState<Boolean> y1(boolean value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
