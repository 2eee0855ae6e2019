package res.ids;

/**
 * Holds resource identifiers for three dimension sizes, assigned once at class initialization.
 */
public abstract class DimenIds {

    public static final int DIMEN_LARGE;
    public static final int DIMEN_MEDIUM;
    public static final int DIMEN_SMALL;

    static {
        DIMEN_SMALL = 2131165399;
        DIMEN_MEDIUM = 2131165400;
        DIMEN_LARGE = 2131165401;
    }
}
