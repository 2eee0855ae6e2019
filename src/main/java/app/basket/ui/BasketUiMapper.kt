/*
 * Converts basket domain data (price lines, campaigns and their products, the premium membership
 * offer and error codes) into Compose-ready UI state objects. The mapper holds only a
 * ResourcesProvider. It resolves strings eagerly where AnnotatedStrings are built and looks up
 * error messages; other text is left as UiText resources for the UI to resolve. Campaign mapping
 * fans out: toCampaignModels maps each campaign, and each campaign maps its products and its
 * optional promotion price line through toPricingModel. The order-summary methods take the full
 * price-line list, pulling TOTAL and SAVING into the total state and turning the remaining lines
 * into display rows.
 */
package app.basket.ui

import app.basket.banner.PremiumBasketBannerState
import basket.BasketCampaign
import basket.BasketCampaignProduct
import basket.BasketPricing
import basket.PriceLineType
import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import basket.campaign.ui.UIBasketCampaignState
import com.norsania.br.R
import com.norsania.core.model.enums.ProductAvailabillityStatus
import formatter.ProductNameFormatter
import androidx.compose.ui.graphics.Color
import app.ui.product.UIProductImageState as ProductImageState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import basket.BasketParams
import price.toPriceString
import app.basket.pricing.BasketPricingState
import app.basket.product.UIBasketCampaignProductState
import basket.quantity.BasketQuantitySelectorState
import resources.ResourcesProvider
import app.ui.theme.ColorPalette
import ui.basket.total.UIBasketTotalState as BasketTotalState
import ui.graphics.UiText
import androidx.compose.ui.text.style.TextDecoration

/**
 * The only field is the injected provider, so the mapping methods keep no state between calls and
 * can be called in any order.
 */
