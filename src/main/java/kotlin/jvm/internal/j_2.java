package kotlin.jvm.internal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** R8-merged class of library functions; each member hands on to the real one in its compiled form. */
public final class j_2 {
    private j_2() {
    }

    /** androidx.activity.compose.BackHandler(enabled, onBack) with composer, changed and defaults mask. */
    public static void w(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
