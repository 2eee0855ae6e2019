package app.resources2;

/**
 * Each value equals the hex suffix of its name; for 0x7f01003e that is 2130706432 + 65536 + 62 =
 * 2130772030.
 */
public abstract class AttrIds {
    public static final int attr7f01003e = 2130772030;
    public static final int attr7f010040 = 2130772032;
    public static final int attr7f010041 = 2130772033;
    // The chat activity's opening and closing transitions (the platform's fades).
    public static final int enterAnimation = android.R.anim.fade_in;
    public static final int exitAnimation = android.R.anim.fade_out;
}