class BasketUiMapper(
    private val resourcesProvider: ResourcesProvider,
) {

    /* Pricing Model */

    private fun BasketPricing.toPricingColor(): Color {
        // Reductions (voucher, promotion, discount) get palette colour Q, and every other line
        // type, including subtotal and shipping, is drawn black; toPricingItems uses this colour
        // for both the label and the value.
        return when (type) {
            PriceLineType.VOUCHER,
            PriceLineType.PROMOTION,
            PriceLineType.DISCOUNT -> Color(ColorPalette.getColorQ().toULong())
            else -> Color.Black
        }
    }

    /**
     * Known line types map to string resources, with VOUCHER using the shipping-gift text; any
     * other type, such as PROMOTION or SAVING, falls back to the line's own description text.
     */
    fun toPricingLabel(pricing: BasketPricing): UiText {
        return when (pricing.type) {
            PriceLineType.SUBTOTAL -> UiText.ResourceText(R.string.basket_subtotal)
            PriceLineType.SHIPPING_COST -> UiText.ResourceText(R.string.basket_shipping_costs)
            PriceLineType.INSTALLMENT_COST -> UiText.ResourceText(R.string.basket_installments_cost)
            PriceLineType.DISCOUNT -> UiText.ResourceText(R.string.order_detail_discounts)
            PriceLineType.VOUCHER -> UiText.ResourceText(R.string.basket_shipping_gift)
            else -> UiText.LiteralText(pricing.description)
        }
    }

    fun toPricingModel(pricing: BasketPricing): BasketPricingState {
        val descriptionText = when (pricing.type) {
            // Only shipping lines swap their description for a resource: a positive amount shows
            // the shipping-costs text, and zero or less shows the free-shipping text.
            PriceLineType.SHIPPING_COST -> {
                when (pricing.amount > 0) {
                    true -> UiText.ResourceText(R.string.basket_shipping_costs)
                    else -> UiText.ResourceText(R.string.basket_free_shipping_costs)
                }
            }
            else -> UiText.LiteralText(pricing.description)
        }

        val descriptionFontWeight = when (pricing.amount > 0.0) {
            true -> FontWeight.Medium
            else -> FontWeight.Bold
        }

        val descriptionColor = when (pricing.amount > 0.0) {
            true -> Color.Black
            else -> Color(ColorPalette.getColorI().toULong())
        }

        // The amount is formatted even when it is zero, so the struck-through value still shows a
        // price.
        val text = UiText.LiteralText(pricing.amount.toPriceString())

        val color = when (pricing.amount > 0.0) {
            true -> Color.Black
            else -> Color.DarkGray
        }

        val decoration = when (pricing.amount > 0.0) {
            true -> TextDecoration.None
            else -> TextDecoration.LineThrough
        }

        return BasketPricingState(
            description = descriptionText,
            descriptionColor = descriptionColor,
            descriptionWeight = descriptionFontWeight,
            value = text,
            valueColor = color,
            valueTextDecoration = decoration
        )
    }

    /* Campaign Model */

    fun toProductModel(product: BasketCampaignProduct, isPlaceHolder: Boolean): UIBasketCampaignProductState {
        // isPlaceHolder decides which quantity control is set: when true, quantitySelector is
        // filled and quantityTag is null; when false, only quantityTag carries the quantity.
        // Missing variation, product and category IDs become empty strings.
        return UIBasketCampaignProductState(
            description = UiText.LiteralText(ProductNameFormatter.format(product.productName)),
            oldPrice = product.getOldPriceOrNull(),
            price = UiText.LiteralText(product.price.toPriceString()),
            image = toProductStatus(product),
            quantitySelector = product.getQuantitySelectorOrNull(isPlaceHolder),
            quantityTag = product.getQuantityOrNull(isPlaceHolder),
            stockId = product.variationId.orEmpty(),
            productId = product.productId.orEmpty(),
            categoryId = product.categoryId.orEmpty(),
            campaignName = product.campaignName,
            campaignId = product.campaignId,
            warningMessage = product.getWarningTextOrNull()
        )
    }

    /**
     * This is the inverse condition of getQuantitySelectorOrNull, so exactly one of the two
     * quantity fields is non-null for any product.
     */
    private fun BasketCampaignProduct.getQuantityOrNull(isPlaceHolder: Boolean): Int? {
        return when (!isPlaceHolder) {
            true -> quantity
            else -> null
        }
    }

    /**
     * Premium products are capped at one unit whatever maxQuantity says, and the selector is
     * disabled for any status other than AVAILABLE, such as WITHOUT_STOCK or CANNOT_BE_DELIVERED.
     */
    private fun BasketCampaignProduct.getQuantitySelectorOrNull(isPlaceHolder: Boolean): BasketQuantitySelectorState? {
        return when (isPlaceHolder) {
            true -> BasketQuantitySelectorState(
                max = if (isPremium) 1 else maxQuantity,
                selected = quantity,
                enabled = status == ProductAvailabillityStatus.AVAILABLE
            )
            else -> null
        }
    }

    /**
     * Premium products show the local premium drawable instead of their image URL and keep
     * ProductImageState's other defaults.
     */
    fun toProductStatus(product: BasketCampaignProduct): ProductImageState {
        return when (product.isPremium) {
            true -> ProductImageState(image = R.drawable.ic_premium)
            else -> {
                val available = product.status == ProductAvailabillityStatus.AVAILABLE
                // Only WITHOUT_STOCK gets overlay text; other non-available statuses are greyed
                // out through enabled = false but carry no overlay.
                val outOfStockText = if (product.status == ProductAvailabillityStatus.WITHOUT_STOCK) {
                    UiText.ResourceText(R.string.product_out_of_stock)
                } else {
                    null
                }
                ProductImageState(image = product.imageUrl, enabled = available, overlayText = outOfStockText)
            }
        }
    }

    /**
     * CANNOT_BE_DELIVERED is the only status that produces a warning message for the product.
     */
    private fun BasketCampaignProduct.getWarningTextOrNull(): UiText? {
        return when (status) {
            ProductAvailabillityStatus.CANNOT_BE_DELIVERED -> UiText.ResourceText(R.string.product_not_available_delivery)
            else -> null
        }
    }

    // The retail price is only shown when it differs from the current price
    private fun BasketCampaignProduct.getOldPriceOrNull(): UiText.LiteralText? {
        // A null pricePvp gives null, and a pricePvp equal to price gives null; otherwise pricePvp
        // is converted to Double and formatted.
        return pricePvp
            ?.let { pvp ->
                when {
                    price == pvp -> null
                    else -> pvp
                }
            }
            ?.let { pvp -> UiText.LiteralText(pvp.toDouble().toPriceString()) }
    }

    /**
     * Defaults to isPlaceHolder = false, so direct callers get quantity tags, while
     * toCampaignModels passes true. A null promotion leaves the promotion field null.
     */
    fun toCampaignModel(campaign: BasketCampaign, isPlaceHolder: Boolean = false): UIBasketCampaignState {
        return UIBasketCampaignState(
            name = UiText.LiteralText(campaign.name),
            id = campaign.id,
            deliveryDate = campaign.getDeliveryDateText(),
            promotion = campaign.promotion
                ?.let { pricing -> toPricingModel(pricing) },
            products = campaign.products
                .map { product -> toProductModel(product, isPlaceHolder) },
        )
    }

    /**
     * Returns null when the campaign has no delivery date. Otherwise the resolved label is bold,
     * followed by a space and the raw date string appended unchanged.
     */
    private fun BasketCampaign.getDeliveryDateText(): AnnotatedString? {
        return deliveryDate?.let { deliveryDate ->
            buildAnnotatedString {
                val deliveryDateSpan = SpanStyle(fontWeight = FontWeight.Bold)
                withStyle(deliveryDateSpan) {
                    append(resourcesProvider.getString(R.string.common_deliverydate_text))
                }
                append(" ")
                append(deliveryDate)
            }
        }
    }

    /**
     * Every campaign in the list is mapped as a placeholder, so all of its products get quantity
     * selectors rather than quantity tags.
     */
    fun toCampaignModels(campaigns: List<BasketCampaign>): List<UIBasketCampaignState> {
        return campaigns.map { campaign -> toCampaignModel(campaign, isPlaceHolder = true) }
    }

    /* PremiumBanner Model */

    fun premiumMembership(): BasketParams {
        // The same premium ID fills the product, seller and campaign IDs, and the premium name the
        // brand name.
        return BasketParams(
            productId = PREMIUM_MEMBERSHIP_ID,
            brandName = PREMIUM_MEMBERSHIP_NAME,
            seller = PREMIUM_MEMBERSHIP_ID,
            campaignId = PREMIUM_MEMBERSHIP_ID
        )
    }

    fun premiumBannerState(): PremiumBasketBannerState {
        // The message joins a plain first string, a space, a bold second string formatted with the
        // fixed membership price, and a closing full stop.
        return PremiumBasketBannerState(
            title = UiText.ResourceText(R.string.premium_t1),
            message = buildAnnotatedString {
                append(resourcesProvider.getString(R.string.premium_basket_banner_message_1))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(resourcesProvider.getString(R.string.premium_basket_banner_message_2, PREMIUM_MEMBERSHIP_PRICE.toPriceString()))
                }
                append(".")
            },
            button = NorsaniaButtonState(
                title = UiText.ResourceText(R.string.premium_basket_banner_button_name),
                tagName = "button_add_to_cart",
                type = ButtonOptions.Primary,
            )
        )
    }

    /* Order Summary Model */

    fun withPricingSummary(
        state: BasketTotalState,
        pricings: List<BasketPricing>
    ): BasketTotalState {
        // savingValue is set only when the first SAVING line has a positive amount, otherwise
        // null; a missing TOTAL line yields an empty totalValue rather than null. Only the first
        // line of each type is read.
        return state.copy(
            savingValue = pricings
                .firstOrNull { item -> item.type == PriceLineType.SAVING }
                ?.takeIf { item -> item.amount > 0.0 }
                ?.displayAmount(),
            totalValue = pricings
                .firstOrNull { item -> item.type == PriceLineType.TOTAL }
                ?.displayAmount()
                .orEmpty()
        )
    }

    /**
     * TOTAL and SAVING are excluded because withPricingSummary shows them, then lines with a
     * non-positive amount, an empty displayAmount or an UNKNOWN type are dropped. For example, a
     * DISCOUNT of 5.0 becomes a row in colour Q, while a SHIPPING_COST of 0.0 is dropped here,
     * unlike toPricingModel, which shows it as free.
     */
    fun toPricingItems(orderPricing: List<BasketPricing>): List<BasketPricingState> {
        return orderPricing
            .filterNot { pricing ->
                listOf(PriceLineType.TOTAL, PriceLineType.SAVING).contains(pricing.type)
            }
            .mapNotNull { pricing ->
                pricing.takeIf {
                    item -> item.amount > 0.0 && item.displayAmount().isNotEmpty()
                }
                    ?.takeUnless { item -> item.type == PriceLineType.UNKNOWN }
                    ?.let { item ->
                        BasketPricingState(
                            description = toPricingLabel(item),
                            descriptionColor = item.toPricingColor(),
                            value = UiText.LiteralText(item.displayAmount()),
                            valueColor = item.toPricingColor(),
                        )
                    }
            }
    }

    /* Error Model */

    fun toErrorMessage(errorCodeString: String): UiText? {
        val errorMessage = resourcesProvider.getErrorMessage(errorCode = errorCodeString)

        // An empty string from the provider means no message for this code, and the caller gets
        // null instead of blank text.
        return when (errorMessage.isNotEmpty()) {
            true -> UiText.LiteralText(errorMessage)
            else -> null
        }
    }

    /**
     * Fixed values for the premium membership; the ID and name fill premiumMembership's params,
     * and the price is formatted into the banner message.
     */
    companion object {
        private const val PREMIUM_MEMBERSHIP_ID = "5522"
        private const val PREMIUM_MEMBERSHIP_NAME = "Premium"
        private const val PREMIUM_MEMBERSHIP_PRICE = 0.44

    }

}
