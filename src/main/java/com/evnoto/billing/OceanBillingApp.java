package com.evnoto.billing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import androidx.compose.ui.platform.j_2;
import app.notify.ForegroundTracker;

public final class OceanBillingApp extends BaseOceanApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Track app foreground / background.
        registerActivityLifecycleCallbacks(ForegroundTracker.INSTANCE);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mgr =
                (NotificationManager) getSystemService(NotificationManager.class);

            j_2.n();
            NotificationChannel service = j_2.y();
            j_2.o(service);
            // Creating a channel that already exists keeps the user's own sound and vibration
            // settings.
            mgr.createNotificationChannel(service);

            // Incoming-call channel: rings with the default ringtone and vibrates.
            j_2.n();
            NotificationChannel calls = j_2.A();
            j_2.z(calls);
            AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
            calls.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), attrs);
            j_2.B(calls);
            // Pattern is off/on pairs in ms: no delay, then three 800 ms buzzes with 600 ms gaps,
            // 3600 ms total.
            calls.setVibrationPattern(new long[] { 0, 800, 600, 800, 600, 800 });
            mgr.createNotificationChannel(calls);

            j_2.n();
            NotificationChannel notices = j_2.b();
            j_2.C(notices);
            j_2.D(notices);
            mgr.createNotificationChannel(notices);
        }
    }
}
