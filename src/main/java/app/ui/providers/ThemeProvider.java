package app.ui.providers;

import colors.ColorPalette;

import state.FormAddressState;

import typography.Typography;

/**
 * Supplies the theme's colors, typography and shapes; shapes come back as a FormAddressState.
 */
public interface ThemeProvider {
    ColorPalette getColors();

    Typography getTypography();

    FormAddressState getShapes();
}
