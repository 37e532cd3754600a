/*
 * Holds a caller and the decline and answer intents. When the builder asks for a compat style, it
 * turns them into the library's incoming-call style using the caller's built androidx Person.
 */
package app.notify.compat;

import android.app.PendingIntent;
import androidx.core.app.NotificationCompat;

/** NotificationCompat.CallStyle.forIncomingCall(person, decline, answer). */
public final class CallStyle extends NotificationStyle {
    private final Person caller;
    private final PendingIntent decline;
    private final PendingIntent answer;

    public CallStyle(Person caller, PendingIntent decline, PendingIntent answer) {
        this.caller = caller;
        this.decline = decline;
        this.answer = answer;
    }

    @Override
    NotificationCompat.Style toCompat() {
        return NotificationCompat.CallStyle.forIncomingCall(caller.person, decline, answer);
    }
}
