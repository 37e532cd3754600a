package i2;

import android.app.Notification;
import android.app.Service;
import androidx.core.app.ServiceCompat;

/** R8 form of ServiceCompat's API 29 startForeground. */
public final class p0_2 {
    private p0_2() {
    }

    public static void a(Service service, int id, Notification notification, int type) {
        ServiceCompat.startForeground(service, id, notification, type);
    }
}
