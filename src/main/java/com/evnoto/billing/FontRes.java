package com.evnoto.billing;

/**
 * Font resource IDs; the private constructor blocks any instance.
 */
public final class FontRes {
    public static int poppins_bold = 2131165184;
    public static int poppins_medium = 2131165185;
    public static int poppins_regular = 2131165186;
    public static int poppins_semibold = 2131165187;

    private FontRes() {
    }
}
