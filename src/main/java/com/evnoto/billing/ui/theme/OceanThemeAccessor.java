package com.evnoto.billing.ui.theme;

import g0.j_2;
import g0.x_2;

public final class OceanThemeAccessor {
    public static final int $stable = 0;
    public static final OceanThemeAccessor INSTANCE = new OceanThemeAccessor();

    private OceanThemeAccessor() {
    }

    public static OceanColors getCurrentOceanColors(j_2 composer) {
        x_2 composerImpl = (x_2) composer;
        composerImpl.e0(1171296551);
        OceanColors colors = (OceanColors) composerImpl.m(OceanTheme.getLocalOceanColors());
        composerImpl.v(false);
        return colors;
    }
}
