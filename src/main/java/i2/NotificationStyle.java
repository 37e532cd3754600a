package i2;

import androidx.core.app.NotificationCompat;

/** R8 form of NotificationCompat.Style. */
public abstract class NotificationStyle {
    protected NotificationBuilder builder;

    public void setBuilder(NotificationBuilder builder) {
        this.builder = builder;
    }

    abstract NotificationCompat.Style toCompat();
}
