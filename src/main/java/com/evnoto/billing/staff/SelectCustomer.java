/*
 * Value type that names a single customer by a non-null id. equals, hashCode and toString all use
 * only that id.
 */
package com.evnoto.billing.staff;

import kotlin.jvm.internal.Intrinsics;

/** Action for a single customer, by id. */
public final class SelectCustomer implements StaffScreen {
    public static final int $stable = 0;
    private final String id;

    /**
     * A null id throws here, before any object is built.
     */
    public SelectCustomer(String id) {
        // The id is passed to Intrinsics.checkNotNullParameter under the name "id" before being stored.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final String toString() {
        return com.evnoto.billing.Strings.concat("Customer(id=", id, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCustomer)) {
            return false;
        }
        SelectCustomer selectCustomer = (SelectCustomer) obj;
        // Equality depends only on id, so two instances with the same id are interchangeable.
        if (!Intrinsics.areEqual(id, selectCustomer.id)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor check means id is never null here, so no null branch is needed, unlike
        // CashPayment.
        return id.hashCode();
    }
}
