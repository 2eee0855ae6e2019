/*
 * Draws a markdown divider. It fills any defaulted modifier, line color or thickness, with the
 * color and thickness looked up through the composer, and turns a hairline thickness into one
 * physical pixel. It then registers a lambda that reruns it with the same arguments.
 */
package app.markdown;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.p1_2;

import dh0.n0_2;

import o1.a3_2;
import o1.m_2;
import o1.v3_2;
import o1.w_2;

import un.u_2;
import un.v_2;

import y3.d_2;
import y3.h_2;

public abstract class MarkdownDividerKt {
    public static final void MarkdownDivider(Modifier modifier, long lineColor, float thickness, m_2 composer, final int i, final int i2) {
        int changed = i;
        m_2 composerImpl = composer.k(-1836373000);
        // i2 marks defaulted arguments: bit 0 is the modifier, bit 1 lineColor and bit 2
        // thickness.
        int changed2 = i2 & 1;
        // Each argument owns a slice of changed, with masks 6, 48 and 384; 4, 32 or 256 marks a
        // change and 2, 16 or 128 the same value, a defaulted modifier gets 6 and defaulted color
        // or thickness get the same-value bit.
        if (changed2 != 0) {
            changed |= 6;
        } else if ((changed & 6) == 0) {
            changed |= composerImpl.X(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= (i2 & 2) == 0 && composerImpl.f(lineColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed |= (i2 & 4) == 0 && composerImpl.c(thickness) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the low bit of each slice; 146 means bit 0 is clear and every
        // argument is marked same. Example: all defaults with i=0 and i2=7 give 6|16|128=150, and
        // 150 & 147 = 146, so drawing can be skipped.
        if ((changed & 147) == 146 && composerImpl.l()) {
            composerImpl.N();
        } else {
            composerImpl.H();
            if ((i & 1) != 0 && !composerImpl.R()) {
                composerImpl.N();
                if ((i2 & 2) != 0) {
                    // -113 and -897 clear the lineColor and thickness slices (112 and 896) for
                    // defaulted arguments.
                    changed &= -113;
                }
                if ((i2 & 4) != 0) {
                    changed &= -897;
                }
            } else {
                if (changed2 != 0) {
                    modifier = Modifier.Companion;
                }
                if ((i2 & 2) != 0) {
                    lineColor = ((u_2) composerImpl.P(on.q_2.I())).e();
                    changed &= -113;
                }
                if ((i2 & 4) != 0) {
                    thickness = ((v_2) composerImpl.P(on.q_2.K())).c();
                    changed &= -897;
                }
            }
            composerImpl.z();
            if (w_2.L()) {
                w_2.U(-1836373000, changed, -1, "com.mikepenz.markdown.compose.elements.MarkdownDivider (MarkdownDivider.kt:22)");
            }
            composerImpl.Y(477112971);
            // A hairline thickness is drawn as a single physical pixel.
            float resolvedThickness = h_2.q(thickness, h_2.e.a()) ? h_2.o(1.0f / ((d_2) composerImpl.P(p1_2.f())).getDensity()) : thickness;
            composerImpl.S();
            androidx.compose.foundation.layout.h_2.b(b_2.d(e0_2.i(e0_2.h(modifier, 0.0f, 1, null), resolvedThickness), lineColor, null, 2, null), composerImpl, 0);
            if (w_2.L()) {
                w_2.T();
            }
        }
        v3_2 scope = composerImpl.n();
        if (scope != null) {
            // Copies are needed because the parameters are reassigned above and a lambda captures
            // only effectively final locals; the unresolved thickness is kept, so a hairline is
            // resolved again on rerun.
            final Modifier finalModifier = modifier;
            final long finalLineColor = lineColor;
            final float finalThickness = thickness;
            scope.a((arg0, arg1) -> renderDivider(finalModifier, finalLineColor, finalThickness, i, i2, (m_2) arg0, (Integer) arg1));
        }
    }

    private static final n0_2 renderDivider(Modifier modifier, long lineColor, float thickness, int i, int i2, m_2 composer, int changed) {
        // ORs 1 into the original flags before passing them through a3_2.a, and keeps the original
        // default mask so defaults are looked up again.
        MarkdownDivider(modifier, lineColor, thickness, composer, a3_2.a(i | 1), i2);
        return n0_2.a;
    }
}
