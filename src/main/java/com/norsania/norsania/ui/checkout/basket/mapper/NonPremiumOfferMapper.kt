/*
 * Turns one non-premium campaign order into basket rows: an optional group header with the
 * campaign name and a delivery date range, followed by one item row per product. map calls
 * mapCampaign before mapProducts, so a header always comes before its items in the returned list.
 * Each item row joins text built here (title, specifications, image address, divider flag) with
 * the price text from the inherited mapItemPrice. Dates go through the injected DateFormatter,
 * labels and colours come from ResourcesProvider, and styled text is built in spannable blocks.
 */
package com.norsania.norsania.ui.checkout.basket.mapper

import android.text.SpannableStringBuilder
import androidx.core.text.bold
import com.norsania.norsania.R
import extensions.appendSpace
import extensions.appendWithSpace
import com.norsania.norsania.extensions.convertToHtml
import extensions.spannable
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.ui.checkout.basket.OrderLine
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.myaccount.premium.PremiumService
import com.norsania.norsania.utils.Utils
import javax.inject.Inject

class NonPremiumOfferMapper @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val resourceProvider: ResourcesProvider
) : OfferMapper(resourceProvider) {

    fun map(it: OrderCampaignDataBean): MutableList<OrderLine> =
        mutableListOf<OrderLine>().apply {
            // Orders whose type reports isServiceType get no group header, so their item rows are
            // returned without one.
            if (!it.type.isServiceType()) add(mapCampaign(it))
            addAll(mapProducts(it, it.products))
        }

    private fun mapCampaign(campaign: OrderCampaignDataBean): OrderLine.OrderGroup =
        OrderLine.OrderGroup(
            sellerId = campaign.pk.toString(),
            sellerName = mapCampaignTitle(campaign),
            shippingDate = mapDates(campaign)
        )

    private fun mapCampaignTitle(campaign: OrderCampaignDataBean) =
        spannable {
            bold { append(campaign.name) }
        }

    /**
     * Builds the delivery label followed by a bold range of the form "estimated - max", with each
     * end formatted separately by dateFormatter.
     */
    private fun mapDates(campaign: OrderCampaignDataBean) =
        spannable {
            appendWithSpace(resourceProvider.getString(R.string.basket_delivery))
            bold {
                val estimatedShipDateString = dateFormatter.format(campaign.estimatedShipDate)
                val maxShipDateString = dateFormatter.format(campaign.estimatedMaxShipDate)
                append(estimatedShipDateString)
                append(" - ")
                append(maxShipDateString)
            }
        }

    private fun mapProducts(
        campaign: OrderCampaignDataBean,
        products: List<CommonOrderProductData>
    ): List<OrderLine.OrderItem> =
        products.mapIndexed { index, product ->
            mapProduct(campaign, product, mapShowDivider(products, index))
        }

    /**
     * Only fullImageUrl is filled and imageUrl stays null. BR tags are removed from the
     * description before HTML conversion, and the brand shown is the campaign name rather than a
     * product field.
     */
    private fun mapProduct(
        campaign: OrderCampaignDataBean,
        product: CommonOrderProductData,
        showDivider: Boolean
    ) =
        OrderLine.OrderItem(
            offerId = product.orderPK.toString(),
            brandName = campaign.name,
            productTitle = Utils.removeBRs(product.ordlineDescription).convertToHtml(),
            specifications = mapSpecifications(product),
            imageUrl = null,
            fullImageUrl = mapImage(product),
            price = mapItemPrice(product),
            showDivider = showDivider
        )

    private fun mapSpecifications(product: CommonOrderProductData): SpannableStringBuilder =
        spannable {
            // The size is empty when either availabilityByProdfWebSize or its prodfWebsize is
            // null, and then the size label is skipped too.
            val size = product.availabilityByProdfWebSize?.prodfWebsize.orEmpty()
            if (size.isNotEmpty()) {
                appendWithSpace(resourceProvider.getString(R.string.checkout_basket_size))
                append(size)
            }
            // Quantity appears only above 1. With size "M" and quantity 2, the text is the size
            // label and "M", two spaces, then the quantity label and "2". Without a size, no
            // leading spaces are added.
            if (product.ordlineQuantityOrdered > 1) {
                if (size.isNotEmpty()) {
                    appendSpace()
                    appendSpace()
                }
                appendWithSpace(resourceProvider.getString(R.string.checkout_basket_quantity))
                append(product.ordlineQuantityOrdered.toString())
            }
        }

    private fun mapImage(product: CommonOrderProductData) =
        if (PremiumService.isPremiumProduct(product.ordlineFKCampaignPK)) {
            // Drawable URI of the premium product image
            "drawable://2131231106"
        } else {
            val placeholderString = "tn1.jpg"
            val modalString = "ab1.jpg"

            // Every "tn1.jpg" in the path becomes "ab1.jpg" before the domain URL is prepended, so
            // "p/7/tn1.jpg" becomes the domain URL followed by "p/7/ab1.jpg".
            DomainData.Instance.url + product.prodfImgpath.replace(placeholderString, modalString)
        }

    /**
     * True for every index except the last. For three products, indices 0 and 1 get a divider and
     * index 2 does not.
     */
    private fun mapShowDivider(items: List<*>, index: Int) = items.isNotEmpty() && items.lastIndex != index
}
