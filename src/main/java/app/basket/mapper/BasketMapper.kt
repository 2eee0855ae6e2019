/*
 * Turns VTEX order-form responses into the basket entities the app stores, and builds the VTEX
 * requests for adding items and coupons. Items are grouped into campaigns through a map from item
 * id to campaign id that the caller passes in. Items missing from that map are left out of both
 * the item rows and the shipping options. Integer amounts from the remote models go through
 * toAmount, which divides them by 100. SLA delivery dates are formatted by the injected
 * TorrotiaDeliveryDateMapper.
 */
package app.basket.mapper

import app.torrotia.mapper.TorrotiaDeliveryDateMapper
import app.payment.model.BasketItemInput
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity
import basket2.BasketEntity
import basket2.BasketPricingEntity
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.torrotia.product.TorrotiaProductSellerRemote
import com.norsania.remote.model.vtex.enums.VTEXAvailabillityStatusType
import com.norsania.remote.model.vtex.remote.VTEXBasketItemRemote
import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import com.norsania.remote.model.vtex.remote.VTEXLogisticInfoRemote
import com.norsania.remote.model.vtex.remote.VTEXLogisticSLARemote
import com.norsania.remote.model.vtex.request.VTEXAddProductRequest
import com.norsania.remote.model.vtex.request.VTEXCouponRequest
import com.norsania.remote.model.vtex.request.VTEXOrderItemRequest
import formatter.toInt
import kotlin.math.abs
import basket.BasketParams

