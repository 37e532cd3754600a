/*
 * Carries the application instance into ApplicationComponentManager when the manager is
 * constructed.
 */
package com.evnoto.billing;

public final class ComponentContextProvider {
    final BaseOceanApplication application;

    public ComponentContextProvider(BaseOceanApplication application) {
        this.application = application;
    }
}
