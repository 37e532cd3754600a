package com.evnoto.billing.ui.theme;

public final class BrandColors {
    public static final int $stable = 0;
    public static final BrandColors INSTANCE = new BrandColors();

    private static final long Primary = androidx.compose.ui.graphics.a_2.b(4278212259L);

    private static final long PrimaryDark = androidx.compose.ui.graphics.a_2.b(4278205296L);

    private static final long AccentLight = androidx.compose.ui.graphics.a_2.b(4282957567L);

    private static final long Warm = androidx.compose.ui.graphics.a_2.b(4294155282L);

    private static final long TextSecondary = androidx.compose.ui.graphics.a_2.b(4283387727L);

    private static final long SpectrumYellow = androidx.compose.ui.graphics.a_2.b(4294961979L);

    private static final long SpectrumPink = androidx.compose.ui.graphics.a_2.b(4293467747L);

    private static final long SpectrumGreen = androidx.compose.ui.graphics.a_2.b(4283215696L);

    private BrandColors() {
    }

    public static long getPrimary() {
        return Primary;
    }

    public static long getPrimaryDark() {
        return PrimaryDark;
    }

    public static long getAccentLight() {
        return AccentLight;
    }

    public static long getWarm() {
        return Warm;
    }

    public static long getSpectrumYellow() {
        return SpectrumYellow;
    }

    public static long getSpectrumPink() {
        return SpectrumPink;
    }

    public static long getSpectrumGreen() {
        return SpectrumGreen;
    }
}
