package i2;

import androidx.core.app.NotificationCompat;

/** R8 form of NotificationCompat.BigTextStyle. */
public final class BigTextStyle extends NotificationStyle {
    public CharSequence bigText;

    @Override
    NotificationCompat.Style toCompat() {
        return new NotificationCompat.BigTextStyle().bigText(bigText);
    }
}
