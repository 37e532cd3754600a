package androidx.compose.ui.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * android.app.NotificationChannel (API 26) for the app: the three channels it posts on and their
 * settings.
 */
public final class j_2 {
    private j_2() {
    }

    /** Does nothing; called before each channel is built. */
    public static void n() {
    }

    /** The foreground service's channel. */
    public static NotificationChannel y() {
        return new NotificationChannel("service", "Connection", NotificationManager.IMPORTANCE_MIN);
    }

    public static void o(NotificationChannel channel) {
        channel.setDescription("Keeps calls and updates arriving while the app is closed");
        channel.setShowBadge(false);
    }

    /** Incoming calls. */
    public static NotificationChannel A() {
        return new NotificationChannel("calls", "Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void z(NotificationChannel channel) {
        channel.setDescription("Incoming calls from support");
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Account updates: bills, payments, complaint replies. */
    public static NotificationChannel b() {
        return new NotificationChannel("updates", "Updates", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void C(NotificationChannel channel) {
        channel.setDescription("Bills, payments and replies to your complaints");
    }

    public static void D(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
