/*
 * A class with no fields or behaviour. Outside code can only construct it through the int
 * constructor, which forwards to the private no-argument one.
 */
package com.evnoto.billing;

public final class SingletonComponentBuilder {
    /**
     * The marker value is ignored; it only exposes the private constructor.
     */
    public SingletonComponentBuilder(int marker) {
        this();
    }

    private SingletonComponentBuilder() {
    }
}
