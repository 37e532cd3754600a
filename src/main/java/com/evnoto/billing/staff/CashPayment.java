/*
 * Value type for a cash-payment screen that carries an optional customer id. Equality, hash and
 * text form all come from that one id, which may be null.
 */
package com.evnoto.billing.staff;

import kotlin.jvm.internal.Intrinsics;

/** Cash payment, optionally for a given customer. */
public final class CashPayment implements StaffScreen {
    public static final int $stable = 0;
    private final String customerId;

    public CashPayment() {
        // The no-argument form passes a null id, meaning no customer is given.
        this(null);
    }

    public CashPayment(String str) {
        this.customerId = str;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    @Override
    public final String toString() {
        return com.evnoto.billing.Strings.concat("Cash(customerId=", customerId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashPayment)) {
            return false;
        }
        // Intrinsics.areEqual counts two null ids as equal.
        if (!Intrinsics.areEqual(customerId, ((CashPayment) obj).customerId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String str = customerId;
        // A null id hashes to 0, which keeps hashCode consistent with equals, where null ids
        // compare equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }
}
