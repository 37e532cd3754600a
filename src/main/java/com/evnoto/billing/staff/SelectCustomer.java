package com.evnoto.billing.staff;

/** Action for a single customer, by id. */
public final class SelectCustomer implements StaffAction {
    public static final int $stable = 0;
    private final String id;

    public SelectCustomer(String id) {
        // The id is passed to z3.a_2.P under the name "id" before being stored.
        z3.a_2.P(id, "id");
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
        // Equality and hashCode both rest on id alone, so two selections of one customer are
        // equal.
        if (!z3.a_2.B(id, selectCustomer.id)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }
}
