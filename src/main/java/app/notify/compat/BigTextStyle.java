/*
 * Keeps the expanded text in a mutable field and turns it into the library's BigTextStyle when the
 * builder asks for its compat style.
 */
package app.notify.compat;

import androidx.core.app.NotificationCompat;

/** NotificationCompat.BigTextStyle with its text in a field. */
public final class BigTextStyle extends NotificationStyle {
    public CharSequence bigText;

    @Override
    NotificationCompat.Style toCompat() {
        return new NotificationCompat.BigTextStyle().bigText(bigText);
    }
}
