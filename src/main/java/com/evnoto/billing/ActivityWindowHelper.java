/*
 * Static shortcuts that make a MainActivity appear above the lock screen and wake the display.
 */
package com.evnoto.billing;

public abstract class ActivityWindowHelper {
    public static void showOverLockScreen(MainActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(MainActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
