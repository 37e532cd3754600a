/*
 * Checked exception for an ended session, carrying a sign-in prompt.
 */
package com.evnoto.billing.data;

public final class SessionExpired extends Exception {
    public static final int $stable = 0;

    public SessionExpired() {
        super("Your session has ended. Please sign in again.");
    }
}
