package app.filters.components

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.themeColors
import p3.c0_2
import x3.j_2

/**
 * Title text for a filter section. The theme's title padding is applied on top of whatever
 * modifier the caller passes.
 */
@Composable
fun FilterSectionTitle(modifier: Modifier = Modifier, title: String) {
    // The same padding value is used on both axes, so changing it changes horizontal and vertical
    // spacing together.
    Text(
        text = title,
        modifier = modifier
            .h()
            .padding(
                horizontal = themeColors(MaterialTheme).titlePadding,
                vertical = themeColors(MaterialTheme).titlePadding
            ),
        color = MaterialTheme.colorScheme.L,
        fontWeight = c0_2.b,
        textAlign = j_2.a,
        style = MaterialTheme.typography.A,
    )
}
