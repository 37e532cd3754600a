package dagger.hilt.android.internal.managers;

/**
 * R8 form of Hilt's ApplicationComponentManager: holds the application's component ({@code a}),
 * built once under the lock {@code b}.
 */
public final class a_2 {
    public volatile Object a;
    public final Object b = new Object();

    public a_2(Object componentCreator) {
    }
}
