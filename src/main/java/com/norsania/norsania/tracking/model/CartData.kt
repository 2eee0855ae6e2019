/*
 * Describes one cart event on top of the shared tracking fields, adding product, basket, event id,
 * stock and list type. The companion's createFlashCartData turns a ProductBean into a Product
 * line. It then hands off to createData, which fills the rest from app-wide sources: business
 * unit, OS and app version, and the stored UTM values.
 */
package com.norsania.norsania.tracking.model

import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.model.v2.product.ProductBean
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.utils.CString
import com.norsania.norsania.utils.Utils

class CartData : BaseData() {

    var product: Product? = null
    var basketId: String? = null
    var eventId: String? = ""
    var stockUnits: Int? = null
    var itemListType: String? = null

    fun product(product: Product) = apply { this.product = product }
    fun itemListType(itemListType: String?) = apply { this.itemListType = itemListType }
    fun basketId(basketId: String?) = apply { this.basketId = basketId }
    /**
     * A null argument is ignored, so the previous value is kept, which is an empty string by
     * default.
     */
    fun eventId(eventId: String?) = apply { if (eventId != null) { this.eventId = eventId } }
    fun stockUnits(stockUnits: Int?) = apply { this.stockUnits = stockUnits }

    companion object Factory {

        fun createFlashCartData(
                item: ProductBean,
                productSku: String,
                eventAction: String,
                screenName: String,
                pagePath: String,
                quantity: Int,
                stockUnits: Int?,
                type: String
        ): CartData {
            // Entities are replaced before the text is parsed, so the parser sees plain
            // characters.
            val formattedPrice = CString.stringByReplacingHTMLEntities(item.pvs)
            val priceNumber = Utils.doubleFromPriceString(formattedPrice)

            // The first size, or null when the bean lists none, becomes webSize. The campaign id
            // string serves as both the product's and the cart's event id. Basket id is null and
            // the old-platform flag is used.
            return createData(
                    eventAction = eventAction,
                    screenName = screenName,
                    pagePath = pagePath,
                    stockUnits = stockUnits,
                    basketId = null,
                    product = BaseData.Product(
                            productId = item.id.toString(),
                            sku = productSku,
                            title = item.name,
                            categoryId = item.categoryPk,
                            brand = item.brandName,
                            price = priceNumber,
                            quantity = quantity,
                            webSize = item.size.firstOrNull(),
                            eventId = item.campaignID.toString()),
                    newPlatform = false,
                    itemListType = type,
                    eventId = item.campaignID.toString()
            )
        }

        /**
         * Shared builder; eventId defaults to an empty string when the caller passes none.
         */
        private fun createData(eventAction: String, screenName: String, pagePath: String, stockUnits: Int?,
                               basketId: String?, product: Product, newPlatform: Boolean, itemListType: String?, eventId: String = ""): CartData {
            val data = CartData()
            // CartData's own setters come first because timestamp and every later setter are
            // declared in BaseData and return that type, so the chain could no longer reach them.
            // The event label is the product id, login context is fixed to "private", and clientId
            // is left unset.
            data.basketId(basketId)
                    .product(product)
                    .eventId(eventId)
                    .itemListType(itemListType)
                    .stockUnits(stockUnits)
                    .timestamp(Utils.currentSeconds())
                    .screenName(screenName)
                    .eventAction(eventAction)
                    .eventLabel(product.getProductId())
                    .pagePath(pagePath)
                    .newPlatform(newPlatform)
                    .trackingInfo(DomainData.Instance.getBusinessUnit(), NorsaniaApplication.getOSVersion(), NorsaniaApplication.getApplicationVersion())
                    .utmInfo(NorsaniaTrack.Instance.getUtmSource(), NorsaniaTrack.Instance.getUtmMedium(), NorsaniaTrack.Instance.getUtmCampaign())
                    .loginContext("private")
            // Returns the local variable rather than the chain's result, because the chain ends
            // typed as BaseData while this method returns CartData.
            return data
        }

    }
}
