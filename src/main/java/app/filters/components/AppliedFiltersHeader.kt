/*
 * Renders the filters currently applied as a titled row of selected input chips, each tap passing
 * that chip's SelectedFilter back through onRemoveFilter. The header holds no state: the caller
 * owns the list and must recompose with a shorter one for a removed chip to disappear.
 * FilterSectionTitle draws the heading, then ChipFlowRow receives the elements and composes one
 * chip per item through the trailing lambda.
 */
package app.filters.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.padding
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
import app.ui.theme.DisabledContainerColor
import app.ui.theme.DisabledContentColor
import app.ui.theme.themeColors
import com.norsania.br.R
import androidx.compose.material3.InputChipDefaults
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Because every chip is built with selected = true, the selected colors from filterChipColors are
 * the ones seen: a primary container with an onPrimary label and close icon.
 */
@Composable
fun AppliedFiltersHeader(
    modifier: Modifier = Modifier,
    elements: List<SelectedFilter>,
    onRemoveFilter: (SelectedFilter) -> Unit
) {
    // Nothing is shown while no filter is applied
    if (elements.isNotEmpty()) {
        // Both strings are resolved once per composition, outside the chip lambda, and shared by
        // every chip; removeFilter becomes the close icon's content description, which
        // accessibility services read.
        val filteredBy = stringResource(R.string.common_filters_filtered_by)
        val removeFilter = stringResource(R.string.common_filters_remove_filter)

        // The caller's modifier comes first, so anything it adds sits outside the surface
        // background and the full-width sizing.
        Column(
            modifier = modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxWidth(),
        ) {
            // FilterSectionTitle also fills the width itself, so the heading spans the column
            // either way.
            FilterSectionTitle(
                modifier = Modifier.fillMaxWidth(),
                title = filteredBy,
            )

            // Vertical spacing around the chips comes from themeColors.chipRowPadding; each chip's
            // onClick captures its own element, so the callback receives the filter that was
            // tapped rather than an index.
            ChipFlowRow(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = MaterialTheme.themeColors.chipRowPadding),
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
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    },
                    leadingIcon = {
                        Icon(
                            Icons.Filled.Close,
                            removeFilter,
                            Modifier.size(InputChipDefaults.IconSize)
                        )
                    },
                    shape = RoundedCornerShape(16.dp),
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        labelColor = MaterialTheme.colorScheme.onSurface,
                        disabledContainerColor = DisabledContainerColor,
                        disabledLabelColor = DisabledContentColor,
                        disabledLeadingIconColor = DisabledContentColor,
                        selectedContainerColor = MaterialTheme.colorScheme.primary,
                        selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                        selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                    elevation = FilterChipDefaults.filterChipElevation(
                        elevation = 2.dp,
                        disabledElevation = MaterialTheme.themeColors.chipDisabledElevation
                    ),
                )
            }
        }
    }
}
