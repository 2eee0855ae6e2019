/*
 * Turns a remote order-detail bean into the app's order models: a confirmation summary, a full
 * detail model and the return extras. Both summary builders first pick the active order data and
 * read pricing, address and payment fields from the bean itself. When shipping, the active data is
 * the chosen expedition's; otherwise it is the bean's top-level order data. Product rows are built
 * per line, with the premium mapper deciding whether an image URL is built. Dates go through the
 * injected formatter and price strings through PriceParser.
 */
package app.mapper.orders

import androidx.core.text.parseAsHtml
import mappers.FlashsaleImageMapper
import mappers.PremiumMapper
import app.product.ImageSize
import com.norsania.norsania.ui.common.date.DateFormatter
import app.price.PriceParser
import basket.BasketCampaign
import basket.BasketCampaignProduct
import basket.BasketPricing
import basket.PriceLineType
import com.norsania.remote.model.basket.OrderProductRemote
import com.norsania.remote.model.orders.detail.OrderDetailApiModel
import com.norsania.remote.model.orders.detail.OrderDetailBean
import com.norsania.remote.model.orders.detail.OrderExpeditionData
import com.norsania.remote.model.orders.detail.OrderDetailData
import order.OrderCampaign
import order.OrderConfirmation
import order.OrderDetail
import order.OrderDetailExtras
import order.OrderDetailProduct

