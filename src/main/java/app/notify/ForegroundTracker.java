/*
 * Tracks whether any Activity of the app is currently visible by counting lifecycle start and stop
 * callbacks. Each start raises the count and marks the app foreground, and each stop lowers it and
 * recomputes the flag, so isForeground reflects the count only after this instance is registered
 * as the application's activity lifecycle callbacks; the other callbacks do nothing.
 */
package app.notify;

public final class ForegroundTracker implements android.app.Application.ActivityLifecycleCallbacks {
    
    /**
     * true while at least one Activity is visible. Volatile → any thread reads the current value;
     * only main-thread callbacks write it (single writer, so plain assignment is safe).
     */
    private static volatile boolean foreground = false;
    /**
     * Number of started but not yet stopped activities; unlike foreground it is not volatile and
     * is read and written only inside the start and stop callbacks.
     */
    private static int started = 0;
    @org.jetbrains.annotations.NotNull()
    public static final app.notify.ForegroundTracker INSTANCE = new ForegroundTracker();
    public static final int $stable = 8;
    
    private ForegroundTracker() {
        super();
    }
    
    public static boolean isForeground() {
        return foreground;
    }
    
    @java.lang.Override()
    public void onActivityCreated(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
    }
    
    @java.lang.Override()
    public void onActivityStarted(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        started++;
        foreground = true;
    }
    
    @java.lang.Override()
    public void onActivityResumed(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
    }
    
    @java.lang.Override()
    public void onActivityPaused(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
    }
    
    @java.lang.Override()
    public void onActivityStopped(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        // Clamped at zero so a stop with no matching start cannot drive the count negative; e.g.
        // two started activities give 2, one stop leaves 1 and foreground stays true, the second
        // stop gives 0 and foreground becomes false.
        int remaining = started - 1;
        if (remaining < 0) {
            remaining = 0;
        }
        started = remaining;
        foreground = remaining > 0;
    }
    
    @java.lang.Override()
    public void onActivitySaveInstanceState(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity, @org.jetbrains.annotations.NotNull()
    android.os.Bundle outState) {
    }
    
    @java.lang.Override()
    public void onActivityDestroyed(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
    }
}
