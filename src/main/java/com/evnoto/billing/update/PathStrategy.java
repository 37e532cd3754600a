// androidx.core.content.FileProvider.SimplePathStrategy (a = mAuthority, b = mRoots), read from the
// library's own FileProvider.getPathStrategy for the provider's configured paths.
package com.evnoto.billing.update;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Captures a FileProvider's authority and root map. It calls the library's private static
 * getPathStrategy by reflection and copies two fields from the object that call returns.
 */
public final class PathStrategy {
    /** The provider's authority. */
    public final String a;
    /** Root name → configured directory, as in the provider's paths XML. */
    public final HashMap b;

    private PathStrategy(String authority, HashMap roots) {
        this.a = authority;
        this.b = roots;
    }

    /** FileProvider.getPathStrategy(context, authority): the roots configured for authority. */
    public static PathStrategy forAuthority(Context context, String authority) {
        try {
            // Looked up by its exact signature (Context, String, int); the call below passes 0 for
            // the int.
            Method get = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class, int.class);
            get.setAccessible(true);
            // A null receiver works here only because the method is static.
            Object strategy = get.invoke(null, context, authority, 0);
            // This depends on the private field names mAuthority and mRoots. If either is absent,
            // getDeclaredField throws and the method ends in IllegalStateException.
            Field authorityField = strategy.getClass().getDeclaredField("mAuthority");
            Field rootsField = strategy.getClass().getDeclaredField("mRoots");
            authorityField.setAccessible(true);
            rootsField.setAccessible(true);
            // The roots are copied into a new map, so changes to b never reach the provider's own
            // strategy.
            return new PathStrategy((String) authorityField.get(strategy), new HashMap((HashMap) rootsField.get(strategy)));
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A runtime exception thrown inside getPathStrategy surfaces unchanged; any other
            // cause is wrapped in IllegalArgumentException.
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalArgumentException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
