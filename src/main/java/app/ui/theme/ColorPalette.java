/*
 * Holds a fixed palette of Compose color values as private static longs and exposes them through
 * public static getters. Most fields are built at class initialization by ColorKt.Color from a hex
 * literal. Four fields instead copy an earlier field's value. Static fields initialize in the
 * order they are written, and those copying fields depend on that order. Every field is final, so
 * each getter returns the same value on every call once the class is loaded.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract and given no instance members, so new ColorPalette() does not compile and
 * every value is reached as ColorPalette.getX().
 */
public abstract class ColorPalette {

    /**
     * Each literal is converted once at class load by ColorKt.Color, and the getters return the
     * stored long without converting again.
     */
    private static final long colorA = ColorKt.Color(0xFF303030L);
    /**
     * The fields from colorB through colorT each hold a different literal, so none of them
     * duplicates another within this group.
     */
    private static final long colorB = ColorKt.Color(0xFF666666L);
    private static final long colorC = ColorKt.Color(0xFF777777L);
    private static final long colorD = ColorKt.Color(0xFF999999L);
    private static final long colorE = ColorKt.Color(0xFFCCCCCCL);
    private static final long colorF = ColorKt.Color(0xFFD9D9D9L);
    private static final long colorG = ColorKt.Color(0xFFF4F4F4L);
    private static final long colorH = ColorKt.Color(0xFFB1E7D1L);
    private static final long colorI = ColorKt.Color(0xFF00AD1AL);
    private static final long colorJ = ColorKt.Color(0xFF009216L);
    private static final long colorK = ColorKt.Color(0xFF28B445L);
    private static final long colorL = ColorKt.Color(0xFF1D9563L);
    private static final long colorM = ColorKt.Color(0xFF184E38L);
    private static final long colorN = ColorKt.Color(0xFFFF2833L);
    private static final long colorO = ColorKt.Color(0xFFE73A3AL);
    private static final long colorP = ColorKt.Color(0xFFE55253L);
    private static final long colorQ = ColorKt.Color(0xFFEA2D79L);
    private static final long colorR = ColorKt.Color(0xFF820AD1L);
    private static final long colorS = ColorKt.Color(0xFFE0B576L);
    private static final long colorT = ColorKt.Color(0xFFE0B47CL);
    /**
     * colorU, colorCapN and colorCapP are taken from ColorKt.Color(0xFF000000L) rather than a literal, so their
     * value follows that call and does not come from this file.
     */
    private static final long colorU = ColorKt.Color(0xFF000000L);
    /**
     * colorV, colorW and colorZ use the same literal as each other and as many fields further
     * down, but each is its own field: they compare equal now, and editing one call site changes
     * only that field.
     */
    private static final long colorV = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorW = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorX = ColorKt.Color(0xFF575859L);
    /**
     * Repeats colorU's literal as a separate call, so the two values stay equal only while both
     * literals match.
     */
    private static final long colorY = ColorKt.Color(0xFF000000L);
    private static final long colorZ = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Copies colorQ's already converted value instead of calling ColorKt.Color again. colorQ must
     * stay declared above this line, because Java rejects a static initializer that reads a later
     * static field by its simple name. Changing colorQ's literal changes what both getColorQ and
     * getColorCapA return.
     */
    private static final long colorCapA = colorQ;
    /**
     * colorCapB and colorCapK share ColorKt.Color(0xFFFFFFFFL); changing one call site leaves the other unchanged.
     */
    private static final long colorCapB = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorCapC = ColorKt.Color(0xFFA0004CL);
    private static final long colorCapD = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Uses the same literal as colorN0, which is written as a separate call, so the two can drift
     * apart if only one is edited.
     */
    private static final long colorCapE = ColorKt.Color(0xFFDD2070L);
    private static final long colorCapF = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Aliases colorN, so getColorCapG and getColorN always return the same value; colorN is
     * declared earlier, as the forward-reference rule requires.
     */
    private static final long colorCapG = colorN;
    private static final long colorCapH = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Differs from colorR0 in a single hex digit, so the two are distinct values even though they
     * look almost alike.
     */
    private static final long colorCapI = ColorKt.Color(0xFFDB3133L);
    private static final long colorCapJ = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorCapK = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Shares its literal with colorCapI0, through a separate call.
     */
    private static final long colorCapL = ColorKt.Color(0xFF1C1B1BL);
    private static final long colorCapM = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorCapN = ColorKt.Color(0xFF000000L);
    private static final long colorCapO = ColorKt.Color(0xFFE0E3E3L);
    private static final long colorCapP = ColorKt.Color(0xFF000000L);
    /**
     * Aliases colorF, so getColorCapQ returns whatever colorF holds. Replacing this with a literal
     * would cut that link.
     */
    private static final long colorCapQ = colorF;
    /**
     * Shares its literal with colorY0; the two are independent fields that only happen to match.
     */
    private static final long colorCapR = ColorKt.Color(0xFFC4C7C7L);
    private static final long colorCapS = ColorKt.Color(0xFF000000L);
    /**
     * Uses the same literal as colorCapD0, written as a separate call.
     */
    private static final long colorCapT = ColorKt.Color(0xFF313030L);
    private static final long colorCapU = ColorKt.Color(0xFFF4F0EFL);
    private static final long colorCapV = ColorKt.Color(0xFFC6C6C7L);
    private static final long colorCapW = ColorKt.Color(0xFFDDD9D9L);
    private static final long colorCapX = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorCapY = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorCapZ = ColorKt.Color(0xFFF6F3F2L);
    /**
     * colorA0 through colorD0 start a second run of fields; several literals in it and below
     * repeat literals from earlier, and each repeat is written out again rather than aliased.
     */
    private static final long colorA0 = ColorKt.Color(0xFFF1EDECL);
    private static final long colorB0 = ColorKt.Color(0xFFEBE7E7L);
    /**
     * Same literal as colorU0, colorW0 and colorCapC0. All four are separate calls, so changing
     * this shade in every place means editing all four lines.
     */
    private static final long colorC0 = ColorKt.Color(0xFFE5E2E1L);
    private static final long colorD0 = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorE0 = ColorKt.Color(0xFF2F3131L);
    private static final long colorF0 = ColorKt.Color(0xFFD4D4D4L);
    private static final long colorG0 = ColorKt.Color(0xFF3E4040L);
    private static final long colorH0 = ColorKt.Color(0xFFC6C6C6L);
    /**
     * Aliases colorA, the first field in the class, so that field is always initialized before
     * this copy is read.
     */
    private static final long colorI0 = colorA;
    /**
     * Uses the same literal as colorU, colorY, colorCapN, colorCapP, colorCapS and colorCapB0,
     * each as its own call.
     */
    private static final long colorJ0 = ColorKt.Color(0xFF000000L);
    private static final long colorK0 = ColorKt.Color(0xFF969696L);
    private static final long colorL0 = ColorKt.Color(0xFFFFB1C4L);
    private static final long colorM0 = ColorKt.Color(0xFF65002EL);
    /**
     * Duplicates colorCapE's literal; keep the two in step by hand if they are meant to match.
     */
    private static final long colorN0 = ColorKt.Color(0xFFDD2070L);
    private static final long colorO0 = ColorKt.Color(0xFFFFFFFFL);
    private static final long colorP0 = ColorKt.Color(0xFFFFB3ADL);
    private static final long colorQ0 = ColorKt.Color(0xFF680009L);
    /**
     * Differs from colorCapI by one hex digit. Merging them into an alias would change one of the
     * two getters' results.
     */
    private static final long colorR0 = ColorKt.Color(0xFFDC3133L);
    private static final long colorS0 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Same literal as colorV0 and colorCapF0, each converted on its own.
     */
    private static final long colorT0 = ColorKt.Color(0xFF141313L);
    private static final long colorU0 = ColorKt.Color(0xFFE5E2E1L);
    private static final long colorV0 = ColorKt.Color(0xFF141313L);
    private static final long colorW0 = ColorKt.Color(0xFFE5E2E1L);
    /**
     * Shares its literal with colorCapA0, through a separate call.
     */
    private static final long colorX0 = ColorKt.Color(0xFF444748L);
    private static final long colorY0 = ColorKt.Color(0xFFC4C7C7L);
    private static final long colorZ0 = ColorKt.Color(0xFF8E9192L);
    private static final long colorCapA0 = ColorKt.Color(0xFF444748L);
    /**
     * Another separate call with the literal used by colorU and the other fields listed at
     * colorJ0.
     */
    private static final long colorCapB0 = ColorKt.Color(0xFF000000L);
    private static final long colorCapC0 = ColorKt.Color(0xFFE5E2E1L);
    private static final long colorCapD0 = ColorKt.Color(0xFF313030L);
    private static final long colorCapE0 = ColorKt.Color(0xFF5D5F5FL);
    private static final long colorCapF0 = ColorKt.Color(0xFF141313L);
    private static final long colorCapG0 = ColorKt.Color(0xFF3A3939L);
    private static final long colorCapH0 = ColorKt.Color(0xFF0E0E0EL);
    private static final long colorCapI0 = ColorKt.Color(0xFF1C1B1BL);
    private static final long colorCapJ0 = ColorKt.Color(0xFF201F1FL);
    private static final long colorCapK0 = ColorKt.Color(0xFF2A2A2AL);
    /**
     * Last field in the class; a new entry placed after it may read any field above by its simple
     * name, but no field above may read it.
     */
    private static final long colorCapL0 = ColorKt.Color(0xFF353434L);

