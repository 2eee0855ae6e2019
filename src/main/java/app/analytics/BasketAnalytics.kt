package app.analytics

import analytics.tracking.Analytics
import app.analytics2.AddToCartException
import app.analytics2.CheckoutEvent
import app.analytics2.EcommerceAddToCart
import app.analytics2.EcommerceProduct
import app.analytics2.EcommerceRemoveFromCart
import app.analytics2.EcommerceViewCart
import app.errors.ApiError
import basket.BasketCampaignProduct
import basket.BasketDetail
import basket.BasketParams
import com.norsania.core.model.enums.BusinessType
import product.mapping.ProductMapper

/**
 * Analytics of the basket screen: the basket shown (view cart), the tap on checkout (begin
 * checkout) and a line's quantity changed (added to or removed from the cart). Every product of
 * every campaign in the basket is reported, in basket order.
 */
class BasketAnalytics(
    private val tracking: Analytics
) {

    private fun items(basketDetail: BasketDetail): List<EcommerceProduct> =
        ProductMapper().mapCampaigns(basketDetail.businessType, basketDetail.campaigns)

    fun trackBasketDetail(basketDetail: BasketDetail) {
        tracking.trackEcommerceEvent(
            EcommerceViewCart(type = basketDetail.businessType, products = items(basketDetail), basketId = basketDetail.id)
        )
    }

    fun trackCheckout(basketDetail: BasketDetail) {
        tracking.trackEcommerceEvent(
            CheckoutEvent.BeginCheckout(type = basketDetail.businessType, basketId = basketDetail.id, items = items(basketDetail))
        )
    }

    fun trackProductQuantity(
        basketId: String,
        isAdd: Boolean,
        quantity: Int,
        productId: String,
        businessType: BusinessType,
    ) {
        val product = EcommerceProduct(businessType = businessType, productId = productId, quantity = quantity)
        tracking.trackEcommerceEvent(
            if (isAdd) EcommerceAddToCart(type = businessType, screenName = SCREEN, product = product, basketId = basketId)
            else EcommerceRemoveFromCart(type = businessType, screenName = SCREEN, product = product, basketId = basketId)
        )
    }

    /** A product added to the basket (CartCoordinator): the product as the basket stores it, from the page it was added on. */
    fun trackAddToBasket(
        businessType: BusinessType,
        product: BasketCampaignProduct?,
        origin: BasketParams.PageSource?,
        basketId: String,
    ) {
        val item = EcommerceProduct(
            businessType = businessType,
            productId = product?.productId.orEmpty(),
            productName = product?.productName.orEmpty(),
            categoryId = product?.categoryId.orEmpty(),
            campaignId = product?.campaignId.orEmpty(),
            campaignName = product?.campaignName.orEmpty(),
            price = product?.price ?: 0.0,
            quantity = product?.quantity ?: 0,
            image = product?.imageUrl.orEmpty(),
        )
        tracking.trackEcommerceEvent(
            EcommerceAddToCart(type = businessType, screenName = origin?.name ?: SCREEN, product = item, basketId = basketId)
        )
    }

    /** An add to basket that failed, reported with the error's kind. */
    fun trackError(businessType: BusinessType, error: ApiError) {
        tracking.trackException(AddToCartException(businessType, error.javaClass.simpleName))
    }

    private companion object {
        const val SCREEN = "ViewCart"
    }
}
