/*
 * Field a is volatile, so a component written while holding lock b becomes visible to threads that
 * read a without taking the lock.
 */
package com.evnoto.billing;

/**
 * Hilt's ApplicationComponentManager in its inlined form: holds the application's component ({@code a}),
 * built once under the lock {@code b}.
 */
public final class ApplicationComponentManager {
    public volatile Object a;
    public final Object b = new Object();

    public ApplicationComponentManager(Object componentCreator) {
    }
}