    /**
     * Each getter returns its stored field directly, with no lookup or conversion. The long it
     * returns is the value ColorKt.Color produced, not the raw hex literal, so compare it against
     * a literal only after passing that literal through the same call. Marking a static method
     * final stops any subclass from declaring a static method with this signature to hide it.
     */
    public static final long getColorA() {
        return colorA;
    }

    public static final long getColorB() {
        return colorB;
    }

    public static final long getColorC() {
        return colorC;
    }

    public static final long getColorD() {
        return colorD;
    }

    public static final long getColorE() {
        return colorE;
    }

    public static final long getColorF() {
        return colorF;
    }

    public static final long getColorG() {
        return colorG;
    }

    public static final long getColorH() {
        return colorH;
    }

    public static final long getColorI() {
        return colorI;
    }

    public static final long getColorJ() {
        return colorJ;
    }

    public static final long getColorK() {
        return colorK;
    }

    public static final long getColorM() {
        return colorM;
    }

    public static final long getColorN() {
        return colorN;
    }

    public static final long getColorO() {
        return colorO;
    }

    public static final long getColorP() {
        return colorP;
    }

    public static final long getColorQ() {
        return colorQ;
    }

    public static final long getColorR() {
        return colorR;
    }

    public static final long getColorS() {
        return colorS;
    }

