package res.ids;

/**
 * Holds the resource identifier of the main layout as a constant.
 */
public abstract class LayoutIds {
    public static final int MAIN_LAYOUT;

    static {
        MAIN_LAYOUT = 2130969730;
    }
}
