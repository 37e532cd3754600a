/*
 * Builds and posts the app's notifications on three channels: a silent ongoing status
 * notification, an incoming-call notification with full-screen, answer and decline intents, and
 * update notifications that open a tab chosen from the update's type. Every tap target is a
 * PendingIntent to MainActivity made by buildCallPi or openIntent, told apart by action, extras
 * and request code. The call notification is posted and cancelled under the fixed CALL_ID, while
 * each update gets an id derived from its own id or title. Posting is skipped when notification
 * permission is missing on API 33+, and send failures are caught rather than thrown.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.evnoto.billing.MainActivity;
import com.evnoto.billing.data.AppNotification;
import com.evnoto.billing.R;

import app.notify.compat.BigTextStyle;
import androidx.core.content.ContextCompat;
import app.notify.compat.NotificationBuilder;
import app.notify.compat.NotificationSender;
import app.notify.compat.Person;
import app.notify.compat.PersonBuilder;
import app.notify.compat.CallStyle;
import app.notify.compat.NotificationStyle;

import java.util.Objects;

public final class NotificationHelper {
    public static final int SERVICE_ID = 1;
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CH_SERVICE = "service";
    /**
     * Shared by showCallNotification and cancelCallNotification so a cancel removes the call
     * notification that was posted.
     */
    private static final int CALL_ID = 2;
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CH_CALLS = "calls";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CH_UPDATES = "updates";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EXTRA_TAB = "tab";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EXTRA_CALL_ID = "callId";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EXTRA_ANSWER = "answer";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ACTION_CALL = "com.evnoto.billing.CALL";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ACTION_OPEN = "com.evnoto.billing.OPEN";
    @org.jetbrains.annotations.NotNull()
    public static final app.notify.NotificationHelper INSTANCE = new NotificationHelper();
    public static final int $stable = 0;
    
    private NotificationHelper() {
        super();
    }
    
    /**
     * Returns the notification without posting it; the caller decides where it is shown, and the
     * inCall flag switches title, text and priority together.
     */
    @org.jetbrains.annotations.NotNull()
    public static android.app.Notification buildServiceNotification(@org.jetbrains.annotations.NotNull()
    android.content.Context context, boolean inCall) {
        NotificationBuilder builder = new NotificationBuilder(context, CH_SERVICE);
        builder.notification.icon = R.drawable.ic_stat_ocean;
        builder.color = 0xFF0056A3;
        builder.contentTitle = NotificationBuilder.limitLength(inCall ? "On a call with Larkfield" : "Larkfield is connected");
        builder.contentText = NotificationBuilder.limitLength(inCall ? "Tap to return to the call" : "You\u2019ll get calls and updates even when the app is closed");
        // Passing a null tab means the tap opens the app with no EXTRA_TAB extra.
        builder.contentIntent = openIntent(context, null, 1);
        // 2 = ongoing
        builder.addFlag(2);
        builder.silent = true;
        // 0 is the default priority while a call is active; otherwise -2, the minimum, keeps the
        // idle status notification as unobtrusive as possible.
        builder.priority = inCall ? 0 : -2;
        return builder.build();
    }
    
    /**
     * Incoming call: full-screen ring with answer/decline actions, shown as an ongoing
     * call-style notification that times out after 45 seconds.
     */
    public static void showCallNotification(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String callId, @org.jetbrains.annotations.NotNull()
    java.lang.String from) {
        // 0 is PERMISSION_GRANTED; without the runtime permission on API 33+ the method returns
        // without posting anything.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        PersonBuilder personBuilder = new PersonBuilder();
        personBuilder.name = from;
        personBuilder.important = true;
        Person caller = new Person(personBuilder);
        NotificationBuilder builder = new NotificationBuilder(context, CH_CALLS);
        builder.notification.icon = R.drawable.ic_stat_ocean;
        builder.color = 0xFF0056A3;
        builder.contentTitle = NotificationBuilder.limitLength(from.concat(" is calling"));
        builder.contentText = NotificationBuilder.limitLength("Larkfield Broadband \u00b7 in-app call");
        builder.category = "call";
        builder.priority = 2;
        // 2 = ongoing
        builder.addFlag(2);
        // Request codes 100 to 103 keep the four PendingIntents apart, because PendingIntent
        // matching ignores extras and, with FLAG_UPDATE_CURRENT, a shared code would let the later
        // intent's extras overwrite the earlier one.
        builder.fullScreenIntent = buildCallPi(context, callId, null, 100);
        // 128 = high priority
        builder.addFlag(128);
        builder.contentIntent = buildCallPi(context, callId, null, 101);
        PendingIntent declineIntent = buildCallPi(context, callId, Boolean.FALSE, 102);
        PendingIntent answerIntent = buildCallPi(context, callId, Boolean.TRUE, 103);
        Objects.requireNonNull(declineIntent, "declineIntent is required");
        Objects.requireNonNull(answerIntent, "answerIntent is required");
        NotificationStyle style = new CallStyle(caller, declineIntent, answerIntent);
        // The style object was just created, so this check always passes; setBuilder links the
        // style back to the builder that will render it.
        if (builder.style != style) {
            builder.style = style;
            style.setBuilder(builder);
        }
        builder.timeoutAfter = 45000L;
        Notification notification = builder.build();
        // Any failure while posting is logged under the LarkfieldCall tag and swallowed, so
        // callers never see an exception from this method.
        try {
            new NotificationSender(context).notify(CALL_ID, notification);
        } catch (Throwable e) {
            Log.w("LarkfieldCall", "call notification failed", e);
        }
    }
    
    public static void cancelCallNotification(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        new NotificationSender(context).notificationManager.cancel(null, CALL_ID);
    }
    
    public static void showUpdateNotification(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.evnoto.billing.data.AppNotification n) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        // Picks the tab to open from the type: e.g. BILL_DUE maps to bills, MISSED_CALL to
        // support, and a null or unlisted type leaves tab null so no tab extra is sent.
        String type = n.getType();
        String tab;
        if (type != null) {
            switch (type) {
                case "VOICE_REPLY":
                case "MISSED_CALL":
                case "COMPLAINT":
                    tab = "support";
                    break;
                case "PAYMENT":
                case "BILL_DUE":
                case "BILL_READY":
                    tab = "bills";
                    break;
                default:
                    tab = null;
                    break;
            }
        } else {
            tab = null;
        }
        // Falls back from id to title to the empty string, so the hash below never sees null.
        String id = n.getId();
        if (id == null) {
            id = n.getTitle();
            if (id == null) {
                id = "";
            }
        }
        // Same id → same notification slot, so repeated updates replace each other.
        int notificationId = id.hashCode();
        NotificationBuilder builder = new NotificationBuilder(context, CH_UPDATES);
        builder.notification.icon = R.drawable.ic_stat_ocean;
        builder.color = 0xFF0056A3;
        builder.contentTitle = NotificationBuilder.limitLength(n.getTitle());
        builder.contentText = NotificationBuilder.limitLength(n.getBody());
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.limitLength(n.getBody());
        if (builder.style != style) {
            builder.style = style;
            style.setBuilder(builder);
        }
        builder.contentIntent = openIntent(context, tab, notificationId);
        // 16 = auto-cancel
        builder.addFlag(16);
        // Only MISSED_CALL gets the missed_call category; every other type, including null, is
        // posted as status.
        builder.category = Objects.equals(n.getType(), "MISSED_CALL") ? "missed_call" : "status";
        Notification notification = builder.build();
        try {
            // Posting is best effort; errors are dropped without logging.
            new NotificationSender(context).notify(notificationId, notification);
        } catch (Throwable ignored) {
            // best effort
        }
    }
    
    /**
     * A null answer adds no EXTRA_ANSWER, so the activity can tell a plain open of the call screen
     * from an explicit answer (true) or decline (false).
     */
    public static final android.app.PendingIntent buildCallPi(android.content.Context context, java.lang.String callId, java.lang.Boolean answer, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_CALL);
        // NEW_TASK is needed to start an activity from a non-activity context; SINGLE_TOP delivers
        // the intent to an existing top instance instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_CALL_ID, callId);
        if (answer != null) {
            intent.putExtra(EXTRA_ANSWER, answer.booleanValue());
        }
        // FLAG_IMMUTABLE stops the receiver of the PendingIntent from changing its extras, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with the same request
        // code.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    
    /**
     * Same launch setup as buildCallPi but with ACTION_OPEN; callers pass distinct request codes,
     * 1 for the service notification and the update's hash for updates.
     */
    public static android.app.PendingIntent openIntent(android.content.Context context, java.lang.String tab, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_OPEN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (tab != null) {
            intent.putExtra(EXTRA_TAB, tab);
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
