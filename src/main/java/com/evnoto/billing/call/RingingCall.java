package com.evnoto.billing.call;

/**
 * Details of an incoming call. hashCode dereferences id, name and code, so none may be null.
 */
public final class RingingCall {
    private final String code;
    private final String id;
    private final String name;
    public static final int $stable = 0;

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String toString() {
        return a3.a_2.o(n.x_2.g("RingingCall(id=", this.id, ", name=", this.name, ", code="), this.code, ")");
    }

    public RingingCall(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RingingCall)) {
            return false;
        }
        RingingCall call = (RingingCall) other;
        if (!z3.a_2.B(this.id, call.id)) {
            return false;
        }
        if (!z3.a_2.B(this.name, call.name)) {
            return false;
        }
        if (!z3.a_2.B(this.code, call.code)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (id*31 + name)*31 + code, the same fields that equals compares.
        return this.code.hashCode() + ((this.name.hashCode() + (this.id.hashCode() * 31)) * 31);
    }
}
