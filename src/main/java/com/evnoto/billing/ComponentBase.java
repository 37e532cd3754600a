/*
 * Empty abstract base that component classes such as SingletonComponent extend.
 */
package com.evnoto.billing;

public abstract class ComponentBase {
    protected ComponentBase() {
    }
}
