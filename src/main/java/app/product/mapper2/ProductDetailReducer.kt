/*
 * Produces updated copies of the flash-sale product detail state, and each state method returns
 * state.copy with some fields replaced. updateWithProduct fills the product-wide fields and size
 * selectors from a ProductItemState. updateVariants then re-derives quantity, selection and stock
 * badge for another variation while keeping the existing selector list. The with* methods each set
 * separate fields, and toCampaignVariation turns a chosen variation into basket parameters.
 */
package app.product.mapper2

import app.buttons.ActionButtonState
import app.flashsale.detail.UIFlashsaleProductDetailState as FlashSaleProductDetailState
import app.product.mapper.SelectorItemMapper
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.torrotia.productdetail.UIProductImages as ProductImages
import app.time.toLegacyDate
import basket.BasketParams
import size.recommendation.CalmeLia
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import flashsale.FlashsaleProduct
import com.norsania.norsania.ui.common.date.HumanFormatter
import resources.ResourcesProvider
import quantityselector.QuantitySelectorState
import app.calmelia.SizeRecommendedBoxState
import ui.graphics.UiText
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class ProductDetailReducer(
    private val humanFormatter: HumanFormatter,
    private val uiProductSelectorMapper: SelectorItemMapper,
    private val resourceProvider: ResourcesProvider,
) {
    /**
     * Case-sensitive match against the selected variation's option; a null selection matches
     * nothing.
     */
    private fun matchesValue(
        it: String,
        value: ProductVariationState?,
    ) = it == value?.option

    /**
     * A variation whose maxQuantity is zero is disabled.
     */
    private fun hasNoUnits(
        it: String,
        product: ProductVariationState,
    ) = product.maxQuantity == 0

    /**
     * Every selector starts at 1 with a floor of 1, and the variation's stock limit sets the max.
     */
    private fun quantitySelector(maxQuantity: Int) =
        QuantitySelectorState(
            selected = 1,
            max = maxQuantity,
            min = 1,
        )

    /**
     * Splits seconds into whole days plus leftover hours and minutes and drops the seconds: 90061
     * s gives 1 day, 25 % 24 = 1 hour and 1501 % 60 = 1 minute, so "1d 1h 1m".
     */
    private fun formatDuration(totalSeconds: Long): String {
        val days = TimeUnit.SECONDS.toDays(totalSeconds)
        val hours = TimeUnit.SECONDS.toHours(totalSeconds) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60

        return String.format(
            Locale.getDefault(),
            "%dd %dh %dm",
            days,
            hours,
            minutes,
        )
    }

    /**
     * The formatter takes a Calendar, so the LocalDate is converted to a legacy Date first.
     */
    private fun formatDate(date: LocalDate): String =
        humanFormatter.format(
            Calendar
                .getInstance()
                .apply { setTime(date.toLegacyDate()) },
        )

    /**
     * Exactly 1 unit uses a singular string, 2 to 5 use the plural string with the count as
     * argument, and above 5 there is no badge. A maxQuantity of 0 or less also falls into the <= 5
     * branch.
     */
    private fun ProductVariationState.unitsRemainingBadge(): UiText? =
        when {
            maxQuantity == 1 -> UiText.ResourceText(resId = R.string.product_units_remaining_1)
            maxQuantity <= 5 ->
                UiText.ResourceText(
                    resId = R.string.product_units_remaining,
                    maxQuantity,
                )

            else -> null
        }

    /**
     * Without CalmeLia data there is no box, and the fitting-room button is created only when
     * fittingRoomUrl is non-null.
     */
    fun buildProvadorBadge(calmeLia: CalmeLia?): SizeRecommendedBoxState? {
        calmeLia ?: return null
        return SizeRecommendedBoxState(
            fittingRoomButton =
                calmeLia.fittingRoomUrl?.run {
                    ActionButtonState(
                        title = UiText.ResourceText(resId = R.string.provador),
                    )
                },
            sizeRecommended = calmeLia.recommendedSize,
        )
    }

    /**
     * With no selected variation, zoom images fall back to the product's own selected variation,
     * the quantity max falls back to 1, and no stock badge is shown. Each distinct option
     * variation becomes a size selector whose flags come from matchesValue and hasNoUnits.
     */
    fun updateWithProduct(
        state: FlashSaleProductDetailState,
        product: ProductItemState,
        selectedProductVariationState: ProductVariationState?,
    ) = state
        .copy(
            selectedVariationState = selectedProductVariationState,
            name = product.name,
            brand = product.brand,
            description = product.description,
            deliveredBy = resourceProvider.getString(R.string.delivered_by, "Acme"),
            zoomImages =
                ProductImages(
                    urls = selectedProductVariationState?.zoomImages ?: product.selectedVariation.zoomImages,
                ),
            quantity =
                quantitySelector(
                    maxQuantity = selectedProductVariationState?.maxQuantity ?: 1,
                ),
            outOfStock = product.isOutOfStock,
            stockLeft = selectedProductVariationState?.unitsRemainingBadge(),
            sizeVariations =
                product.distinctOptionVariations
                    .map { variation ->
                        uiProductSelectorMapper.toSizeSelector(
                            from = variation,
                            isSelected = { matchesValue(it, selectedProductVariationState) },
                            isDisabled = {
                                hasNoUnits(it, variation)
                            },
                        )
                    },
        )

    /**
     * Changes only the variation-dependent fields. This match ignores case, unlike matchesValue,
     * so a selector named "m" is selected for option "M". A null variation deselects every
     * selector. Zoom URLs are re-wrapped from the current state, not reloaded from the variation.
     */
    fun updateVariants(
        state: FlashSaleProductDetailState,
        variation: ProductVariationState?,
    ) = state.copy(
        quantity = quantitySelector(maxQuantity = variation?.maxQuantity ?: 1),
        zoomImages = ProductImages(urls = state.zoomImages.urls),
        sizeVariations =
            state.sizeVariations.map {
                it.copy(
                    selected = it.name.equals(variation?.option, ignoreCase = true),
                )
            },
        stockLeft = variation?.unitsRemainingBadge(),
    )

    /**
     * The source page is always PDP and the business type is always flash sales.
     */
    fun toCampaignVariation(
        variation: ProductVariationState,
        campaignId: String,
        quantity: Int,
    ): BasketParams =
        BasketParams(
            productId = variation.variationId,
            campaignId = campaignId,
            quantity = quantity,
            businessType = BusinessType.FLASH_SALES,
            channel = BasketParams.PageSource.PDP,
            seller = variation.sellerId,
        )

    /**
     * Null texts become empty strings.
     */
    fun withTexts(
        state: FlashSaleProductDetailState,
        title: String?,
        subtitle: String?,
    ): FlashSaleProductDetailState =
        state.copy(
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty(),
        )

    /**
     * Out-of-stock products get a different title and tag name, and only these two fields of the
     * action button change.
     */
    fun withBuyButton(
        state: FlashSaleProductDetailState,
        product: FlashsaleProduct,
    ): FlashSaleProductDetailState {
        val title =
            if (product.isOutOfStock) {
                UiText.ResourceText(R.string.product_detail_buy_button_out_stock)
            } else {
                UiText.ResourceText(R.string.product_detail_buy_button)
            }
        val tag = if (product.isOutOfStock) "button_see_other_products" else "button_add_to_cart"
        return state.copy(
            actionButton = state.actionButton.copy(title = title, tagName = tag),
        )
    }

    /**
     * Treats the duration as seconds and shows it as literal, unlocalized text.
     */
    fun withDuration(
        state: FlashSaleProductDetailState,
        duration: Int,
    ) = state.copy(
        campaignRemainingTime = UiText.LiteralText(formatDuration(duration.toLong())),
    )

    fun withDateRange(
        state: FlashSaleProductDetailState,
        start: LocalDate,
        end: LocalDate,
    ): FlashSaleProductDetailState =
        state.copy(deliveryDates = "${formatDate(start)} - ${formatDate(end)}")
}
