/*
 * Shows a bottom sheet confirming that an item was added to the basket. It holds a centred message
 * from the state, a linear progress bar and a go-to-cart button that calls onClickConfirm. Whether
 * the sheet shows comes from state.isVisible. onDismissRequest is fired by the outer sheet, by the
 * inner content's own dismiss, and when the progress bar completes. So a dismiss is requested on
 * its own once progress ends, unless the user confirms first.
 */
package app.briteria

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.semantics.testTagsAsResourceId
import bottomsheet.AppBottomSheet
import bottomsheet.NorsaniaBottomSheetContent as AppBottomSheetContent
import bottomsheet.AppBottomSheetState
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.productdetail.BriteRiaConfirmedDialogState
import ui.graphics.UiText
import app.ui.theme.spacing
import com.norsania.br.R
import loader.BriteRiaLinearProgressIndicator

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BriteRiaConfirmedBottomSheet(
    state: BriteRiaConfirmedDialogState,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onClickConfirm: () -> Unit,
) {
    // While the state is visible, the sheet skips the half-expanded step and opens straight to
    // full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = state.isVisible)

    AppBottomSheet(
        modifier = modifier.semantics {
            // Exposes Compose test tags, such as "button_go_to_cart", as resource ids so UI
            // Automator tests can find them.
            testTagsAsResourceId = true
        },
        visible = state.isVisible,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        // The caller's modifier is applied twice: once to the outer sheet (with the semantics
        // added) and again to this content.
        AppBottomSheetContent(
            state = AppBottomSheetState(
                title = UiText.ResourceText(resId = R.string.add_basket_dialog_title),
            ),
            modifier = modifier,
            onDismissRequest = onDismissRequest,
        ) {
            // Fills the width with medium side padding and centres each child. Message and
            // progress bar each add medium bottom padding, so they sit spaced above the button.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                //region message
                Text(
                    text = state.message.asString(),
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = MaterialTheme.spacing.medium),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                //endregion

                //region progress
                BriteRiaLinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = MaterialTheme.spacing.medium),
                    onComplete = { onDismissRequest() }
                )
                //endregion

                AppButton(
                    state = AppButtonState(
                        title = UiText.ResourceText(resId = R.string.addtocart_confirmation_basket),
                        tagName = "button_go_to_cart",
                    ),
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = { onClickConfirm() }
                )
            }
        }
    }
}
