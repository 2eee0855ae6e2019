package app.ui.providers;

import androidx.compose.material.Colors;

import androidx.compose.material.Shapes;

import androidx.compose.material.Typography;

/**
 * Supplies the theme's colors, typography and shapes (Compose Material's Colors, Typography and Shapes).
 */
public interface ThemeProvider {
    Colors getColors();

    Typography getTypography();

    Shapes getShapes();
}
