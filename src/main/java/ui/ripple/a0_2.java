package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class a0_2 extends RippleDrawable {
    public w0.q_2 p;
    public Integer q;
    public boolean r;
    public final boolean o;

    public a0_2(boolean o) {
        super(ColorStateList.valueOf(-16777216), null, o ? new ColorDrawable(-1) : null);
        this.o = o;
    }

    @Override
    public final Rect getDirtyBounds() {
        // Without a mask the drawable reports itself projected only while its dirty bounds are computed.
        if (!o) {
            r = true;
        }

        Rect dirtyBounds = super.getDirtyBounds();
        r = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return r;
    }
}
