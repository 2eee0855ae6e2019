/*
 * Turns brand, size and price-range lists into flash-sale filter values and filter groups. Private
 * builders wrap one entry as a FilterValue tagged BRAND, SIZE or PRICE. The *Options methods mark
 * every entry selected, while the *Filter methods wrap the entries in a FlashsaleProductFilter
 * with a resource title and a random key. Each path drops duplicates by name or label and keeps
 * the first one.
 */
package app.product.mapper2

import app.product.BrandFilter
import app.product.NamedEntity
import app.product.ProductPriceRange as PriceRange
import flashsale.filter.FilterType
import flashsale.filter.FlashsaleProductFilterValue as FilterValue
import flashsale.filter.FlashsaleProductFilter
import com.norsania.br.R
import ui.graphics.UiText
import java.util.UUID

class FilterMapper {
    /**
     * A non-positive bound becomes an empty side: from=50, to=0 gives "50:", and from=0, to=200
     * gives ":200".
     */
    private fun priceKey(customPrice: PriceRange): String {
        val min = if (customPrice.from > 0) customPrice.from.toString() else ""
        val max = if (customPrice.to > 0) customPrice.to.toString() else ""
        return "$min:$max"
    }

    private fun brandOption(
        brand: BrandFilter,
        isSelected: Boolean,
    ): FilterValue =
        FilterValue(
            name = brand.name,
            value = brand.name,
            selected = isSelected,
            type = FilterType.BRAND,
        )

    private fun sizeOption(
        size: NamedEntity,
        isSelected: Boolean,
    ): FilterValue =
        FilterValue(
            name = size.name,
            value = size.name,
            selected = isSelected,
            type = FilterType.SIZE,
        )

    /**
     * Only price has a value that differs from its display label; that value is the priceKey
     * string.
     */
    private fun priceOption(
        price: PriceRange,
        isSelected: Boolean,
    ): FilterValue =
        FilterValue(
            name = price.label,
            value = priceKey(price),
            selected = isSelected,
            type = FilterType.PRICE,
        )

    fun brandOptions(brands: List<BrandFilter>): List<FilterValue> =
        brands
            .distinctBy { it.name }
            .map { brandOption(it, isSelected = true) }

    /**
     * Deduplicates on label, so ranges that share a label but have different bounds collapse to
     * the first.
     */
    fun priceOptions(prices: List<PriceRange>): List<FilterValue> =
        prices
            .distinctBy { it.label }
            .map { priceOption(it, isSelected = true) }

    fun sizeOptions(sizes: List<NamedEntity>): List<FilterValue> =
        sizes
            .distinctBy { it.name }
            .map { sizeOption(it, isSelected = true) }

    /**
     * A new random UUID on each call means repeated builds never share a key, and the predicate
     * decides selection per brand name.
     */
    fun brandFilter(
        brands: List<BrandFilter>,
        isSelected: (String) -> Boolean,
    ): FlashsaleProductFilter =
        FlashsaleProductFilter(
            key = "${UUID.randomUUID()}_brand",
            title = UiText.ResourceText(resId = R.string.common_filters_brands),
            items =
                brands
                    .distinctBy { it.name }
                    .map { brandOption(it, isSelected(it.name)) }
                    .toList(),
        )

    /**
     * Selection comes from each range's own selected flag.
     */
    fun priceFilter(prices: List<PriceRange>): FlashsaleProductFilter =
        FlashsaleProductFilter(
            key = "${UUID.randomUUID()}_price",
            title = UiText.ResourceText(resId = R.string.common_filters_price),
            items =
                prices
                    .distinctBy { it.label }
                    .map { priceOption(it, isSelected = it.selected) }
                    .toList(),
        )

    /**
     * Sizes are built inline and all start unselected.
     */
    fun sizeFilter(sizes: List<NamedEntity>): FlashsaleProductFilter =
        FlashsaleProductFilter(
            key = "${UUID.randomUUID()}_size",
            title = UiText.ResourceText(resId = R.string.common_filters_sizes),
            items =
                sizes
                    .distinctBy { it.name }
                    .map {
                        FilterValue(
                            name = it.name,
                            value = it.name,
                            selected = false,
                            type = FilterType.SIZE,
                        )
                    },
        )
}
