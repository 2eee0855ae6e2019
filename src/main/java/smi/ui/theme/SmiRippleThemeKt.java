/*
 * Builds ripple themes for composable code from a single color, either one passed in or the
 * palette color of the current DorveNoTheme colors; neither function opens a composer group, they
 * only emit optional trace events.
 */
package smi.ui.theme;

import graphics.Color2;

import ripple.RippleAlpha;

import material.MaterialTheme;
import material.RippleTheme;

import runtime.Composer;
import runtime.ComposerKt;

public abstract class SmiRippleThemeKt {
    public static final RippleTheme createRippleTheme(long color, Composer composer, int changed) {
        if (ComposerKt.getTraceInProgress()) {
            ComposerKt.traceEventStart(-1466557072, changed, -1, "com.salesforce.android.smi.ui.internal.theme.createRippleTheme (SMIRippleTheme.kt:10)");
        }
        // The color's own alpha fills all four RippleAlpha values, so a color with alpha 0.12
        // gives RippleAlpha(0.12, 0.12, 0.12, 0.12).
        float alpha = Color2.getAlpha(color);
        RippleTheme rippleTheme = new RippleTheme(color, new RippleAlpha(alpha, alpha, alpha, alpha), null);
        if (ComposerKt.getTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return rippleTheme;
    }

    public static final RippleTheme getDefaultRippleTheme(Composer composer, int changed) {
        if (ComposerKt.getTraceInProgress()) {
            ComposerKt.traceEventStart(-604090801, changed, -1, "com.salesforce.android.smi.ui.internal.theme.<get-DefaultRippleTheme> (SMIRippleTheme.kt:16)");
        }
        // Reads the palette of the colors in effect at the call site, so the default follows
        // whichever theme is active there.
        long rippleColor = DorveNoTheme.getColors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getPalette().getColor();
        RippleTheme rippleTheme = createRippleTheme(rippleColor, composer, 0);
        if (ComposerKt.getTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return rippleTheme;
    }
}
