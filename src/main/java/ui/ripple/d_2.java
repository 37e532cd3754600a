package ui.ripple;

public final class d_2 implements u_2 {
    public static final d_2 a = new d_2();

    @Override
    public final long a(g0.j_2 composer) {
        g0.x_2 composerImpl = (g0.x_2) composer;
        composerImpl.e0(2042140174);
        long color = w0.q_2.b;
        androidx.compose.ui.graphics.a_2.n(color);
        composerImpl.v(false);
        return color;
    }

    @Override
    public final RippleAlpha b(g0.j_2 composer) {
        g0.x_2 composerImpl = (g0.x_2) composer;
        composerImpl.e0(-1629816343);
        RippleAlpha rippleAlpha = androidx.compose.ui.graphics.a_2.n(w0.q_2.b) > 0.5 ? v_2.b : v_2.c_3;
        composerImpl.v(false);
        return rippleAlpha;
    }
}
