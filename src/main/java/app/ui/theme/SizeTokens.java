package app.ui.theme;

import y3.h_2;

/**
 * Not a singleton: every instance computes its own fields, so callers that create many instances
 * repeat the conversions.
 */
public final class SizeTokens {
    /**
     * Each field stores h_2.o applied once to an integer literal. The field name gives that
     * literal, so dp16 holds h_2.o(16).
     */
    private final float dp0 = h_2.o(0);
    private final float dp2 = h_2.o(2);
    private final float dp4 = h_2.o(4);
    private final float dp8 = h_2.o(8);
    private final float dp16 = h_2.o(16);
    private final float dp24 = h_2.o(24);
    private final float dp36 = h_2.o(36);
    private final float dp90 = h_2.o(90);
    private final float dp150 = h_2.o(150);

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
