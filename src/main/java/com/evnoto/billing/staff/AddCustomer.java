/*
 * Singleton screen value for adding a customer: one shared INSTANCE behind a private constructor,
 * with equality by type, so any AddCustomer equals any other.
 */
package com.evnoto.billing.staff;

/** Opens the add-customer form. */
public final class AddCustomer implements StaffScreen {
    public static final int $stable = 0;
    public static final AddCustomer INSTANCE = new AddCustomer();

    private AddCustomer() {}

    @Override
    public final String toString() {
        return "AddCustomer";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCustomer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash fits equals, which returns true for every AddCustomer.
        return -1805645633;
    }
}
