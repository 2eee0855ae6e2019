/*
 * Draws a one-row bar with a filter control, a sort control that shows the current sort choice,
 * and a list/grid toggle icon, separated by thin dividers. FilterSortBar reads every value it
 * shows from a FilterSortBarState and holds no state of its own. Taps are only forwarded to the
 * three callbacks, so the caller must update the state and recompose for the active markers, sort
 * text or icon to change. FilterButton and SortButton are the two icon-and-text cells it lays out
 * by weight next to the toggle.
 */
package com.norsania.bars

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.BadgedIcon
import app.icons.drawIcon
import app.ui.theme.spacing
import com.norsania.br.R
import ui.graphics.UiText
import ui.graphics.AppIcons
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Full-width clickable cell; clickable comes before padding, so the 4dp side padding is still part
 * of the tap area.
 */
@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    isFilterActive: Boolean,
    onFilterClicked: () -> Unit
) {
    // Resolved once and used both as the visible label and as the icon's content description, so
    // the two always match.
    val filterText = stringResource(id = R.string.filter)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onFilterClicked() }
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon itself is recoloured to onSurface, while the separate primary tint is handed to
        // BadgedIcon together with isActive, which decides how an active filter is shown.
        BadgedIcon(
            modifier = Modifier.padding(end = MaterialTheme.spacing.small),
            icon = AppIcons.filter.copy(
                tint = MaterialTheme.colorScheme.onSurface
            ),
            contentDescription = filterText,
            isActive = isFilterActive,
            tint = MaterialTheme.colorScheme.primary,
            horizontalPadding = 8.dp,
            size = 24.dp
        )
        Text(
            text = filterText,
            modifier = Modifier.wrapContentWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}



/**
 * Unlike FilterButton, no width is forced here, so the caller's weight decides it; clickable again
 * precedes the 2dp padding, so the padding stays tappable.
 */
@Composable
fun SortButton(
    modifier: Modifier = Modifier,
    isSortingActive: Boolean,
    sortOption: UiText,
    onSortClicked: () -> Unit,
) {
    val sortText = stringResource(id = R.string.sort)
    Row(
        modifier = modifier
            .clickable { onSortClicked() }
            .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BadgedIcon(
            modifier = Modifier.padding(end = MaterialTheme.spacing.small),
            icon = AppIcons.sort.copy(
                tint = MaterialTheme.colorScheme.onSurface
            ),
            contentDescription = sortText,
            isActive = isSortingActive,
            tint = MaterialTheme.colorScheme.primary,
            horizontalPadding = 8.dp,
            size = 24.dp
        )

        // The label and the current sort option sit side by side, each limited to one line and
        // ellipsized, so a long option name is cut short instead of making the bar taller.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = sortText,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
            // Not bold, which sets the chosen option apart from the bold sort label before it.
            Text(
                modifier = Modifier.padding(start = MaterialTheme.spacing.small),
                text = sortOption.asString(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}




@Composable
fun FilterSortBar(
    state: FilterSortBarState,
    onFilterClicked: () -> Unit,
    onSortClicked: () -> Unit,
    onVisualizationModeClicked: () -> Unit,
) {
    // Exhaustive over ViewMode, so a new mode will not compile until it gets an icon here; the
    // icon always reflects the mode currently held in state.
    val visualizationMode = when (state.visualizationMode) {
        ViewMode.LIST -> AppIcons.viewList
        ViewMode.GRID -> AppIcons.viewGrid
    }.copy(
        tint = MaterialTheme.colorScheme.onSurface
    )
    // Top corners are square and bottom corners are rounded by 8dp, with 8dp elevation and 8dp of
    // space below the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            bottomStart = 8.dp,
            bottomEnd = 8.dp,
            topEnd = 0.dp,
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
        ),
    ) {
        // The fixed 56dp height gives the fillMaxHeight cells and the dividers a definite height
        // to stretch to.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 0.5, 1 and 0.2 share the width left after the dividers: with 340dp left, the
            // filter cell gets 0.5/1.7 × 340 = 100dp, the sort cell 200dp and the toggle 40dp.
            FilterButton(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight(),
                isFilterActive = state.isFilterActive,
                onFilterClicked = onFilterClicked
            )
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outline,
            )
            // Gets twice the filter cell's share, since it also shows the current sort option
            // text.
            SortButton(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                isSortingActive = state.isSortingActive,
                onSortClicked = onSortClicked,
                sortOption = state.sortText,
            )
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outline,
            )
            // Clipping before clickable keeps the tap feedback inside the icon's rectangular
            // bounds; each tap only calls onVisualizationModeClicked.
            drawIcon(
                modifier = Modifier
                    .fillMaxSize()
                    .width(32.dp)
                    .padding(horizontal = MaterialTheme.spacing.small)
                    .weight(0.2f)
                    .clip(RectangleShape)
                    .clickable { onVisualizationModeClicked() },
                icon = visualizationMode,
                contentDescription = null,
            )
        }
    }
}
