// R8 merged class (kotlin.jvm.internal.j_2): Compose statics composableLambda, composableLambdaInstance, Updater.set, updateChangedFlags, AnimatedContent, collectIsPressedAsState, Offset
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

// R8 merged class: Compose runtime/animation/foundation statics (composableLambda, Updater.set, AnimatedContent, ...).
// Robolectric loads kotlin.* classes with the parent class loader, so this class names no Compose type: every call
// goes through a Bridge implemented outside the kotlin package (obf.kotlin.jvm.internal.J2Bridge), found with the
// thread's context class loader (the sandbox loader under Robolectric, the app loader on a device).
public final class j_2 {
    private j_2() {
    }

    /** The calls, with Compose types erased to Object. */
    public interface Bridge {
        void M1(Object composer, Object value, Object block);

        int W1(int flags);

        void u(Object targetState, Object modifier, Object transitionSpec, Object contentAlignment, String label,
               Object contentKey, Object content, Object composer, int changed, int defaults);

        Object v0(Object interactionSource, Object composer, int changed);

        Object w0(Object composer, int key, Object block);

        Object x0(int key, Object block, boolean tracked);
        void w(boolean enabled, Object onBack, Object composer, int changed, int defaults);
        Object W0();
        Object b1();
    }

    private static final ConcurrentHashMap<ClassLoader, Bridge> BRIDGES = new ConcurrentHashMap<>();

    private static Bridge bridge() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = j_2.class.getClassLoader();
        }
        return BRIDGES.computeIfAbsent(loader, j_2::load);
    }

    private static Bridge load(ClassLoader loader) {
        try {
            return (Bridge) Class.forName("obf.kotlin.jvm.internal.J2Bridge", true, loader).getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // androidx.compose.ui.geometry.Offset(x, y), packed
    public static long L(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    // androidx.compose.runtime.Updater.set(value, block)
    public static void M1(Object composer, Object value, Object block) {
        bridge().M1(composer, value, block);
    }

    // androidx.compose.runtime.updateChangedFlags(flags)
    public static int W1(int flags) {
        return bridge().W1(flags);
    }

    // androidx.compose.animation.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content)
    public static void u(Object targetState, Object modifier, Object transitionSpec, Object contentAlignment, String label,
                         Object contentKey, Object content, Object composer, int changed, int defaults) {
        bridge().u(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, defaults);
    }

    // androidx.compose.foundation.interaction.collectIsPressedAsState(interactionSource): State<Boolean>
    public static Object v0(Object interactionSource, Object composer, int changed) {
        return bridge().v0(interactionSource, composer, changed);
    }

    // androidx.compose.runtime.internal.composableLambda(composer, key, tracked = true, block): ComposableLambda
    public static Object w0(Object composer, int key, Object block) {
        return bridge().w0(composer, key, block);
    }

    // androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block): ComposableLambda
    public static Object x0(int key, Object block, boolean tracked) {
        return bridge().x0(key, block, tracked);
    }

    // androidx.activity.compose.BackHandler(enabled, onBack) with composer, changed and defaults mask
    public static void w(boolean enabled, Object onBack, Object composer, int changed, int defaults) {
        bridge().w(enabled, onBack, composer, changed, defaults);
    }

    // the bell icon: androidx.compose.material.icons.Icons.Outlined.Notifications (an ImageVector)
    @SuppressWarnings("unchecked")
    public static <T> T W0() {
        return (T) bridge().W0();
    }

    // the "Change package" icon: androidx.compose.material.icons.Icons.Outlined.SwapHoriz (an ImageVector)
    @SuppressWarnings("unchecked")
    public static <T> T b1() {
        return (T) bridge().b1();
    }
}
