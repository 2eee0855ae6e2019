/*
 * Draws one product filter chip entirely from a ProductFilterChipState and forwards taps to
 * onClick unchanged, so selection only changes when the caller passes a new state. Unselected
 * chips use surface and onSurface, selected ones primary and onPrimary, and disabled ones the
 * shared theme disabled colors with the theme's disabled elevation.
 */
package app.filters.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.DisabledContainerColor
import app.ui.theme.DisabledContentColor
import app.ui.theme.themeColors

@Composable
fun ProductFilterChip(
    modifier: Modifier = Modifier,
    state: ProductFilterChipState,
    onClick: () -> Unit
) {
    // The caller's modifier goes to the chip itself, not the label; the label fills the chip
    // width, stays on one line and ends in an ellipsis when the name is too long.
    FilterChip(
        selected = state.selected,
        onClick = onClick,
        label = {
            Text(
                text = state.name,
                modifier = Modifier.fillMaxWidth(),
                // Selected chips use a different font weight
                fontWeight = if (state.selected) {
                    // With selected = true the name is bold on the primary container.
                    FontWeight.Bold
                } else {
                    // With selected = false it stays normal weight on surface.
                    FontWeight.Normal
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        },
        modifier = modifier,
        enabled = state.enabled,
        shape = RoundedCornerShape(16.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = MaterialTheme.colorScheme.surface,
            labelColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = DisabledContainerColor,
            disabledLabelColor = DisabledContentColor,
            selectedContainerColor = MaterialTheme.colorScheme.primary,
            selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
        ),
        elevation = FilterChipDefaults.filterChipElevation(
            elevation = 2.dp,
            disabledElevation = MaterialTheme.themeColors.chipDisabledElevation
        ),
    )
}
