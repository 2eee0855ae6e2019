/*
 * Renders a Material 3 button from an AppButtonState, showing a progress indicator while loading
 * and the state's title otherwise. The button's border and colour set are chosen from the state's
 * ButtonOptions type by borderStroke and buttonColors. Both helpers read MaterialTheme, so they
 * are composable and must be called during composition.
 */
package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.ColorPalette
import app.ui.theme.dimensions

@Composable
fun AppButton(
    state: AppButtonState,
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 48.dp,
    fontSize: TextUnit = 16.sp,
    onClick: () -> Unit
) {
    // The value named verticalPadding is applied as a minimum height, not as padding. While
    // loading, the test tag gains a suffix, so "login" becomes "login_loading", and the button is
    // disabled whatever state.enabled says.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = verticalPadding)
            .testTag(state.tagName + if (state.isLoading) "_loading" else ""),
        enabled = !state.isLoading && state.enabled,
        shape = ShapeDefaults.Small,
        border = if (state.showBorders) {
            // Even with borders shown, this returns null for any type other than Outlined or Text,
            // so those buttons get no border.
            borderStroke(state.type)
        } else {
            null
        },
        colors = buttonColors(state.type)
    ) {
        // Loading replaces the title entirely, and the indicator's size comes from the theme
        // dimensions.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(MaterialTheme.dimensions.indicatorSize),
                color = Color(ColorPalette.getColorD().toULong())
            )
        } else {
            // Only Outlined uses normal weight; every other type, Text included, is bold.
            Text(
                text = state.title.asString(),
                fontSize = fontSize,
                fontWeight =
                    if (state.type == ButtonOptions.Outlined)
                        FontWeight.Normal
                    else
                        FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

@Composable
fun borderStroke(
    type: ButtonOptions
): BorderStroke? {
    // Both stroked types use 1dp. Outlined follows the theme's outline colour, while Text uses a
    // fixed palette colour.
    return when (type) {
        ButtonOptions.Outlined -> {
            BorderStroke(
                1.dp,
                MaterialTheme.colorScheme.outline
            )
        }

        ButtonOptions.Text -> {
            BorderStroke(1.dp, Color(ColorPalette.getColorF().toULong()))
        }
        else -> null
    }
}

@Composable
fun buttonColors(
    type: ButtonOptions
): ButtonColors {
    // This when has no else branch, so it compiles only while its branches cover every
    // ButtonOptions value; adding a value requires a new branch here.
    return when (type) {
        ButtonOptions.Default -> {
            // The positional arguments are the container, content, disabled container and disabled
            // content colours, in that order.
            ButtonDefaults.buttonColors(
                Color(ColorPalette.getColorA().toULong()),
                Color.White,
                Color(ColorPalette.getColorF().toULong()),
                Color(ColorPalette.getColorD().toULong())
            )
        }
        ButtonOptions.Primary -> {
            ButtonDefaults.buttonColors(
                Color(ColorPalette.getColorA().toULong()),
                Color(ColorPalette.getColorV().toULong()),
                Color(ColorPalette.getColorE().toULong()),
                Color.White
            )
        }
        ButtonOptions.Secondary -> {
            ButtonDefaults.buttonColors(
                Color(ColorPalette.getColorQ().toULong()),
                Color.White,
                Color(ColorPalette.getColorF().toULong()),
                Color(ColorPalette.getColorD().toULong())
            )
        }
        ButtonOptions.Destructive -> {
            // Only the container and content colours are given, so the disabled colours fall back
            // to ButtonDefaults.
            ButtonDefaults.buttonColors(
                Color(ColorPalette.getColorN().toULong()),
                Color.Black
            )
        }
        ButtonOptions.Text, ButtonOptions.Outlined -> {
            // The arguments are the container, content and disabled container colours; the
            // disabled content colour keeps its default.
            ButtonDefaults.outlinedButtonColors(
                Color.White,
                Color.Black,
                Color(ColorPalette.getColorD().toULong())
            )
        }
    }
}
