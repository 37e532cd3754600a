package com.evnoto.billing;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import app.notify.ForegroundTracker;
import app.notify.NotificationHelper;
import com.evnoto.billing.call.CallController;
import com.evnoto.billing.data.LiveHub;
import androidx.core.app.ServiceCompat;
import kotlin.ResultKt;

/**
 * Foreground service that keeps the call engine alive.
 *
 * It runs in the foreground with its own notification, attaches the
 * {@link CallController} and starts the {@link LiveHub}.
 */
public final class LiveService extends Service {
    private static final String EXTRA_IN_CALL = "inCall";

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; callers reach the service only through start intents.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which is treated as not in a call.
        boolean inCall = intent != null && intent.getBooleanExtra(EXTRA_IN_CALL, false);
        int sdk = Build.VERSION.SDK_INT;
        int type = 0;
        // From API 34 remote messaging is always declared, and microphone only while a call is
        // active.
        if (sdk >= 34) {
            if (inCall) type |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
            type |= ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING;
        } else if (sdk >= 30) {
            if (inCall) type |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        }
        try {
            Notification notification = NotificationHelper.buildServiceNotification(this, inCall);
            if (sdk >= 34) {
                ServiceCompat.startForeground(this, 1, notification, type);
            } else if (sdk >= 29) {
                ServiceCompat.startForeground(this, 1, notification, type);
            } else {
                startForeground(1, notification);
            }
        } catch (Throwable t) {
            // Going to the foreground can be refused; just stop.
            ResultKt.createFailure(t);
            // Returning START_NOT_STICKY stops the system from recreating a service that could not
            // enter the foreground.
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        // Reached only after the foreground start succeeded.
        CallController.INSTANCE.attach(this);
        LiveHub.INSTANCE.start(this);
        // If killed, the system restarts the service with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Once the app is no longer in the foreground, the LiveHub goes down
        // together with this service.
        if (!ForegroundTracker.isForeground()) {
            LiveHub.INSTANCE.stop();
        }
        super.onDestroy();
    }

    public static final LiveServiceLauncher Companion = new LiveServiceLauncher(0);

    /** {@link LiveServiceLauncher#startIfEnabled} under the name Kotlin callers use. */
    public static void startIfEnabled(android.content.Context context, boolean inCall) {
        LiveServiceLauncher.startIfEnabled(context, inCall);
    }
}