class OrderDetailMapper(
    private val orderReturnMapper: ReturnMapper,
    private val premiumMapper: PremiumMapper,
    private val flashsaleImageMapper: FlashsaleImageMapper,
    private val frontCommonUrl: String,
    private val dateFormatter: DateFormatter
) {

    companion object
    /**
     * Appends the tn1 image path to the front base URL and replaces "tn1.jpg" with "ab1.jpg"
     * anywhere in the result, so a path ending "1_tn1.jpg" yields one ending "1_ab1.jpg"; premium
     * products get null.
     */
    private fun buildProductImageUrl(orderProduct: OrderProductRemote, isPremium: Boolean): String? {
        return if (!isPremium) {
            (frontCommonUrl + orderProduct.prodfImgpathTn1).replace(
                "tn1.jpg",
                "ab1.jpg"
            )
        } else {
            null
        }
    }

    /**
     * When shipping, the id must be numeric, because toLong throws NumberFormatException
     * otherwise, the empty default included. A null id or no expedition with that pk gives null.
     */
    private fun selectOrderData(
        from: OrderDetailBean,
        selectedOrderId: String?,
        isShipping: Boolean
    ): OrderDetailData? = if (isShipping) {
        selectedOrderId
            ?.let { selectedId ->
                from.orderExpeditions.find { it.pk == selectedId.toLong() }?.orderData
            }
    } else {
        from.orderData
    }

    /**
     * Compares each line's orderPK, as a Long, with the selected pk when shipping; otherwise it
     * keeps every line, then maps each through toOrderProduct.
     */
    private fun mapOrderProducts(
        products: List<OrderProductRemote>,
        isShipping: Boolean,
        selectedId: Long?
    ): List<OrderDetailProduct> {
        val filtered = if (isShipping) {
            // A null selectedId keeps no product.
            products.filter { it.orderPK.toLong() == selectedId }
        } else {
            products
        }
        return filtered.map(::toOrderProduct)
    }

    /**
     * Only the phone depends on the selection; pricing, address and payment come from the bean.
     * orders lists every expedition unfiltered. transactionId is built with a template, so a
     * missing first payment gives the text "null".
     */
    fun toOrderDetail(
        from: OrderDetailBean,
        selectedOrderId: String = "",
        isShipping: Boolean = false
    ): OrderConfirmation {
        val activeOrderData = selectOrderData(from, selectedOrderId, isShipping)

        return OrderConfirmation(
            hasToShowMGMVoucher = from.mgmVoucherData?.showModal == true,
            address = from.orderAddress?.getAddressCompleted().orEmpty(),
            phone = activeOrderData?.ordelPhone.orEmpty(),
            subtotal = from.orderPricing?.subtotal.orEmpty(),
            shippingCosts = from.orderPricing?.deliveryCost.orEmpty(),
            discount = parseNonZeroAmount(from.orderPricing?.discount),
            voucher = parseNonZeroAmount(from.orderPricing?.voucher),
            total = from.orderPricing?.amount.orEmpty(),
            transactionId = "${from.orderPayments.firstOrNull()?.transactionFKAgentPK}",
            installmentCost = parseNonZeroAmount(from.orderPricing?.installmentCost),
            orders = toExpeditionItems(from),
            savedAmount = sumSaveAmounts(from)
        )
    }

    /**
     * Adds the active order's id and dates, the first product's campaign name as plain text with
     * HTML removed, filtered products and the cancel flag. showReturnButton is always true here,
     * unlike the API flag that toOrderReturns maps.
     */
    fun toOrderDetailFull(
        from: OrderDetailBean,
        selectedOrderId: String = "",
        isShipping: Boolean = false
    ): OrderDetail {
        val activeOrderData = selectOrderData(from, selectedOrderId, isShipping)

        // orderId uses a string template, so a missing value becomes the text "null" rather than
        // empty; a missing campaignName stays null. Products are filtered by the pk of the selected
        // expedition only when shipping.
        return OrderDetail(
            hasToShowMGMVoucher = from.mgmVoucherData?.showModal == true,
            orderId = "${activeOrderData?.pk}",
            orderCreated = dateFormatter.format(activeOrderData?.created),
            shippingEstimateDate = dateFormatter.format(activeOrderData?.deliveryDate),
            address = from.orderAddress?.getAddressCompleted().orEmpty(),
            phone = activeOrderData?.ordelPhone.orEmpty(),
            subtotal = from.orderPricing?.subtotal.orEmpty(),
            shippingCosts = from.orderPricing?.deliveryCost.orEmpty(),
            discount = parseNonZeroAmount(from.orderPricing?.discount),
            voucher = parseNonZeroAmount(from.orderPricing?.voucher),
            total = from.orderPricing?.amount.orEmpty(),
            transactionId = "${from.orderPayments.firstOrNull()?.transactionFKAgentPK}",
            campaignName = from.orderProducts.firstOrNull()?.campaignName?.parseAsHtml()?.toString(),
            products = mapOrderProducts(from.orderProducts, isShipping, activeOrderData?.pk),
            installmentCost = parseNonZeroAmount(from.orderPricing?.installmentCost),
            savedAmount = sumSaveAmounts(from),
            showCancelButton = from.orderActions?.cancel == true,
            showReturnButton = true
        )
    }

    /**
     * A missing return list maps as empty, the button shows only on an explicit true, and a
     * missing uuid becomes "".
     */
    fun toOrderReturns(from: OrderDetailApiModel): OrderDetailExtras = OrderDetailExtras(
        returnExtras = orderReturnMapper.mapList(
            from.returnModels ?: listOf()
        ),
        showReturnButton = from.showReturnButton == true,
        uuid = from.uuid.orEmpty()
    )

    // Keeps the amount only when the value after the first space is not "0,00"
    private fun parseNonZeroAmount(amount: String?): String? {
        // After trimming, "€ 0,00" splits into ["€", "0,00"] and is dropped, "€ 5,00" is kept, and
        // "5,00" has no space, so it has one part and is dropped; null stays null.
        val parts = amount
            ?.trim()
            ?.split(" ")

        return amount.takeIf {
            parts != null && parts.size > 1 && parts[1] != "0,00"
        }
    }

    /**
     * Adds saveAmount only for expeditions whose pricing sets isShowSaveAmount; others add 0.0, so
     * shown amounts of 3.5 and 1.5 total 5.0.
     */
    private fun sumSaveAmounts(from: OrderDetailBean): Double = from.orderExpeditions
        .sumOf { expedition ->
            expedition.pricing
                ?.takeIf { it.isShowSaveAmount }
                ?.saveAmount
                ?.toDouble() ?: 0.0
        }

    /**
     * Id and name default to empty, and the name loses its HTML markup. A shipping-cost promotion
     * is added only when the delivery campaign has an amount.
     */
    private fun toExpeditionModel(expedition: OrderExpeditionData): BasketCampaign = BasketCampaign(
        id = expedition.orderData?.campaignPK?.toString().orEmpty(),
        name = expedition.orderData?.campaignName?.parseAsHtml()?.toString().orEmpty(),
        products = expedition.orderProducts.map(::toProductModel),
        deliveryDate = dateFormatter.format(expedition.orderData?.deliveryDate),
        promotion = expedition.orderData?.deliveryCampaign?.amount?.let {
            BasketPricing(
                amount = PriceParser.parse(it),
                type = PriceLineType.SHIPPING_COST
            )
        }
    )

    /**
     * The campaign id fills both campaignId and sellerId, and the web size fills both size and
     * variationName.
     */
    private fun toProductModel(from: OrderProductRemote): BasketCampaignProduct {
        val isPremium = premiumMapper.isPremium(from.ordlineFKCampaignPK)

        return BasketCampaignProduct(
            imageUrl = buildProductImageUrl(from, isPremium),
            productName = from.ordlineDescription.orEmpty(),
            categoryId = "${from.productCategory}",
            campaignId = "${from.ordlineFKCampaignPK}",
            size = from.prodfWebsize.orEmpty(),
            isPremium = isPremium,
            quantity = from.ordlineQuantityOrdered,
            variationId = "${from.ordlineFKStockpPK}",
            variationName = from.prodfWebsize.orEmpty(),
            sellerId = "${from.ordlineFKCampaignPK}",
            pricePvp = PriceParser.parse(from.pricePvp),
            price = PriceParser.parse(from.price),
            sellerName = from.campaignName.orEmpty(),
            productId = "${from.productPK}"
        )
    }

    /**
     * Produces one OrderCampaign per expedition, in the bean's order, keyed by the expedition pk
     * as text.
     */
    private fun toExpeditionItems(from: OrderDetailBean): List<OrderCampaign> = from.orderExpeditions
        .map { expedition ->
            OrderCampaign(
                orderId = "${expedition.pk}",
                campaign = toExpeditionModel(expedition)
            )
        }

    /**
     * Builds the carousel from the line's carousel images, or an empty list when they are missing,
     * plus its tn1 path, and keeps only ZOOM-size images.
     */
    fun toOrderProduct(from: OrderProductRemote): OrderDetailProduct {
        val isPremium = premiumMapper.isPremium(from.ordlineFKCampaignPK)
        val imageURL = buildProductImageUrl(from, isPremium)

        val carrousel = flashsaleImageMapper.mapImages(
            imagesCarrousel = from.imagesCarrousel.orEmpty(),
            imgPath = from.prodfImgpathTn1
        ).filter { it.size == ImageSize.ZOOM }
        return OrderDetailProduct(
            imageURL = imageURL,
            isPremium = isPremium,
            quantity = from.ordlineQuantityOrdered.toLong(),
            description = from.ordlineDescription.orEmpty(),
            total = from.ordlineTotal.orEmpty(),
            carrousel = carrousel,
            size = from.prodfWebsize.orEmpty(),
            stockOut = from.stockOut
        )
    }
}
