/*
 * Base for the notification styles: NotificationBuilder.build calls toCompat to get the library
 * style, and setBuilder stores a back-reference that subclasses can read.
 */
package app.notify.compat;

import androidx.core.app.NotificationCompat;

/** NotificationCompat.Style, attached to a NotificationBuilder. */
public abstract class NotificationStyle {
    protected NotificationBuilder builder;

    public void setBuilder(NotificationBuilder builder) {
        this.builder = builder;
    }

    abstract NotificationCompat.Style toCompat();
}
