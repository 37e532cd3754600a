package com.evnoto.billing;

/**
 * Drawable IDs stored as int fields; the private constructor blocks any instance.
 */
public final class DrawableRes {
    public static int ic_launcher = 2131099655;
    public static int ic_mic = 2131099656;
    public static int ic_mic_off = 2131099657;
    public static int ic_speaker = 2131099658;
    public static int ic_stat_ocean = 2131099659;
    public static int ocean_lockup = 2131099673;
    public static int ocean_logo = 2131099674;
    public static int ocean_mark = 2131099675;
    public static int ocean_wordmark = 2131099676;

    private DrawableRes() {
    }
}
