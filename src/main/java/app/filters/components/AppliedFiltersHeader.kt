package app.filters.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chips.ChipFlowRow
import app.filter.SelectedFilter
import app.ui.theme.ColorPalette
import app.ui.theme.themeColors
import com.norsania.br.R
import k1.n8_2
import p3.c0_2
import x3.j_2
import x3.v_2

/**
 * Shows the filters currently applied as chips under a title. An empty list renders nothing at
 * all, not even the title.
 */
@Composable
fun AppliedFiltersHeader(
    modifier: Modifier = Modifier,
    elements: List<SelectedFilter>,
    onRemoveFilter: (SelectedFilter) -> Unit
) {
    // Nothing is shown while no filter is applied
    if (elements.isNotEmpty()) {
        // Both strings are read here, outside the chip lambda, so they are looked up once per
        // header rather than once per chip.
        val filteredBy = stringResource(R.string.common_filters_filtered_by)
        // This is the content description for each chip's leading icon, so every chip announces
        // the same remove action.
        val removeFilter = stringResource(R.string.common_filters_remove_filter)

        // The background is set before the modifier chain continues, so a caller's padding lands
        // outside the coloured area.
        Column(
            modifier = modifier
                .background(MaterialTheme.colorScheme.c0)
                .h(),
        ) {
            // The title shares the header's background, so it reads as one block with the chips
            // below it.
            FilterSectionTitle(
                modifier = Modifier.h(),
                title = filteredBy,
            )

            // Chips wrap onto new lines instead of scrolling; the row gets vertical padding from
            // the theme so wrapped lines do not touch the title.
            ChipFlowRow(
                Modifier
                    .h()
                    .padding(vertical = themeColors(MaterialTheme).chipRowPadding),
                5,
                items = elements,
            ) { element ->
                // Tapping an applied filter removes it
                InputChip(
                    selected = true,
                    onClick = { onRemoveFilter(element) },
                    label = {
                        Text(
                            text = element.name,
                            modifier = Modifier.h(),
                            fontWeight = c0_2.b,
                            textAlign = j_2.a,
                            overflow = v_2.b,
                            maxLines = 1,
                            style = MaterialTheme.typography.c,
                        )
                    },
                    leadingIcon = {
                        Icon(
                            f1.a(c1.a_2.a),
                            removeFilter,
                            Modifier.r(n8_2.a)
                        )
                    },
                    shape = n0.c(16.dp),
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = MaterialTheme.colorScheme.c0,
                        labelColor = MaterialTheme.colorScheme.L,
                        disabledContainerColor = ColorPalette.disabledContainer,
                        disabledLabelColor = ColorPalette.disabledContent,
                        disabledLeadingIconColor = ColorPalette.disabledContent,
                        selectedContainerColor = MaterialTheme.colorScheme.n0,
                        selectedLabelColor = MaterialTheme.colorScheme.O,
                        selectedLeadingIconColor = MaterialTheme.colorScheme.O,
                    ),
                    elevation = FilterChipDefaults.filterChipElevation(
                        elevation = 2.dp,
                        disabledElevation = themeColors(MaterialTheme).chipDisabledElevation
                    ),
                )
            }
        }
    }
}
