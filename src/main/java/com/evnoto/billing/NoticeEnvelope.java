/*
 * Value holder for one AppNotification with data-class style equality, hashing and text form.
 */
package com.evnoto.billing;

import com.evnoto.billing.data.AppNotification;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeEnvelope {
    private final AppNotification notification = null;

    public final AppNotification getNotification() {
        return this.notification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeEnvelope)) {
            return false;
        }
        NoticeEnvelope noticeEnvelope = (NoticeEnvelope) obj;
        // Intrinsics.areEqual is null-safe, so two envelopes whose notifications are both null
        // count as equal.
        return Intrinsics.areEqual(this.notification, noticeEnvelope.notification);
    }

    @Override
    public final int hashCode() {
        AppNotification appNotification = this.notification;
        // A null notification hashes to 0, which matches equals treating two nulls alike.
        if (appNotification == null) {
            return 0;
        }
        return appNotification.hashCode();
    }

    @Override
    public final String toString() {
        return "NoticeEnvelope(notification=" + this.notification + ")";
    }
}
