package i2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

/** R8 form of androidx.core.app.NotificationManagerCompat. */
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
