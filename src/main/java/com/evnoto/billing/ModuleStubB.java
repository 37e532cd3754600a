package com.evnoto.billing;

public final class ModuleStubB {
    /**
     * The marker value is ignored; it only exposes the private constructor.
     */
    public ModuleStubB(int marker) {
        this();
    }

    private ModuleStubB() {
    }
}
