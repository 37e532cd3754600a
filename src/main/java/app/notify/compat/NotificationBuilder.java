/*
 * Collects a notification's settings in public fields and a private flag mask. build() then copies
 * them onto a NotificationCompat.Builder for the given channel and returns the built Notification.
 * The small icon is read from notification.icon, so callers set that field before building.
 * Ongoing, auto-cancel and the full-screen high-priority choice come only from the mask that
 * addFlag ORs into. The full-screen intent, timeout and style are applied only when set, and a
 * priority left at 0 is PRIORITY_DEFAULT.
 */
package app.notify.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

/** androidx.core.app.NotificationCompat.Builder set through fields, handed on to the real builder in build(). */
public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public boolean silent;
    public int priority;
    public String category;
    public NotificationStyle style;
    public long timeoutAfter;
    private final Context context;
    private final String channelId;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** The library's limitCharSequenceLength: keeps at most 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        // A 6000-character text comes back as its first 5120 characters; null or shorter text is
        // returned unchanged.
        if (text == null || text.length() <= 5120) return text;
        return text.subSequence(0, 5120);
    }

    /** Sets a Notification flag: 2 ongoing, 16 auto-cancel, 128 high priority (full screen). */
    public void addFlag(int flag) {
        flags |= flag;
    }

    public Notification build() {
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setColor(color)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(contentIntent)
            .setOngoing((flags & 2) != 0)
            .setAutoCancel((flags & 16) != 0)
            .setSilent(silent)
            .setPriority(priority)
            .setCategory(category);
        if (fullScreenIntent != null) b.setFullScreenIntent(fullScreenIntent, (flags & 128) != 0);
        if (timeoutAfter > 0) b.setTimeoutAfter(timeoutAfter);
        if (style != null) b.setStyle(style.toCompat());
        return b.build();
    }
}
