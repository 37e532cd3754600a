/*
 * Application entry point. After the base class has built the component, it registers
 * ForegroundTracker for activity lifecycle events. On API 26 and later it also creates three
 * notification channels: one for the service, one for incoming calls and one for updates. Each
 * channel is built and described through NotificationChannels helpers, then registered with
 * NotificationManager.
 */
package com.evnoto.billing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import app.notify.NotificationChannels;
import app.notify.ForegroundTracker;

public final class OceanBillingApp extends BaseOceanApplication {
    @Override
    public void onCreate() {
        // Calling super first ensures the singleton component exists before anything else here
        // runs.
        super.onCreate();
        // Track app foreground / background.
        registerActivityLifecycleCallbacks(ForegroundTracker.INSTANCE);
        // Notification channels exist only from API 26, so older versions skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mgr =
                (NotificationManager) getSystemService(NotificationManager.class);

            NotificationChannels.beforeChannel();
            NotificationChannel service = NotificationChannels.serviceChannel();
            NotificationChannels.describeService(service);
            mgr.createNotificationChannel(service);

            // Incoming-call channel: rings with the default ringtone and vibrates.
            NotificationChannels.beforeChannel();
            NotificationChannel calls = NotificationChannels.callsChannel();
            NotificationChannels.describeCalls(calls);
            // Ringtone usage with sonification content marks the channel sound as a ringing tone
            // rather than a short alert.
            AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
            calls.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), attrs);
            NotificationChannels.enableVibration(calls);
            // Values are milliseconds alternating off and on: no initial delay, then three 800 ms
            // buzzes separated by 600 ms pauses.
            calls.setVibrationPattern(new long[] { 0, 800, 600, 800, 600, 800 });
            mgr.createNotificationChannel(calls);

            NotificationChannels.beforeChannel();
            NotificationChannel notices = NotificationChannels.updatesChannel();
            NotificationChannels.describeUpdates(notices);
            NotificationChannels.showBadge(notices);
            mgr.createNotificationChannel(notices);
        }
    }
}
