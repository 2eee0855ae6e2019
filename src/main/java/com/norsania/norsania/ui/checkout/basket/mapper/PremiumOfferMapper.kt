/*
 * Builds the rows for a premium campaign order: a bold title group followed by a single item row.
 * Only the first product is used, and any other products are ignored. Unlike the other mapper's
 * item rows, the price here is plain converted HTML with no struck-through original price.
 */
package com.norsania.norsania.ui.checkout.basket.mapper

import android.text.SpannableStringBuilder
import androidx.core.text.bold
import com.norsania.norsania.extensions.convertToHtml
import extensions.spannable
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData
import com.norsania.norsania.ui.checkout.basket.OrderLine
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

class PremiumOfferMapper @Inject constructor(private val resourceProvider: ResourcesProvider) :
    OfferMapper(resourceProvider) {

    fun map(order: OrderCampaignDataBean): List<OrderLine> {
        return mutableListOf<OrderLine>().apply {
            // An order with no products gives an empty list. Otherwise the title is added before
            // the item, so both rows are present or neither is.
            order.products.firstOrNull()?.let { product ->
                add(mapPremiumTitle(order))
                add(mapPremiumOrderItem(product))
            }
        }
    }

    private fun mapPremiumTitle(order: OrderCampaignDataBean) =
        OrderLine.PremiumOrderGroup(name = spannable {
            bold { append(order.name) }
        })

    /**
     * The description is converted to HTML without removing BR tags first.
     */
    private fun mapPremiumOrderItem(product: CommonOrderProductData) =
        OrderLine.PremiumOrderItem(
            title = product.ordlineDescription.convertToHtml(),
            price = SpannableStringBuilder(product.ordlineTotal.convertToHtml())
        )
}
