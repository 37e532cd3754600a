/*
 * Empty class whose public int constructor only forwards to the private one.
 */
package com.evnoto.billing;

public final class ModuleStubA {
    public ModuleStubA(int marker) {
        this();
    }

    private ModuleStubA() {
    }
}
