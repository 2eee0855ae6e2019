/*
 * Sends add-to-cart analytics for the product screen. A click goes to Google Analytics, with the
 * member as a custom dimension, and to NorsaniaTrack with the product looked up by key. A
 * confirmed add goes to Google Analytics and, as flash CartData, to Watson. For that add, the list
 * name and page path depend on whether the product belongs to a campaign.
 */
package com.norsania.norsania.ui.briteria

import android.content.Context
import com.google.android.gms.analytics.HitBuilders
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.model.v2.ProductsData
import com.norsania.norsania.model.v2.product.ProductBean
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.tracking.Watson
import com.norsania.norsania.tracking.model.CartData
import javax.inject.Inject

class BriteRiaTracker @Inject constructor(
        private val context: Context
) {
    /**
     * Both keys go to Google Analytics as strings, then the product is fetched from ProductsData
     * by its key, widened to Long, for NorsaniaTrack.
     */
    fun addToCartClick(quantity: Int, productPK: Int, campaignPK: Int) {
        val eventBuilder = HitBuilders.EventBuilder()
        eventBuilder.setCustomDimension(1, `MyaccountData`.sharedInstance().memberPK)

        GATrack.getInstance()
                .trackEvent(
                        "ecomm>addProduct",
                        campaignPK.toString(),
                        productPK.toString(),
                        0,
                        eventBuilder
                )

        val product: ProductBean = ProductsData.Instance.getProductData(productPK.toLong())
        NorsaniaTrack.Instance.onProductAdd(context, product, campaignPK, quantity)
    }

    fun addToCartSuccess(product: ProductBean, quantity: Int, stockUnits: Int, productSku: String, itemListType: String, isCampaign: Boolean) {
        GATrack.Instance.trackAddToCartFromProductList(product,quantity)

        val globalEventName = "addToCart"

        val localEventName = if(isCampaign) {
            "PLP"
        } else {
            "LegacyCatalogPLP"
        }
        // For example, campaign 12 and category 5 give /campaign/12/category/5, while outside a
        // campaign only the category appears in the shop-window path.
        val url = if (isCampaign) {
            String.format("/campaign/%s/category/%s", product.getCampaignID(), product.getCategoryPk())
        } else {
            String.format("/catalog/shopwindow/category/%s", product.getCategoryPk())
        }

        val cartData : CartData = CartData.Factory.createFlashCartData(product, productSku, globalEventName, localEventName, url, quantity, stockUnits, itemListType)
        Watson.trackAddToCart(cartData, true)
    }
}
