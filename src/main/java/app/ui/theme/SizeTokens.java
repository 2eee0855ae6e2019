package app.ui.theme;

/**
 * Not a singleton: every instance computes its own fields, so callers that create many instances
 * repeat the conversions.
 */
public final class SizeTokens {
    /**
     * Each field stores a size in dp (a Dp is its float value). The field name gives that
     * literal, so dp16 holds 16 dp.
     */
    private final float dp0 = 0f;
    private final float dp2 = 2f;
    private final float dp4 = 4f;
    private final float dp8 = 8f;
    private final float dp16 = 16f;
    private final float dp24 = 24f;
    private final float dp36 = 36f;
    private final float dp90 = 90f;
    private final float dp150 = 150f;

    /**
     * Getters return the stored float and never recompute it.
     */
    public final float getDp0() {
        return dp0;
    }

    public final float getDp2() {
        return dp2;
    }

    public final float getDp4() {
        return dp4;
    }

    public final float getDp8() {
        return dp8;
    }

    public final float getDp16() {
        return dp16;
    }

    public final float getDp24() {
        return dp24;
    }

    public final float getDp36() {
        return dp36;
    }

    public final float getDp90() {
        return dp90;
    }

    public final float getDp150() {
        return dp150;
    }
}
