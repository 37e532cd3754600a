package com.evnoto.billing;

public enum AuthState {
    /**
     * Declaration order sets ordinal() and values() order, so reorder with care.
     */
    Checking, SignedOut, SignedIn;

    AuthState() {
    }
}
