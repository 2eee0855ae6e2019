/*
 * Converts a remote basket summary response into rows for storage: one BasketEntity, campaign
 * rows, a flat product list and an ordered list of pricing lines, all keyed by the basket id the
 * caller passes in. Money values arrive as formatted price strings and go through PriceParser,
 * ship dates go through the injected DateFormatter, and image paths are prefixed with baseUrl. It
 * also maps a page source to a channel code and filters result codes down to a fixed set. Only the
 * constructor values are kept, so the methods do not depend on call order.
 */
package app.basket.mapper

import app.payment.model.BasketItemInput
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketEntity
import basket2.BasketPricingEntity
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.basket.BasketSummaryDataRemote
import com.norsania.remote.model.basket.MarketingPromotionRemote
import com.norsania.remote.model.basket.OrderCampaignRemote
import com.norsania.remote.model.basket.OrderProductRemote
import com.norsania.norsania.ui.common.date.DateFormatter
import member2.BasicBasket
import app.price.PriceParser
import basket.BasketParams
import kotlin.math.absoluteValue

/**
 * baseUrl is prefixed onto product image paths, and dateFormatter renders both campaign ship
 * dates.
 */
class BasketMapper2(
    private val baseUrl: String,
    private val dateFormatter: DateFormatter,
) {

    /**
     * A missing basketId becomes an empty string, and remainingTime comes from basicBasket rather
     * than the summary. numItems sums ordered quantities across every product of every campaign:
     * campaigns whose products order 2 and 1, and 3, give 6. businessType is always FLASH_SALES,
     * and warningError keeps only the codes that validateMessageCode accepts.
     */
    fun toBasket(
        from: BasketSummaryDataRemote,
        basicBasket: BasicBasket
    ): BasketEntity {
        return BasketEntity(
            id = from.basketId.orEmpty(),
            remainingTime = basicBasket.remainingTime,
            numItems = from.orderCampaigns.sumOf { campaign -> campaign.products.sumOf { it.ordlineQuantityOrdered } },
            businessType = BusinessType.FLASH_SALES,
            warningError = validateMessageCode(from.resultCode)
        )
    }

    /**
     * The caller supplies basketId so that campaign rows carry the same id as the basket row.
     */
    fun toCampaigns(basketId: String, from: BasketSummaryDataRemote): List<BasketCampaignEntity> {
        return from.orderCampaigns.map { toCampaign(basketId, it) }
    }

    /**
     * deliveryDate is a single range string, formatted estimatedShipDate + " - " + formatted
     * estimatedMaxShipDate. deliveryAmount is parsed only when present, otherwise it stays null.
     */
    private fun toCampaign(basketId: String, remote: OrderCampaignRemote): BasketCampaignEntity {
        return BasketCampaignEntity(
            id = remote.pK.toString(),
            basketId = basketId,
            name = remote.name.orEmpty(),
            deliveryDate = dateFormatter.format(remote.estimatedShipDate).plus(" - ")
                .plus(dateFormatter.format(remote.estimatedMaxShipDate)),
            deliveryAmount = remote.deliveryAmount?.let { PriceParser.parse(it) }
        )
    }

    private fun toProduct(remote: OrderProductRemote): BasketCampaignProductEntity {
        // Every "tn1.jpg" in the path is replaced with "ab1.jpg" and baseUrl is prefixed. A null
        // path gives an empty string.
        val imageUrl = remote.prodfImgpath?.let { baseUrl + it.replace("tn1.jpg", "ab1.jpg") }.orEmpty()
        // maxQuantity comes from the availability matching the product's web size, or 0 when none
        // matches. pricePvp is null when the string is exactly "R$ 0,00". Both variationName and
        // productName come from ordlineDescription, and status is always "AVAILABLE".
        return BasketCampaignProductEntity(
            variationId = remote.ordlinePK.toString(),
            variationName = remote.ordlineDescription.orEmpty(),
            campaignId = remote.ordlineFKCampaignPK.toString(),
            categoryId = remote.ordlineFKWcategoryPK.toString(),
            size = remote.prodfWebsize.orEmpty(),
            quantity = remote.ordlineQuantityOrdered,
            maxQuantity = remote.getAvailabilityByProdfWebSize()?.quantity ?: 0,
            productId = remote.ordlineFKProductPK.toString(),
            productName = remote.ordlineDescription.orEmpty(),
            pricePvp = remote.pricePvp.takeIf { it != "R\$ 0,00" }?.let { PriceParser.parse(it) },
            price = PriceParser.parse(remote.ordlineTotal),
            imageUrl = imageUrl,
            status = "AVAILABLE"
        )
    }

    /**
     * Flattens the products of every campaign into one list in campaign order. After this, only
     * each product's campaignId links it back to its campaign.
     */
    fun toProducts(from: BasketSummaryDataRemote): List<BasketCampaignProductEntity> {
        return from.orderCampaigns.map { campaign ->
            campaign.products
                .map { toProduct(it) }
        }.flatten()
    }

    /**
     * Lines are appended in a fixed order: saving, subtotal, shipping, promotions, installment,
     * installment promotion, voucher, total. Each optional line is added only when its field is
     * non-null. The TOTAL line is always added, even when orderPricing is null, in which case
     * PriceParser.parse receives null.
     */
    fun toPricingLines(basketId: String, summary: BasketSummaryDataRemote): List<BasketPricingEntity> {
        return mutableListOf<BasketPricingEntity>().apply {
            summary.orderPricing?.saveAmount?.let {
                add(
                    BasketPricingEntity(
                        basketId = basketId,
                        amount = PriceParser.parse(it),
                        type = BasketItemInput.SAVING
                    )
                )
            }

            summary.orderPricing?.subtotal?.let {
                add(
                    BasketPricingEntity(
                        basketId = basketId,
                        amount = PriceParser.parse(it),
                        type = BasketItemInput.SUBTOTAL
                    )
                )
            }

            summary.orderPricing?.deliveryCost?.let {
                add(
                    BasketPricingEntity(
                        basketId = basketId,
                        amount = PriceParser.parse(it),
                        type = BasketItemInput.SHIPPING_COST
                    )
                )
            }

            addAll(toPromotionLines(basketId, summary.marketingPromotions))

            // Installment lines, like the one after this, are skipped when the value is exactly
            // "R$ 0,00", so a zero charge produces no line.
            summary.orderPricing?.installmentCost?.takeIf { it != "R\$ 0,00" }?.let {
                add(
                    BasketPricingEntity(
                        basketId = basketId,
                        amount = PriceParser.parse(it),
                        type = BasketItemInput.INSTALLMENT_COST
                    )
                )
            }

            summary.orderPricing?.installmentPromotionCost?.takeIf { it != "R\$ 0,00" }?.let {
                add(
                    BasketPricingEntity(
                        basketId = basketId,
                        amount = PriceParser.parse(it),
                        type = BasketItemInput.INSTALLMENT_PROMOTION_COST
                    )
                )
            }

            // The voucher is stored as an absolute value, so a parsed -10 is stored as 10.
            summary.orderPricing?.voucher?.let {
                add(
                    BasketPricingEntity(
                        basketId = basketId,
                        amount = PriceParser.parse(it).absoluteValue,
                        type = BasketItemInput.VOUCHER
                    )
                )
            }

            add(
                BasketPricingEntity(
                    basketId = basketId,
                    amount = PriceParser.parse(summary.orderPricing?.amount),
                    type = BasketItemInput.TOTAL
                )
            )
        }
    }

    /**
     * Produces one PROMOTION line per promotion, in list order. A null description becomes an
     * empty string, and each discount is stored as an absolute value.
     */
    fun toPromotionLines(
        basketId: String,
        promotions: List<MarketingPromotionRemote>
    ): List<BasketPricingEntity> {
        return promotions.map {

            BasketPricingEntity(
                basketId = basketId,
                description = it.description.orEmpty(),
                amount = PriceParser.parse(it.discount).absoluteValue,
                promotionCode = it.promotionCode,
                type = BasketItemInput.PROMOTION
            )
        }
    }

    /**
     * PDP and CATALOG_PDP give "10", while PLP and CATALOG_PLP give "20". Any other source,
     * including null, gives an empty string.
     */
    fun toChannelCode(source: BasketParams.PageSource?): String {
        return when (source) {
            BasketParams.PageSource.PDP,
            BasketParams.PageSource.CATALOG_PDP -> {
                "10"
            }

            BasketParams.PageSource.PLP,
            BasketParams.PageSource.CATALOG_PLP -> {
                "20"
            }

            else -> ""
        }
    }


    /**
     * Returns the code unchanged only when it is one of the thirteen listed codes. Any other
     * value, including null, gives null, which toBasket stores as warningError.
     */
    fun validateMessageCode(code: String?): String? {
        return when (code) {
            "msg0100400"
            , "msg0150030"
            , "msg0150031"
            , "msg0200021"
            , "msg0250010"
            , "msg0250020"
            , "msg0250021"
            , "msg0250022"
            , "msg0250023"
            , "msg0250032"
            , "msg0250033"
            , "msg0250041"
            , "msg0320003" -> code

            else -> null
        }
    }

    companion object

}
