/*
 * Wraps any returned value, including null, in one final field.
 */
package com.evnoto.billing;

/** A kotlin.Result in its boxed form, as a resumed call that returns one hands it on: holds the value the call returned. */
public final class BoxedResult {
    public final Object value;

    public BoxedResult(Object value) {
        this.value = value;
    }
}
