package orderdetail

import app.torrotia.productdetail.ProductImages
import app.returnorder.ReturnOrderBottomSheetState
import melrivan.MelriVanState
import events.BaseUiEvent

/**
 * isLoading is a private var, readable only through isLoading(). Its default is true, so a state
 * built without arguments reports loading.
 */
data class UIOrderDetailState(
    private var isLoading: Boolean = true,
    val actionBarTitle: String = "",
    val status: UIOrderDetailStatus = UIOrderDetailStatus(),
    val delivery: UIOrderDetailDelivery = UIOrderDetailDelivery(),
    val products: List<UIOrderProduct> = emptyList(),
    val pricing: List<UIOrderProductSummary> = emptyList(),
    val tracking: UIOrderTrackingStatus? = null,
    val transactionId: String = "",
    val showCancelButton: Boolean = false,
    val showReturnButton: Boolean = false,
    val carrousel: ProductImages = ProductImages(),
    val melriVanBottomsheet: MelriVanState = MelriVanState(),
    val returnBottomSheet: ReturnOrderBottomSheetState = ReturnOrderBottomSheetState(),
) : BaseUiEvent() {
    /**
     * Satisfies BaseUiEvent with the private constructor flag.
     */
    override fun isLoading(): Boolean {
        return isLoading
    }
}