    public static final long getColorT() {
        return colorT;
    }

    public static final long getColorU() {
        return colorU;
    }

    public static final long getColorV() {
        return colorV;
    }

    public static final long getColorW() {
        return colorW;
    }

    public static final long getColorX() {
        return colorX;
    }

    public static final long getColorY() {
        return colorY;
    }

    public static final long getColorZ() {
        return colorZ;
    }

    public static final long getColorCapI() {
        return colorCapI;
    }

    public static final long getColorCapJ() {
        return colorCapJ;
    }

    public static final long getColorCapO() {
        return colorCapO;
    }

    public static final long getColorCapP() {
        return colorCapP;
    }

    /**
     * Returns colorCapQ, which is a copy of colorF, so this always equals getColorF.
     */
    public static final long getColorCapQ() {
        return colorCapQ;
    }

    public static final long getColorCapR() {
        return colorCapR;
    }

    public static final long getColorCapS() {
        return colorCapS;
    }

    public static final long getColorCapT() {
        return colorCapT;
    }

    public static final long getColorCapU() {
        return colorCapU;
    }

    public static final long getColorCapV() {
        return colorCapV;
    }

    public static final long getColorCapW() {
        return colorCapW;
    }

    public static final long getColorCapX() {
        return colorCapX;
    }

