package orderdetail

import app.torrotia.productdetail.UIProductImages as ProductImages
import app.items.pricing.PricingItem.Price
import itemorder.ItemOrderProductState as UIOrderProduct
import app.returnorder.ReturnOrderBottomSheetState
import melrivan.MelriVanState
import events.BaseUiEvent

/**
 * isLoading defaults to true, so a state built without arguments reports loading.
 */
data class UIOrderDetailState(
    override val isLoading: Boolean = true,
    val actionBarTitle: String = "",
    val status: UIOrderDetailStatus = UIOrderDetailStatus(),
    val delivery: UIOrderDetailDelivery = UIOrderDetailDelivery(),
    val products: List<UIOrderProduct> = emptyList(),
    val pricing: List<Price> = emptyList(),
    val tracking: UIOrderTrackingStatus? = null,
    val transactionId: String = "",
    val showCancelButton: Boolean = false,
    val showReturnButton: Boolean = false,
    val carrousel: ProductImages = ProductImages(),
    val melriVanBottomsheet: MelriVanState = MelriVanState(),
    val returnBottomSheet: ReturnOrderBottomSheetState = ReturnOrderBottomSheetState(),
) : BaseUiEvent()
