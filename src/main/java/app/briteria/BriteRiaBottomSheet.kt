/*
 * Shows a modal bottom sheet where the user picks a product option, a color and a quantity, and
 * sees a subtotal, all read from one BriteRiaState. The composable keeps no selection state
 * itself; apart from the remembered sheet state, everything it draws comes from the state
 * argument. Chip taps, quantity changes and dismissals are passed out through the callbacks, so
 * the caller must supply an updated state before a new selection appears. The outer sheet's
 * dismiss goes to onDismissRequest, while the content's dismiss goes to onClickConfirm with the
 * current state.
 */
package app.briteria

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.norsania.br.R
import app.ui.theme.BorderColor
import app.ui.theme.spacing
import app.productdetail.BriteRiaState
import app.filters.components.ProductFilterChip
import app.filters.components.ProductFilterChipState
import bottomsheet.AppBottomSheet as NorsaniaBottomSheet
import bottomsheet.NorsaniaBottomSheetContent
import bottomsheet.NorsaniaBottomSheetState
import briteria.selectors.CollapsableSelectorList
import briteria.selectors.BriteRiaSectionTitle
import header.BottomSheetHeader
import quantityselector.QuantitySelector
import ui.graphics.UiText

/**
 * onSelectColor is optional, and when it is null, tapping a color chip does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BriteRiaBottomSheet(
    state: BriteRiaState,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onSelectSize: (ProductFilterChipState) -> Unit,
    onSelectColor: ((ProductFilterChipState) -> Unit)? = null,
    onProductQuantitySelected: (Int) -> Unit,
    onClickConfirm: (BriteRiaState) -> Unit
) {
    // With skipPartiallyExpanded set from isVisible, a visible sheet opens straight to full height
    // instead of stopping at a partial height first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = state.isVisible)
    val isVisible = state.isVisible

    // The visible flag controls whether the sheet is shown, and the sheet's dismiss gesture goes
    // to onDismissRequest rather than to the confirm callback.
    NorsaniaBottomSheet(
        modifier = modifier.semantics {
            // Marking the sheet as a traversal group makes accessibility services move through its
            // children together before leaving the sheet.
            isTraversalGroup = true
        },
        visible = isVisible,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        // The content's button comes from state.button, and the content's dismiss hands the whole
        // current state to onClickConfirm rather than to onDismissRequest.
        NorsaniaBottomSheetContent(
            state = NorsaniaBottomSheetState(
                button = state.button
            ),
            modifier = modifier,
            onDismissRequest = {
                onClickConfirm(
                    state
                )
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medium),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is drawn only when stockLeft is non-null, and that value is used
                // directly as its title.
                state.stockLeft?.let { title ->
                    BottomSheetHeader(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        title = title
                    )
                }

                // This section appears whenever there is at least one option; its title is the
                // literal optionVariationsName text rather than a string resource.
                if (state.optionsList.size > 0) {
                    BriteRiaSectionTitle(
                        modifier = Modifier.padding(top = MaterialTheme.spacing.small),
                        title = UiText.LiteralText(state.optionVariationsName)
                    )
                    // Options are laid out three per row, so seven options fill two full rows and
                    // a third row with one chip.
                    CollapsableSelectorList(
                        modifier = Modifier.testTag("size_selector_list"),
                        columns = 3,
                        list = state.optionsList
                    ) { size ->
                        ProductFilterChip(
                            modifier = Modifier.fillMaxWidth(),
                            state = size
                        ) {
                            // The tapped chip's own state is passed back unchanged, and marking it
                            // selected is left to the caller.
                            onSelectSize(size)
                        }
                    }
                    HorizontalDivider()
                }

                // Colors need at least two entries, so a list with a single color hides this whole
                // section, including its divider.
                if (state.colorList.size > 1) {
                    BriteRiaSectionTitle(
                        modifier = Modifier.padding(top = MaterialTheme.spacing.small),
                        title = UiText.ResourceText(R.string.common_filters_colors)
                    )
                    // With no columns argument, this list uses CollapsableSelectorList's default
                    // column count.
                    CollapsableSelectorList(
                        modifier = Modifier.testTag("color_selector_list"),
                        list = state.colorList
                    ) { color ->
                        ProductFilterChip(
                            modifier = Modifier.fillMaxWidth(),
                            state = color
                        ) {
                            onSelectColor?.invoke(color)
                        }
                    }
                    HorizontalDivider()
                }

                BriteRiaSectionTitle(
                    modifier = Modifier.padding(top = MaterialTheme.spacing.small),
                    title = UiText.ResourceText(R.string.product_detail_add_to_cart_quantity)
                )
                // The quantity control has a fixed width of 120 dp, and each change is passed on
                // as an Int.
                QuantitySelector(
                    modifier = Modifier
                        .width(120.dp)
                        .padding(bottom = MaterialTheme.spacing.medium),
                    state = state.quantity,
                    onQuantityChange = onProductQuantitySelected
                )
                // Modifier order matters here: the bottom padding before the border acts as an
                // outer margin, while the paddings after the border space the text inside the
                // outline.
                Row(
                    modifier = Modifier
                        .padding(bottom = MaterialTheme.spacing.medium)
                        .fillMaxWidth()
                        .border(1.dp, BorderColor, ShapeDefaults.Small)
                        .padding(horizontal = MaterialTheme.spacing.medium)
                        .padding(vertical = MaterialTheme.spacing.small),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is the subtotal string resource with a colon appended in code.
                    Text(
                        text = stringResource(R.string.basket_subtotal) + ":",
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                    )

                    // The subtotal arrives already as UiText, so this line only resolves it and
                    // does no number formatting.
                    Text(
                        text = state.subTotal.asString(),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
    }
}
