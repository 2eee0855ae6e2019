/*
 * Drives the return refund detail screen, starting from a state built by the mapper using the
 * waybill and return-flow flags. loadRefundDetails fills in the steps, products and price rows.
 * Two PDF downloads save a stream and emit an OpenPdf action. Failures go to the delegated error
 * sheet, and each call clears the loading flag whatever the result.
 */
package refunddetail

import android.net.Uri
import com.norsania.br.R
import errorsheet.ErrorBottomSheetDelegate
import app.ui.mvvm.BaseMvvmViewModel
import order.OrderTrackingLink
import app.refund.UIOrderRefundDetailState as RefundDetailState
import app.refund.OrderRefundDetailAction as RefundScreenAction
import result.Result2
import tracking.returns.ReturnStatusBuilder
import app.refund.summary.RefundSummary
import app.orders.tracking.UIOrderTrackingLink
import app.ui.UiStateHolder
import usecase2.GetOrderRefundUseCase
import usecase2.GetOrderStatusUseCase
import usecase2.GetOrderUseCase

/**
 * showError comes from the delegated errorBottomSheetDelegate, so error display is handled outside
 * this view model.
 */
class ReturnRefundViewModel(
    private val getOrderRefundDetailUseCase: GetOrderStatusUseCase,
    private val getWaybillPDFUseCase: GetOrderRefundUseCase,
    private val getCancellationLetterUseCase: GetOrderUseCase,
    private val mapper: ReturnStatusBuilder,
    private val pricingMapper: RefundSummary,
    private val orderId: String,
    private val returnId: Long,
    private val showWaybill: Boolean,
    private val fromReturnFlow: Boolean,
    private val campaignName: String,
    private val errorBottomSheetDelegate: ErrorBottomSheetDelegate
) : BaseMvvmViewModel(),
    ErrorBottomSheetDelegate by errorBottomSheetDelegate {

    private val stateHolder = UiStateHolder(
        initialState = mapper.createOptions(
            hasEticketDetail = showWaybill,
            showMessageOfReturnAuthorized = fromReturnFlow
        )
    )

    fun getState() = stateHolder.state

    fun handleLink(link: UIOrderTrackingLink) {
        // Only PDF links start a download, which is the refund note, and any other link type is
        // ignored.
        when(link.type) {
            OrderTrackingLink.LinkType.PDF -> downloadRefundNote()
            else -> Unit
        }
    }

    /**
     * Also passed to buildSteps as a callback, so a link tapped inside a step opens through an
     * OpenUri action.
     */
    fun onClickPlayerLink(link: String) {
        dispatchEvent(RefundScreenAction.OpenUri(Uri.parse(link)))
    }

    fun onCloseClicked() {
        dispatchEvent(
            RefundScreenAction.NavigateToOrderList
        )
    }

    fun loadRefundDetails() {
        launchBlock {
            // Unlike the downloads, this does not set isLoading first and only clears it once the
            // call returns.
            when (val result = getOrderRefundDetailUseCase.execute(orderId, returnId)) {
                is Result2.Success -> {
                    updateState {
                        it.copy(
                            steps = mapper.buildSteps(
                                result.value.status,
                                result.value.orderId,
                                campaignName,
                                result.value.eticketData,
                                result.value.hasPdfReturnReceipt,
                                ::onClickPlayerLink
                            ),
                            products = mapper.mapProducts(result.value.products),
                            pricings = pricingMapper.buildRows(result.value.amount)
                        )
                    }
                }
                is Result2.Failure -> showError(result.error)
            }
            // Runs after both branches, so a failed load still leaves isLoading false.
            hideLoading()
        }
    }

    private fun downloadRefundNote() {
        launchBlock {
            showLoading()
            // orderId is converted to Long here, so a non-numeric orderId throws
            // NumberFormatException rather than producing a Failure.
            val result = getCancellationLetterUseCase.execute(orderId.toLong())

            // If saveStreamAsUri returns null, no event is dispatched, but loading is still hidden
            // below.
            when (result) {
                is Result2.Success -> mapper.saveStreamAsUri(
                    result.value,
                    R.string.return_refundnote_title
                )?.let { dispatchEvent(RefundScreenAction.OpenPdf(it)) }
                is Result2.Failure -> showError(result.error)
            }
            hideLoading()
        }

    }

    fun downloadDeliveryNote() {
        launchBlock {
            showLoading()
            // Unlike the refund note, this passes the orderId string together with returnId.
            val result = getWaybillPDFUseCase.execute(orderId, returnId)

            when (result) {
                is Result2.Success -> {
                    mapper.saveStreamAsUri(
                        result.value,
                        R.string.return_deliverynote_title
                    )?.let { dispatchEvent(RefundScreenAction.OpenPdf(it)) }
                }
                is Result2.Failure -> showError(result.error)
            }
            hideLoading()
        }
    }

    /**
     * Both helpers go through updateState and change only the isLoading field of a copied state.
     */
    private fun showLoading() = updateState { it.copy(isLoading = true) }
    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    /**
     * Each call receives the current state and must return the replacement, which the holder then
     * stores.
     */
    fun updateState(
        state: (RefundDetailState) -> RefundDetailState
    ) = stateHolder.updateState(state)
}
