/*
 * Renders one refundable order row: the product part always, then, only when its checkbox is both
 * enabled and checked, up to two reason drop-downs and a comment field, each shown only if present
 * and visible. Selections and comment edits go to onUIAction as RefundScreenEvents tagged with the
 * row's id. Focus changes are forwarded without an id. A local isChecked flag is raised by
 * checking the item or by picking a second reason. That flag drives an effect that moves focus to
 * an empty comment field once and then clears the flag.
 */
package ui.orders.refund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import app.dropdown.DropDownInput as NorsaniaDropDownMenu
import app.textfield.NorsaniaTextFilled
import app.ui.theme.spacing

import app.refund.events.RefundScreenEvent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderRefundableItem(
    modifier: Modifier = Modifier,
    state: OrderRefundableItemState,
    onUIAction: (RefundScreenEvent) -> Unit,
) {
    // When true, an empty comment field asks for focus
    var isChecked by remember { mutableStateOf(true) }


    // Full width with vertical padding; children are spaced by the small spacing token.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {

        // Events from the product part are passed on unchanged. An OnItemChecked also raises
        // isChecked, so an empty comment field takes focus once it appears.
        OrderRefundableProductItemData(state) { event ->
            onUIAction(event)
            if (event is RefundScreenEvent.OnItemChecked) {
                isChecked = true
            }
        }

        // Both flags must hold. A row that is checked but disabled shows no reason or comment
        // inputs.
        if (state.checkbox.enabled && state.checkbox.checked) {

            //FIRST VALUE
            state.firstReason?.takeIf { it.isVisible }?.let { uiState ->
                NorsaniaDropDownMenu(
                    state = uiState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.small),
                    onInputSelected = { item ->
                        onUIAction(
                            RefundScreenEvent.OnFirstReasonSelected(
                                itemId = state.id,
                                optionSelected = item
                            )
                        )
                    }
                )
            }
            //Second VALUE
            state.secondReason?.takeIf { it.isVisible }?.let { uiState ->
                NorsaniaDropDownMenu(
                    state = uiState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.small),
                    onInputSelected = { item ->
                        onUIAction(
                            RefundScreenEvent.OnSecondReasonSelected(
                                itemId = state.id,
                                optionSelected = item
                            )
                        )
                        isChecked = true
                    }
                )
            }
            //Third VALUE
            state.comment?.takeIf { it.isVisible }?.let { commentState ->
                val focusRequester = remember { FocusRequester() }
                // The focusRequester is remembered only while this branch stays composed. If the
                // comment field leaves and re-enters composition, it gets a new requester.
                NorsaniaTextFilled(
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.medium),
                    state = commentState,
                    onValueChange = { comment ->
                        onUIAction(
                            RefundScreenEvent.OnCommentChanged(
                                itemId = state.id,
                                comment = comment
                            )
                        )
                    },
                    onFocused =  {
                        onUIAction( RefundScreenEvent.OnCommentFocusChanged( isFocused = it))
                    }
                )

                // Keyed on isChecked, so the effect runs on entry and on each change of the flag.
                // For example, picking a second reason sets true, the effect runs and requests
                // focus, then sets false, which reruns the effect as a no-op.
                LaunchedEffect(isChecked) {
                    // Focus moves only while the comment is still empty; a non-empty comment
                    // leaves focus where it is.
                    if (isChecked && commentState.value.isEmpty()) {
                        focusRequester.requestFocus()
                    }
                    // Resetting to false is what lets the next check or second-reason pick change
                    // the key again; without it, repeated true assignments would not restart the
                    // effect.
                    isChecked = false
                }
            }


        }
    }
}
