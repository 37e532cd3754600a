/*
 * Builds a ComplexColorCompat through the class's package-private factories, which are reachable
 * here because this class shares their package.
 */
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.graphics.Shader;

/** ComplexColorCompat's package-private factories, for the ComplexColorCompat function in app.billing.compat. */
public final class ComplexColorBridges {
    private ComplexColorBridges() {
    }

    public static ComplexColorCompat create(Shader shader, ColorStateList colorStateList, int color) {
        // The first non-null input wins: a shader is used even when a colour list is also given,
        // and color counts only when both are null.
        if (shader != null) {
            return ComplexColorCompat.from(shader);
        }
        if (colorStateList != null) {
            return ComplexColorCompat.from(colorStateList);
        }
        return ComplexColorCompat.from(color);
    }
}
