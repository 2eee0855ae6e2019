package app.filters.components

import androidx.compose.foundation.layout.h
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.themeColors
import p3.c0_2
import x3.j_2
import x3.v_2

/**
 * The disabled elevation comes from the theme, while the enabled elevation is fixed at 2 dp, the
 * same value the header chips use.
 */
@Composable
fun ProductFilterChip(
    modifier: Modifier = Modifier,
    state: ProductFilterChipState,
    onClick: () -> Unit
) {
    // The chip is stateless. It never flips its own selection; the caller must update the state
    // from onClick for a tap to show.
    FilterChip(
        selected = state.selected,
        onClick = onClick,
        label = {
            Text(
                text = state.name,
                modifier = Modifier.h(),
                // Selected chips use a different font weight
                fontWeight = if (state.selected) {
                    // The same weight is used for every applied-filter chip, so selected chips
                    // here match the header's chips.
                    c0_2.b
                } else {
                    // The lighter weight is only used while the chip is unselected.
                    c0_2.f
                },
                textAlign = j_2.a,
                overflow = v_2.b,
                maxLines = 1,
                style = MaterialTheme.typography.C,
            )
        },
        modifier = modifier,
        enabled = state.enabled,
        shape = n0.c(16.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = MaterialTheme.colorScheme.c0,
            labelColor = MaterialTheme.colorScheme.L,
            disabledContainerColor = ColorPalette.disabledContainer,
            disabledLabelColor = ColorPalette.disabledContent,
            selectedContainerColor = MaterialTheme.colorScheme.n0,
            selectedLabelColor = MaterialTheme.colorScheme.O,
        ),
        elevation = FilterChipDefaults.filterChipElevation(
            elevation = 2.dp,
            disabledElevation = themeColors(MaterialTheme).chipDisabledElevation
        ),
    )
}
