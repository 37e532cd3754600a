/*
 * Component object whose only state is a reference to itself, created by BaseOceanApplication.
 */
package com.evnoto.billing;

public final class SingletonComponent extends ComponentBase {
    private final SingletonComponent singletonCImpl = this;

    private SingletonComponent() {
    }

    public SingletonComponent(int marker) {
        this();
    }
}
