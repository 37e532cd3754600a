/*
 * Creates the app's three notification channels: service at minimum importance, calls at high
 * importance and updates at default importance. Their descriptions, badges and vibration are set
 * through separate static methods. A caller creates a channel, applies the matching setters and
 * only then registers it with the NotificationManager. That order matters because once a channel
 * exists the app can no longer change its importance, vibration or badge setting. The ids service,
 * calls and updates are the channel ids a NotificationBuilder must be given to post on each.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * android.app.NotificationChannel (API 26) for the app: the three channels it posts on and their
 * settings.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** Does nothing; called before each channel is built. */
    public static void beforeChannel() {
    }

    /** The foreground service's channel. */
    public static NotificationChannel serviceChannel() {
        return new NotificationChannel("service", "Connection", NotificationManager.IMPORTANCE_MIN);
    }

    public static void describeService(NotificationChannel channel) {
        channel.setDescription("Keeps calls and updates arriving while the app is closed");
        channel.setShowBadge(false);
    }

    /** Incoming calls. */
    public static NotificationChannel callsChannel() {
        return new NotificationChannel("calls", "Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describeCalls(NotificationChannel channel) {
        channel.setDescription("Incoming calls from support");
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Account updates: bills, payments, complaint replies. */
    public static NotificationChannel updatesChannel() {
        return new NotificationChannel("updates", "Updates", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void describeUpdates(NotificationChannel channel) {
        channel.setDescription("Bills, payments and replies to your complaints");
    }

    public static void showBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