    public static final long getColorCapY() {
        return colorCapY;
    }

    public static final long getColorCapZ() {
        return colorCapZ;
    }

    public static final long getColorA0() {
        return colorA0;
    }

    public static final long getColorB0() {
        return colorB0;
    }

    public static final long getColorC0() {
        return colorC0;
    }

    public static final long getColorD0() {
        return colorD0;
    }

    public static final long getColorE0() {
        return colorE0;
    }

    public static final long getColorF0() {
        return colorF0;
    }

    public static final long getColorG0() {
        return colorG0;
    }

    public static final long getColorH0() {
        return colorH0;
    }

    /**
     * Returns colorI0, a copy of colorA, so this always equals getColorA.
     */
    public static final long getColorI0() {
        return colorI0;
    }

    public static final long getColorJ0() {
        return colorJ0;
    }

    public static final long getColorK0() {
        return colorK0;
    }

    public static final long getColorL0() {
        return colorL0;
    }

    public static final long getColorM0() {
        return colorM0;
    }

    public static final long getColorN0() {
        return colorN0;
    }

    public static final long getColorO0() {
        return colorO0;
    }

    public static final long getColorP0() {
        return colorP0;
    }

    public static final long getColorQ0() {
        return colorQ0;
    }

    public static final long getColorR0() {
        return colorR0;
    }

    public static final long getColorS0() {
        return colorS0;
    }

    public static final long getColorT0() {
        return colorT0;
    }

    public static final long getColorU0() {
        return colorU0;
    }

    public static final long getColorV0() {
        return colorV0;
    }

    public static final long getColorW0() {
        return colorW0;
    }

    public static final long getColorX0() {
        return colorX0;
    }

    public static final long getColorY0() {
        return colorY0;
    }

    public static final long getColorZ0() {
        return colorZ0;
    }

    public static final long getColorCapA0() {
        return colorCapA0;
    }

    public static final long getColorCapB0() {
        return colorCapB0;
    }

    public static final long getColorCapC0() {
        return colorCapC0;
    }

    /**
     * From here the getters no longer follow the field order, so look a getter up by its name
     * rather than by its position.
     */
    public static final long getColorCapD() {
        return colorCapD;
    }

    public static final long getColorCapB() {
        return colorCapB;
    }

    public static final long getColorCapE() {
        return colorCapE;
    }

    public static final long getColorCapF() {
        return colorCapF;
    }

    /**
     * Returns colorCapG, which aliases colorN, so this always equals getColorN.
     */
    public static final long getColorCapG() {
        return colorCapG;
    }

    public static final long getColorCapM() {
        return colorCapM;
    }

    public static final long getColorCapL() {
        return colorCapL;
    }

    /**
     * Returns colorCapA, which aliases colorQ, so this always equals getColorQ.
     */
    public static final long getColorCapA() {
        return colorCapA;
    }

    public static final long getColorCapN() {
        return colorCapN;
    }

    public static final long getColorCapH() {
        return colorCapH;
    }

    public static final long getColorCapK() {
        return colorCapK;
    }

    public static final long getColorCapC() {
        return colorCapC;
    }

    public static final long getColorCapD0() {
        return colorCapD0;
    }

    public static final long getColorCapE0() {
        return colorCapE0;
    }

    public static final long getColorCapF0() {
        return colorCapF0;
    }

    public static final long getColorCapG0() {
        return colorCapG0;
    }

    public static final long getColorCapH0() {
        return colorCapH0;
    }

    public static final long getColorCapI0() {
        return colorCapI0;
    }

    public static final long getColorCapJ0() {
        return colorCapJ0;
    }

    public static final long getColorCapK0() {
        return colorCapK0;
    }

    /**
     * Because every field is private, adding a palette entry takes both a field above and a getter
     * like this one; without the getter the value cannot be reached from outside the class.
     */
    public static final long getColorCapL0() {
        return colorCapL0;
    }
}