class BasketMapper(
    private val deliveryDateMapper: TorrotiaDeliveryDateMapper
) {
    fun toBasketSummary(
        basketRemote: VTEXBasketRemote
    ): BasketEntity = BasketEntity(
        id = basketRemote.orderFormId,
        numItems = basketRemote.items.sumOf { it.quantity },
        businessType = BusinessType.MARKETPLACE,
        warningError = when {
            // An empty item list passes all(), so the warning key is set only when at least one
            // item has a status other than AVAILABLE.
            basketRemote.items.all { it.status == VTEXAvailabillityStatusType.AVAILABLE } -> null
            else -> "torrotia_unavailable_products_message"
        }
    )

    /**
     * Walks the products by position and pairs each one with the logistic info at the same index.
     * It returns the distinct campaigns together with the item rows, and skips products whose id
     * has no campaign entry.
     */
    fun toBasketItems(
        orderFormId: String,
        itemsCampaignIds: Map<String, String>,
        products: List<VTEXBasketItemRemote>,
        logisticInfo: List<VTEXLogisticInfoRemote>,
        sellers: List<TorrotiaProductSellerRemote>
    ): Pair<List<BasketCampaignEntity>, List<BasketCampaignProductEntity>> {
        // Keyed by campaign id, so several products of one campaign yield a single entity; the
        // last product processed sets its name and delivery date.
        val campaigns = mutableMapOf<String, BasketCampaignEntity>()
        val basketIems = mutableListOf<BasketCampaignProductEntity>()

        products.forEachIndexed { index, it ->
            itemsCampaignIds[it.id]?.let { campaignId ->
                campaigns[campaignId] = BasketCampaignEntity(
                    id = campaignId,
                    basketId = orderFormId,
                    name = it.additionalInfo?.brandName ?: "",
                    deliveryDate = logisticInfo.getOrNull(index)?.let { logisInfo ->
                        logisInfo.slas.find {
                            // The delivery date comes from the SLA whose id equals selectedSla. It
                            // stays null when no SLA matches or there is no logistic info at this
                            // index.
                            it.id == logisInfo.selectedSla
                        }?.let { vtexSla ->
                            deliveryDateMapper.formatSlaEstimate(vtexSla)
                        }
                    }
                )

                // pricePvp is list price times quantity, so list 1000 with quantity 2 gives 20.0,
                // while price is the line total. maxQuantity is fixed at 1000, and sellerName
                // falls back to an empty string when no seller matches.
                basketIems.add(
                    BasketCampaignProductEntity(
                        variationId = it.id,
                        variationName = it.name,
                        campaignId = campaignId,
                        quantity = it.quantity,
                        maxQuantity = 1000,
                        productId = it.productId,
                        productName = it.name,
                        pricePvp = it.listPrice?.let { listPrice -> toAmount(listPrice * it.quantity) },
                        price = toAmount(it.priceDefinition?.total ?: 0),
                        imageUrl = it.imageUrl,
                        sellerId = it.seller,
                        sellerName = sellers.find { s -> s.id == it.seller}?.name ?: "",
                        status = it.status.name
                    )
                )
            }
        }
        return campaigns.values.toList() to basketIems
    }

    /**
     * Builds the delivery options of each campaign from the logistics info of its items; items
     * without a campaign are skipped through return@forEach.
     */
    fun toShippingOptions(
        remoteBasket: VTEXBasketRemote,
        itemsCampaignIds: Map<String, String>
    ): List<BasketCampaignSLAEntity> {
        val campaignSLAsMap = mutableMapOf<String, MutableList<BasketCampaignSLAEntity>>()
        remoteBasket.shippingData?.logisticsInfo?.forEach {
            val campaignId = itemsCampaignIds[it.itemId] ?: return@forEach
            // The first item seen for a campaign defines that campaign's options, including
            // itemIndex and which option is selected.
            if (!campaignSLAsMap.containsKey(campaignId)) {
                campaignSLAsMap[campaignId] = it.slas.map { sla ->
                    sla.toDeliveryOption(it.itemIndex, campaignId, it.selectedSla == sla.id)
                }.toMutableList()
            } else {
                // Each later item of the same campaign adds the price of its same-named SLA to
                // each existing option, so Normal at 500 and 300 gives 8.0. A name missing on a
                // later item adds nothing.
                campaignSLAsMap[campaignId] = campaignSLAsMap[campaignId]?.map { c ->
                    c.copy(
                        price = c.price + toAmount(it.slas.find { s -> s.name == c.name }?.price ?: 0),
                    )
                }?.toMutableList() ?: mutableListOf()
            }
        }
        // mutableMapOf keeps insertion order, so options come out grouped by campaign, in the
        // order the campaigns were first met.
        return campaignSLAsMap.values.flatten()
    }

    /**
     * The id joins the campaign and SLA ids, so the same SLA under two campaigns gets distinct
     * ids; isSelected is stored as an Int through toInt.
     */
    private fun VTEXLogisticSLARemote.toDeliveryOption(
        itemIndex: Int,
        campaignId: String,
        isSelected: Boolean
    ): BasketCampaignSLAEntity = BasketCampaignSLAEntity(
        id = "${campaignId}-${this.id}",
        campaignId = campaignId,
        slaId = this.id,
        itemIndex = itemIndex,
        deliveryChannel = this.deliveryChannel ?: "",
        name = this.name,
        deliveryDate = deliveryDateMapper.formatSlaEstimate(this),
        price = toAmount(this.price),
        isSelected = isSelected.toInt()
    )

    /**
     * Entries are added in a fixed order: saving and subtotal, then discount, promotion, shipping
     * and installment cost when present, then reference price and total.
     */
    fun toBasketTotals(remoteBasket: VTEXBasketRemote): List<BasketPricingEntity> =
        mutableListOf<BasketPricingEntity>().apply {
            // Prefers the Items totalizer and sums per-item totals only when that totalizer is
            // absent.
            val totalItems = remoteBasket.totalizers.find { it.id == "Items" }?.value
                ?: remoteBasket.items.sumOf { it.priceDefinition?.total ?: 0}
            // Per item this is list price times quantity minus the paid total, so 1000 × 2 − 1500
            // = 500, reported as 5.0.
            val savings = remoteBasket.items.sumOf {
                (it.listPrice ?: 0) * it.quantity - (it.priceDefinition?.total ?: 0)
            }
            add(
                BasketPricingEntity(
                    basketId = remoteBasket.orderFormId,
                    amount = toAmount(savings),
                    type = BasketItemInput.SAVING
                )
            )
            add(
                BasketPricingEntity(
                    basketId = remoteBasket.orderFormId,
                    amount = toAmount(totalItems),
                    type = BasketItemInput.SUBTOTAL
                )
            )

            // abs makes the discount amount positive whatever the sign of the totalizer value.
            remoteBasket.totalizers.find { it.id== "Discounts" }?.let {
                add(
                    BasketPricingEntity(
                        basketId = remoteBasket.orderFormId,
                        amount = toAmount(abs(it.value)),
                        type = BasketItemInput.DISCOUNT
                    )
                )
            }

            // The promotion entry carries only the coupon code and no amount.
            remoteBasket.marketingData?.coupon?.let {
                add(
                    BasketPricingEntity(
                        basketId = remoteBasket.orderFormId,
                        promotionCode = it,
                        type = BasketItemInput.PROMOTION
                    )
                )
            }

            remoteBasket.totalizers.find { it.id == "Shipping" }?.let {
                add(
                    BasketPricingEntity(
                        basketId = remoteBasket.orderFormId,
                        amount = toAmount(it.value),
                        type = BasketItemInput.SHIPPING_COST
                    )
                )
            }

            // Only the first payment is read; it feeds both the installment cost and the total.
            val payment = remoteBasket.paymentData.payments.firstOrNull()

            payment?.merchantSellerPayments?.firstOrNull()?.let {
                // Installment cost is added only when the first seller payment has a positive
                // interest rate, as the payment value minus its reference value.
                if (it.interestRate > 0) {
                    add(
                        BasketPricingEntity(
                            basketId = remoteBasket.orderFormId,
                            amount = toAmount(payment.value - payment.referenceValue),
                            type = BasketItemInput.INSTALLMENT_COST
                        )
                    )
                }
            }

            add(
                BasketPricingEntity(
                    basketId = remoteBasket.orderFormId,
                    amount = toAmount(remoteBasket.value),
                    type = BasketItemInput.REFERENCE_PRICE
                )
            )

            // Uses the payment value when a payment exists, otherwise the basket value, so the
            // total can differ from the reference price by what the payment adds.
            add(
                BasketPricingEntity(
                    basketId = remoteBasket.orderFormId,
                    amount = toAmount(payment?.value ?: remoteBasket.value),
                    type = BasketItemInput.TOTAL
                )
            )
        }

    /**
     * A quantity of -1 is sent as 0; every other value passes through unchanged.
     */
    fun createSkuAddRequest(
        skuId: Int,
        quantity: Int
    ) = VTEXAddProductRequest(
        orderItems = listOf(
            VTEXOrderItemRequest(
                id = skuId.toString(),
                quantity = if (quantity == -1) 0 else quantity
            )
        )
    )

    // The caller passes the quantity to send (stored + added) as the second argument; the item is
    // the request's product (the cart item id the repository looks it up by), VTEXOrderItemRequest
    // having no offering field.
    fun createAddProductRequest(request: BasketParams, skuId: Int) = VTEXAddProductRequest(
        orderItems = listOf(
            VTEXOrderItemRequest(
                id = request.productId,
                quantity = skuId,
                seller = request.seller
            )
        )
    )

    fun createCouponRequest(code: String) = VTEXCouponRequest(code)

    /**
     * Divides in Double with no rounding, so 1299 becomes 12.99.
     */
    fun toAmount(amount: Int): Double = amount.toDouble() / 100
}
