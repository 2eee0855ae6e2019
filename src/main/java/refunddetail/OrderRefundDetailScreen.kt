/*
 * Shows a refund's detail screen. The screen reads its state and its error message state from the
 * view model and turns them into one scrolling list, a message bottom sheet and a loader. The list
 * always follows one order: an optional success banner, the status header, the tracking steps, an
 * optional waybill section, the products header, one row per product, the contact section, the
 * pricing rows, and a button back to the orders screen. Button and link callbacks are passed
 * through as view model method references.
 */
package refunddetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norsania.br.R
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.buttons.ButtonOptions
import itemorder.ItemOrderProduct
import loader.FullScreenLoader
import app.bottomsheet.message.MessageBottomSheet
import app.orders.tracking2.setTrackingSteps
import app.refund.components.RefundSuccessBanner
import app.refund.components.RefundWaybillSection
import app.refund.UIOrderRefundDetailState as RefundDetailState
import refundsummary.ContactSection
import refund.components.setRefundPricingSection as addPricings
import refunddetail.ReturnRefundViewModel as OrderRefundDetailViewModel
import ui.section.SectionHeader
import app.ui.theme.spacing
import app.orders.tracking.UIOrderTrackingLink
import ui.graphics.UiText

@Composable
fun OrderRefundDetailScreen(viewModel: OrderRefundDetailViewModel) {
    // State is collected with lifecycle awareness, so collection pauses while the screen is below
    // the started state.
    val state by viewModel.getState().collectAsStateWithLifecycle()

    OrderRefundDetailContent(
        state = state,
        onWaybillButtonClicked = viewModel::downloadDeliveryNote,
        onOrderScreenButtonClicked = viewModel::onCloseClicked,
        onClickLink = viewModel::handleLink,
    )
    // Errors come from a separate flow, so showing or dismissing the sheet does not rebuild the
    // main state.
    val messageState by viewModel.errorState.collectAsStateWithLifecycle()
    MessageBottomSheet(
        state = messageState,
        onButtonClick = viewModel::onClickErrorButton,
        onDismissRequest = viewModel::onDismissError,
    )

    // The loader is added after the list and sheet whenever isLoading is true, without hiding the
    // list.
    if (state.isLoading) {
        FullScreenLoader()
    }
}

@Composable
private fun OrderRefundDetailContent(
    modifier: Modifier = Modifier,
    state: RefundDetailState,
    onWaybillButtonClicked: () -> Unit,
    onOrderScreenButtonClicked: () -> Unit,
    onClickLink: (UIOrderTrackingLink) -> Unit,
) {
    // Fills the screen, and every row below is built lazily from the state.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .semantics {
                // Exposes test tags as resource ids so UI automation tools can find these nodes.
                testTagsAsResourceId = true
            },
        content = {
            if (state.showSuccessBanner) {
                // The banner row only exists while showSuccessBanner is true. Toggling it shifts
                // the position of every later item.
                item {
                    RefundSuccessBanner()
                }
            }
            item {
                // This header comes before the tracking steps that follow it.
                SectionHeader(
                    title = UiText.ResourceText(R.string.return_status_title),
                    textColor = Color.Black,
                )
            }
            setTrackingSteps(state.steps, onClickLink)
            if (state.showWaybill) {
                // The waybill section is added only when the state allows it, and its button
                // triggers the delivery note download.
                item {
                    RefundWaybillSection(
                        onWaybillButtonClick = onWaybillButtonClicked,
                    )
                }
            }
            item {
                // This header comes before the product rows.
                SectionHeader(
                    title = UiText.ResourceText(R.string.return_products_title),
                    textColor = Color.Black,
                )
            }
            items(state.products) {
                // No key is given, so product rows are identified by position.
                ItemOrderProduct(
                    state = it,
                )
            }
            item {
                // The contact section comes before the pricing rows.
                ContactSection()
            }
            addPricings(state.pricings)
            item {
                // This is the last item, after the pricing rows. It spans the full width with
                // medium spacing as padding and sends the user back to the orders screen.
                AppButton(
                    state = AppButtonState(
                        title = UiText.ResourceText(R.string.return_myorders_cta),
                        type = ButtonOptions.Default,
                    ),
                    onClick = onOrderScreenButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.medium),
                )
            }
        },
    )
}
