package ui.ripple;

import android.graphics.drawable.RippleDrawable;

public final class z_2 {
    public static final z_2 a = new z_2();

    public final void a(RippleDrawable ripple, int radius) {
        ripple.setRadius(radius);
    }
}
