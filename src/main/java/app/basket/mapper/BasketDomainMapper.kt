/*
 * Turns a stored basket record (a basket row plus pricing, campaign, product and SLA child lists)
 * into the domain BasketDetail graph. toBasket is the entry point: it hands the pricing lines and
 * campaigns to the list mappers, and each campaign maps its own products and SLAs, passing its
 * name down into every product. Stored pricing types are translated from BasketItemInput to
 * PriceLineType. The class holds no state, so its methods can be called in any order.
 */
package app.basket.mapper

import app.payment.model.BasketItemInput
import basket.BasketCampaign
import basket.BasketCampaignProduct
import basket.BasketCampaignSLA
import basket.BasketDetail
import basket.BasketPricing
import basket.PriceLineType
import basket.detail.BasketCampaignDetailEntity
import basket.detail.BasketDetailEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity
import basket2.BasketPricingEntity
import com.norsania.core.model.enums.ProductAvailabillityStatus
import parser.BooleanFormatter

class BasketDomainMapper {

    /**
     * Builds the whole detail from one entity, and map keeps pricing lines and campaigns in the
     * order they are stored.
     */
    fun toBasket(entity: BasketDetailEntity): BasketDetail {
        return BasketDetail(
            id = entity.basket.id,
            pricings = toPricingLines(entity.pricings),
            campaigns = toCampaigns(entity.campaigns),
            businessType = entity.basket.businessType,
            warningError = entity.basket.warningError
        )
    }

    fun toCampaigns(entities: List<BasketCampaignDetailEntity>): List<BasketCampaign> {
        return entities.map { toCampaign(it) }
    }

    fun toPricingLines(entities: List<BasketPricingEntity>): List<BasketPricing> {
        return entities.map { toPricingLine(it) }
    }

    /**
     * Each listed input value maps to the line type of the same name. Any other input value yields
     * UNKNOWN instead of failing, so every stored line still gets a type.
     */
    fun toPricingType(from: BasketItemInput): PriceLineType {
        return when (from) {
            BasketItemInput.SUBTOTAL -> PriceLineType.SUBTOTAL
            BasketItemInput.SHIPPING_COST -> PriceLineType.SHIPPING_COST
            BasketItemInput.DISCOUNT -> PriceLineType.DISCOUNT
            BasketItemInput.PROMOTION -> PriceLineType.PROMOTION
            BasketItemInput.INSTALLMENT_COST -> PriceLineType.INSTALLMENT_COST
            BasketItemInput.INSTALLMENT_PROMOTION_COST -> PriceLineType.INSTALLMENT_PROMOTION_COST
            BasketItemInput.VOUCHER -> PriceLineType.VOUCHER
            BasketItemInput.SAVING -> PriceLineType.SAVING
            BasketItemInput.TOTAL -> PriceLineType.TOTAL
            else -> PriceLineType.UNKNOWN
        }
    }

    /**
     * Description and amount are copied unchanged, and only the type is translated through
     * toPricingType.
     */
    private fun toPricingLine(entity: BasketPricingEntity) = BasketPricing(
        description = entity.description,
        amount = entity.amount,
        type = toPricingType(entity.type)
    )

    /**
     * For campaign id "5522" the delivery date is dropped to null. A non-null deliveryAmount
     * becomes a SHIPPING_COST line stored in promotion, so an amount of 9.9 gives
     * BasketPricing(amount = 9.9, type = SHIPPING_COST). A null amount leaves promotion null.
     */
    private fun toCampaign(entity: BasketCampaignDetailEntity): BasketCampaign {
        return BasketCampaign(
            id = entity.campaign.id,
            name = entity.campaign.name,
            deliveryDate = if (entity.campaign.id == "5522") null else entity.campaign.deliveryDate,
            promotion = entity.campaign.deliveryAmount?.let {
                BasketPricing(
                    amount = it,
                    type = PriceLineType.SHIPPING_COST
                )
            },
            products = entity.products.toProducts(entity.campaign.name),
            slas = entity.slas.toSlas()
        )
    }

    /**
     * Every product of the campaign receives the same owning campaign name.
     */
    private fun List<BasketCampaignProductEntity>.toProducts(campaignName: String): List<BasketCampaignProduct> {
        return this.map { toProduct(it, campaignName) }
    }

    /**
     * The stored isSelected value goes through BooleanFormatter.parse, and the other SLA fields
     * are copied as they are.
     */
    private fun List<BasketCampaignSLAEntity>.toSlas(): List<BasketCampaignSLA> {
        return this.map {
            BasketCampaignSLA(
                id = it.slaId,
                name = it.name,
                price = it.price,
                deliveryDate = it.deliveryDate,
                isSelected = BooleanFormatter.parse(it.isSelected)
            )
        }
    }

    /**
     * A null productName becomes an empty string. isPremium is true only when campaignId equals
     * "5522", the same id for which toCampaign nulls the delivery date. status is resolved by name
     * through ProductAvailabillityStatus.fromName.
     */
    fun toProduct(entity: BasketCampaignProductEntity, campaignName: String): BasketCampaignProduct {
        return BasketCampaignProduct(
            productId = entity.productId,
            productName = entity.productName.orEmpty(),
            categoryId = entity.categoryId,
            categoryName = entity.categoryName,
            campaignId = entity.campaignId,
            size = entity.size,
            color = entity.color,
            quantity = entity.quantity,
            maxQuantity = entity.maxQuantity,
            variationId = entity.variationId,
            variationName = entity.variationName,
            pricePvp = entity.pricePvp,
            price = entity.price,
            imageUrl = entity.imageUrl,
            isPremium = "5522" == entity.campaignId,
            campaignName = campaignName,
            sellerId = entity.sellerId,
            sellerName = entity.sellerName,
            status = ProductAvailabillityStatus.fromName(entity.status)
        )
    }

}
