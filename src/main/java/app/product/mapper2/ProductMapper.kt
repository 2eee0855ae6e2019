/*
 * Builds a ProductItemState from a FlashsaleProduct, hands each size to VariationMapper and reads
 * display strings through ResourcesProvider. It also maps sort choices to labeled SortOption
 * entries. The shown brand falls back to the campaign name. The stock count is kept only within
 * 1..5, and model measurements, when present, are appended to the description as HTML.
 */
package app.product.mapper2

import app.buttons.ButtonOptions
import app.buttons.ActionButtonState
import app.di5.SortOptionType
import app.product3.ProductItemState
import app.model.enums.Gender
import com.norsania.br.R
import com.norsania.domain.models.catalog.SortOption
import flashsale.FlashsaleModelMeasures
import flashsale.FlashsaleProduct
import resources.ResourcesProvider
import ui.graphics.UiText

class ProductMapper(
    private val resourcesProvider: ResourcesProvider,
    private val variationMapper: VariationMapper,
) {
    /**
     * Falls back to campaignName when the brand has no characters.
     */
    private fun resolveDescription(product: FlashsaleProduct): String {
        val value = product.brand.takeIf { it.isNotEmpty() }
        return value ?: product.campaignName
    }

    /**
     * Only products with positive stock get the short add-to-cart button, and the rest get null.
     */
    private fun briteRiaButton(product: FlashsaleProduct) =
        if (product.stockLeft > 0) {
            ActionButtonState(
                title = UiText.ResourceText(R.string.product_detail_add_to_cart_short),
                tagName = "button_fast_buy",
                type = ButtonOptions.Primary,
            )
        } else {
            null
        }

    private fun sortLabel(sortOrder: SortOptionType) =
        when (sortOrder) {
            SortOptionType.None -> resourcesProvider.getString(R.string.common_filters_recommended)
            SortOptionType.Ascending -> resourcesProvider.getString(R.string.common_filters_ascending)
            SortOptionType.Descending -> resourcesProvider.getString(R.string.common_filters_descending)
            SortOptionType.Discount -> resourcesProvider.getString(R.string.common_filters_discount)
        }

    /**
     * The enum id serves as both the string value and the position, so an option with id 2 gets
     * value "2" and position 2.
     */
    fun toSortOption(sortOrder: SortOptionType) =
        SortOption(
            name = sortLabel(sortOrder),
            value = sortOrder.id.toString(),
            position = sortOrder.id,
        )

    /**
     * A stock count of 3 stays 3, while 0 or 12 give null. stripHtml affects only the name, never
     * the description.
     */
    fun toProduct(
        product: FlashsaleProduct,
        stripHtml: Boolean = false,
    ) = ProductItemState(
        complementaryUUID = product.complementaryUuid,
        productId = product.sku,
        campaignId = product.campaignId,
        categoryId = product.categoryId,
        campaignName = product.campaignName,
        brand = resolveDescription(product),
        name = if (stripHtml) product.name.stripHtml() else product.name,
        description = product.description.appendModelInfo(product.modelMeasures),
        info = product.info,
        isLuxury = product.isLuxury,
        stockLeft = product.stockLeft.takeIf { it in 1..5 },
        isOutOfStock = product.isOutOfStock,
        button = briteRiaButton(product),
        promoTag = null,
        variations = product.sizes.map { variationMapper.toVariation(product, it) },
    )

    /**
     * After two <BR> breaks, appends the size line, then height, bust, waist and hips, each ending
     * in <BR>. Only the FEMALE gender code picks the female placeholder, and every other code
     * takes the male one.
     */
    private fun String.appendModelInfo(measures: FlashsaleModelMeasures?): String {
        if (measures == null) return this

        val height = resourcesProvider.getString(R.string.product_detail_model_height, measures.height)
        val bust = resourcesProvider.getString(R.string.product_detail_model_bust, measures.bust)
        val waist = resourcesProvider.getString(R.string.product_detail_model_waist, measures.waist)
        val hips = resourcesProvider.getString(R.string.product_detail_model_hips, measures.hips)
        val placeholder =
            if (measures.gender == Gender.FEMALE.code) {
                R.string.product_detail_model_size_female_placeholder
            } else {
                R.string.product_detail_model_size_male_placeholder
            }

        return "$this<BR><BR>${resourcesProvider.getString(placeholder, measures.size)}<BR>" +
            "$height<BR>$bust<BR>$waist<BR>$hips<BR>"
    }

    /**
     * Removes everything from a < to the next >, so "<b>Blusa</b>" becomes "Blusa". A lone <
     * without a closing > stays in place.
     */
    private fun String.stripHtml(): String {
        val regex = Regex("<[^>]*>")
        return regex.replace(this, "")
    }
}
