/*
 * Posts notifications by id through NotificationManagerCompat, so posting again with an id already
 * shown replaces that notification. The platform NotificationManager is fetched once from the
 * context for callers that use it directly.
 */
package app.notify.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

/** androidx.core.app.NotificationManagerCompat with the platform NotificationManager beside it. */
public final class NotificationSender {
    public final NotificationManager notificationManager;
    private final NotificationManagerCompat compat;

    public NotificationSender(Context context) {
        compat = NotificationManagerCompat.from(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public void notify(int id, Notification notification) {
        compat.notify(id, notification);
    }
}
