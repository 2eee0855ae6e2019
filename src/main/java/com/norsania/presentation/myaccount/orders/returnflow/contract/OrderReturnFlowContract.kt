/*
 * Declares the view and presenter for the multi-step return flow. setup configures the presenter
 * with order data. The presenter then receives step results (selected items, pickup date position,
 * confirmation) plus back, help and retry events. In response, it tells the view which step to
 * navigate to, or which screen or dialog to show. Each navigate call passes a list of Step values
 * with a position, along with what that step needs, such as returnable items and reasons, or an
 * address and candidate dates.
 */
package com.norsania.presentation.myaccount.orders.returnflow.contract

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView
import com.norsania.presentation.myaccount.orders.returnflow.behaviours.OnReturnConfirmedBehaviour
import com.norsania.presentation.myaccount.orders.returnflow.behaviours.OnReturnItemsSelectedBehaviour
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel

interface OrderReturnFlowContract {

    /**
     * The view implements the item-selected and return-confirmed callbacks itself, which also
     * makes it Serializable through those interfaces. The pickup-details callback is not among
     * them.
     */
    interface View : CleanBaseView, OnReturnItemsSelectedBehaviour, OnReturnConfirmedBehaviour {

        fun navigateToItemsStep(steps: List<Step>,
                                position: Int,
                                returnableItems: List<OrderReturnableItemModel>,
                                reasons: OrderReturnReasonModel,
                                minReturnPrice: Float)

        fun navigateToPickupInstructionsStep(steps: List<Step>,
                                             position: Int)

        fun navigateToPickupAddressDayStep(steps: List<Step>,
                                           position: Int,
                                           addressDetails: UserMemberModel?,
                                           dates: List<String>)

        fun navigateToConfirmationStep(steps: List<Step>,
                                       position: Int,
                                       selectedReturnableLines: List<SelectedReturnableRowModel>,
                                       addressDetails: UserMemberModel?,
                                       selectedDate: String,
                                       totalAmount: String)

        fun navigateToHelpFormScreen(orderLabel: String,
                                     country: String)

        fun navigateToReturnDetailScreen(orderId: Long,
                                         returnId: Long,
                                         uuid: String,
                                         showWaybill: Boolean,
                                         fromReturnFlow: Boolean,
                                         isShippingEnabled: Boolean)

        fun showProgress()

        fun dismissProgress()

        fun displayErrorReturnFlowConfirmationDialog()

        fun showErrorDialog()

    }

    interface Presenter : CleanBasePresenter {

        var view: View

        fun onItemsSelected(selectedReturnableLines: List<SelectedReturnableRowModel>, totalAmount: Float)

        /**
         * Unlike OnPickupDetailsSelectedBehaviour, this declaration has no default, so callers
         * must pass the position explicitly.
         */
        fun onPickupDetailsSelected(selectedDatePosition: Int)

        fun onReturnConfirmed()

        fun setup(orderId: Long,
                  uuid: String,
                  isShippingEnabled: Boolean,
                  showWaybill: Boolean,
                  minReturnPrice: Float)

        fun onBackPressed()

        fun onContactHelpButtonClicked()

        fun onRetryFromDialogButtonClicked()

        /**
         * Uses the same `as` cast as the confirmation contract, so a view that does not implement
         * this View throws ClassCastException.
         */
        override fun attachView(view: CleanBaseView) {
            this.view = view as View
        }

    }

    /**
     * The possible steps of the flow, in declaration order. The step lists handed to the view are
     * built from these values.
     */
    enum class Step { ITEMS, PICKUP_INSTRUCTIONS, PICKUP_ADDRESS_DAY, CONFIRMATION }

}
