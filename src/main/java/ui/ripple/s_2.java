package ui.ripple;

import g0.g1_2;

import n.i1_2;

public abstract class s_2 implements i1_2 {
    public final s.x_2 o;

    public abstract void e(q.o_2 interaction, g5.w_2 scope);

    public abstract void g(q.o_2 interaction);

    public s_2(g1_2 alphaState, boolean bounded) {
        this.o = new s.x_2(alphaState, bounded);
    }

    public final void drawStateLayer(y0.f_2 drawScope, float radius, long color) {
        s.x_2 stateLayer = this.o;
        float targetRadius;
        if (Float.isNaN(radius)) {
            targetRadius = p_2.a(drawScope, stateLayer.a, drawScope.h());
        } else {
            targetRadius = drawScope.L(radius);
        }

        float alpha = ((Number)((m.d_2)stateLayer.c).d()).floatValue();
        if (alpha > 0.0F) {
            long layerColor = w0.q_2.b(color, alpha);
            if (stateLayer.a) {
                float width = v0.f_2.d(drawScope.h());
                float height = v0.f_2.b(drawScope.h());
                y0.b_2 drawContext = drawScope.b0();
                long previousSize = drawContext.b();
                drawContext.a().f();
                drawContext.a.a(0.0F, 0.0F, width, height, 1);
                y0.f_2.Y(drawScope, layerColor, targetRadius, 0L, null, 124);
                drawContext.a().b();
                drawContext.c(previousSize);
            } else {
                y0.f_2.Y(drawScope, layerColor, targetRadius, 0L, null, 124);
            }

        }
    }
}
