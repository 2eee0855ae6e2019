/*
 * Holds the fixed dimension tokens of the UI theme, grouped into border widths, corner radius,
 * padding, spacing, compact padding and element sizes. Each group is a final nested class with a
 * private constructor and one public static instance, so callers read values through that
 * instance, for example SmiDimens.Padding.instance.getSmall(). Each value is produced once by
 * Dp.of while its class initializes and is never reassigned, so every getter returns the same
 * float on every call.
 */
package smi.ui.theme;

import unit.Dp;

public final class SmiDimens {
    /**
     * Zero-sized token, returned by getNone for places that want an explicit 0 dp value rather
     * than a literal.
     */
    private static final float none = Dp.of(0);

    /**
     * The only instance; the private constructor at the end of the class blocks any other.
     */
    public static final SmiDimens instance = new SmiDimens();

    public final float getNone() {
        return none;
    }

    /**
     * Border widths; like every group here, a stateless singleton reached through Border.instance.
     */
    public static final class Border {
        private static final float hairline = Dp.of(1);
        private static final float thin = Dp.of(3);

        public static final Border instance = new Border();

        private Border() {
        }

        public final float getHairline() {
            return hairline;
        }

        public final float getThin() {
            return thin;
        }
    }

    public static final class Radius {

        public static final Radius instance = new Radius();
        /**
         * Declared after instance, so tiny is still unset while the constructor runs. That is
         * harmless only because the constructor reads no field and getTiny reads tiny at call
         * time, after initialization has finished.
         */
        private static final float tiny = Dp.of(4);

        private Radius() {
        }

        public final float getTiny() {
            return tiny;
        }
    }

    /**
     * Steps go 2, 4, 8, 12, 16 and then jump to 32 dp; extraLarge has the same value as Spacing's
     * xLarge, but the two are separate fields, so changing one leaves the other as it is.
     */
    public static final class Padding {
        private static final float xxSmall = Dp.of(2);
        private static final float xSmall = Dp.of(4);
        private static final float small = Dp.of(8);
        private static final float smallMedium = Dp.of(12);
        private static final float mediumSize = Dp.of(16);
        private static final float extraLarge = Dp.of(32);

        public static final Padding instance = new Padding();

        private Padding() {
        }

        public final float getXxSmall() {
            return xxSmall;
        }

        public final float getXSmall() {
            return xSmall;
        }

        public final float getSmall() {
            return small;
        }

        public final float getSmallMedium() {
            return smallMedium;
        }

        public final float getMediumSize() {
            return mediumSize;
        }

        public final float getExtraLarge() {
            return extraLarge;
        }
    }

    /**
     * Larger gaps than Padding, starting at 20 dp and ending at 72 dp.
     */
    public static final class Spacing {
        private static final float medium = Dp.of(20);
        private static final float large = Dp.of(24);
        private static final float xLarge = Dp.of(32);
        private static final float xxLarge = Dp.of(72);

        public static final Spacing instance = new Spacing();

        private Spacing() {
        }

        public final float getMedium() {
            return medium;
        }

        public final float getLarge() {
            return large;
        }

        public final float getXLarge() {
            return xLarge;
        }

        public final float getXxLarge() {
            return xxLarge;
        }
    }

    /**
     * A second padding scale, from 4 to 24 dp, that shares the values 4, 8 and 16 dp with Padding
     * but keeps its own copies.
     */
    public static final class CompactPadding {
        private static final float compactTiny = Dp.of(4);
        private static final float compactSmall = Dp.of(8);
        private static final float compactMedium = Dp.of(16);
        private static final float compactLarge = Dp.of(24);

        public static final CompactPadding instance = new CompactPadding();

        private CompactPadding() {
        }

        public final float getCompactTiny() {
            return compactTiny;
        }

        public final float getCompactSmall() {
            return compactSmall;
        }

        public final float getCompactMedium() {
            return compactMedium;
        }

        public final float getCompactLarge() {
            return compactLarge;
        }
    }

    /**
     * Element sizes; hugeMinus is 16 dp below huge (256 - 16 = 240), and giant at 350 dp lies
     * between huge and the largest value here.
     */
    public static final class Size {
        private static final float tiny = Dp.of(12);
        private static final float small = Dp.of(24);
        private static final float medium = Dp.of(32);
        private static final float large = Dp.of(48);
        private static final float xLarge = Dp.of(64);
        private static final float xxLarge = Dp.of(96);
        private static final float xxxLarge = Dp.of(128);
        private static final float huge = Dp.of(256);
        private static final float hugeMinus = Dp.of(240);
        private static final float giant = Dp.of(350);
        private static final float maximum = Dp.of(1024);

        public static final Size instance = new Size();

        private Size() {
        }

        public final float getTiny() {
            return tiny;
        }

        public final float getSmall() {
            return small;
        }

        public final float getLarge() {
            return large;
        }

        public final float getXLarge() {
            return xLarge;
        }

        public final float getXxLarge() {
            return xxLarge;
        }

        public final float getXxxLarge() {
            return xxxLarge;
        }

        public final float getHuge() {
            return huge;
        }

        public final float getHugeMinus() {
            return hugeMinus;
        }

        public final float getGiant() {
            return giant;
        }
    }

    private SmiDimens() {
    }
}
