package buttons

import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import i2.p1_2

import k1.ae_2
import k1.q0_2
import k1.qh_2
import k1.r0_2
import k1.u8_2
import k1.y0_2
import k1.yb_2

import p3.c0_2

import app.ui.theme.ColorPalette
import theme.dimensions

import y3.h_2
import y3.w_2

import z.q_2
import z.r_2

@Composable
fun AppButton(
    state: AppButtonState,
    modifier: Modifier = Modifier,
    verticalPadding: Float = h_2.o(48),
    fontSize: Long = w_2.i(16),
    onClick: () -> Unit
) {
    // While loading, the test tag gets a "_loading" suffix and the button is disabled even when
    // state.enabled is true, so tests can tell the two states apart.
    y0_2.f(
        onClick = onClick,
        modifier = e0_2.b(modifier, 0f, verticalPadding, 1, null)
            .testTag(state.tagName + if (state.isLoading) "_loading" else ""),
        enabled = !state.isLoading && state.enabled,
        shape = ae_2.a.i(),
        border = if (state.showBorders) {
            borderStroke(state.type)
        } else {
            null
        },
        colors = buttonColors(state.type)
    ) {
        // The loading indicator replaces the title, so no text shows while loading.
        if (state.isLoading) {
            yb_2.j(
                modifier = e0_2.r(Modifier, u8_2.a.dimensions.indicatorSize),
                color = ColorPalette.disabledContent
            )
        } else {
            qh_2.j(
                text = state.title.asString(),
                fontSize = fontSize,
                fontWeight =
                    if (state.type == ButtonOptions.Outlined)
                        c0_2.e.g()
                    else
                        c0_2.e.b(),
                style = u8_2.a.e().A()
            )
        }
    }
}

@Composable
fun borderStroke(
    type: ButtonOptions
): q_2? {
    // Only Outlined and Text get a one-unit border; every other type returns null.
    return when (type) {
        ButtonOptions.Outlined -> {
            r_2.a(
                h_2.o(1),
                u8_2.a.a().L()
            )
        }

        ButtonOptions.Text -> {
            r_2.a(h_2.o(1), ColorPalette.disabledBackground)
        }
        else -> null
    }
}

@Composable
fun buttonColors(
    type: ButtonOptions
): q0_2 {
    // This when has no else, so adding a ButtonOptions value fails to compile until it gets a
    // branch here.
    return when (type) {
        ButtonOptions.Default -> {
            r0_2.a.w(
                ColorPalette.buttonBackground,
                p1_2.b.i(),
                ColorPalette.disabledBackground,
                ColorPalette.disabledContent
            )
        }
        ButtonOptions.Primary -> {
            r0_2.a.w(
                ColorPalette.buttonBackground,
                ColorPalette.primaryContent,
                ColorPalette.primaryDisabledBackground,
                p1_2.b.i()
            )
        }
        ButtonOptions.Secondary -> {
            r0_2.a.w(
                ColorPalette.secondaryBackground,
                p1_2.b.i(),
                ColorPalette.disabledBackground,
                ColorPalette.disabledContent
            )
        }
        // Destructive sets only two colors, leaving the disabled colors at their defaults.
        ButtonOptions.Destructive -> {
            r0_2.a.w(
                ColorPalette.destructiveBackground,
                p1_2.b.a()
            )
        }
        // Text and Outlined share colors; they differ only in border and font weight.
        ButtonOptions.Text, ButtonOptions.Outlined -> {
            r0_2.a.u(
                p1_2.b.i(),
                p1_2.b.a(),
                ColorPalette.textDisabledContent
            )
        }
    }
}
