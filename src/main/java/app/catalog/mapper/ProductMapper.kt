/*
 * Converts remote product payloads into the app's domain models, replacing missing values with
 * empty strings, zeros or empty lists. mapSearchResults handles a search page: it maps the cursor
 * and calls mapProduct for each product. mapProduct in turn calls mapVariation, mapSpecification
 * and the option helpers. Options are split by their type field: entries typed "color" become
 * ProductColor values, and all others become TorrotiaProductOption values. The class keeps no
 * state, so its methods can be called in any order.
 */
package app.catalog.mapper

import app.torrotia.product.TorrotiaProduct
import app.torrotia.product.TorrotiaProductCarrierDates
import app.torrotia.product.TorrotiaProductOption
import app.torrotia.product.TorrotiaProductSpecification
import app.torrotia.product.TorrotiaProductVariation
import app.torrotia.product.TorrotiaProductVariationStock
import app.product.Brand
import app.product.ImageSize
import app.product.ProductColor
import app.product2.Cursor
import app.product2.ProductResult
import app.search.model.Retailer
import com.norsania.remote.model.torrotia.product.TorrotiaProductCarrierDatesRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductOptionRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductOptionValueRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductSearchResultsRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductSpecificationRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductVariationRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductVariationStockRemote
import com.norsania.remote.model.torrotia.product.CursorRemote
import java.util.Locale

class ProductMapper {

    /**
     * A missing cursor or a missing side becomes 0, so a remote cursor with next = 7 and no
     * previous maps to Cursor(0, 7).
     */
    private fun mapCursor(from: CursorRemote?) = Cursor(
        from?.previous ?: 0,
        from?.next ?: 0
    )

    private fun mapProductSearchColor(from: TorrotiaProductOptionValueRemote) = ProductColor(
        from.name,
        from.data
    )

    /**
     * Only the option value's name is carried over; its data is dropped.
     */
    private fun mapSize(from: TorrotiaProductOptionValueRemote) = TorrotiaProductOption(from.name)

    /**
     * The id becomes a string. The size slot takes the values of the non-color options, sorted by
     * type and flattened, and keeps the first. The color slot keeps the first value of any "color"
     * option, or null when there is none.
     */
    private fun mapVariation(from: TorrotiaProductVariationRemote) = TorrotiaProductVariation(
        from.id.toString(),
        from.name ?: "",
        from.availableStockQuantity,
        (from.options ?: emptyList<TorrotiaProductOptionRemote>()).filter {
            it.type != "color"
        }.sortedWith(compareBy { it.type }).map { it.values }
            .flatten()
            .map { mapSize(it) }.first(),
        from.price ?: 0.0,
        from.priceWithDiscount ?: 0.0,
        from.discount ?: 0,
        from.calculatedInstallments ?: "",
        from.images ?: emptyList<String>(),
        (from.options ?: emptyList<TorrotiaProductOptionRemote>()).asSequence().filter {
            it.type == "color"
        }.map { it.values }
            .flatten()
            .map(::mapProductSearchColor).firstOrNull(),
        from.seller.id,
        from.seller.name ?: "",
        from.featuredPrice ?: 0.0,
        from.featuredLabel ?: ""
    )

    private fun mapSpecification(from: TorrotiaProductSpecificationRemote) = TorrotiaProductSpecification(
        from.name,
        from.values ?: emptyList()
    )

    /**
     * The discounted price becomes price and the remote price becomes oldPrice. For example, price
     * 100.0 with priceWithDiscount 80.0 maps to price 80.0 and oldPrice 100.0. A missing type is
     * passed to Retailer.fromValue as "".
     */
    fun mapProduct(from: TorrotiaProductRemote) = TorrotiaProduct(
        id = from.id ?: "",
        name = from.name ?: "",
        campaignId = from.campaignId ?: "",
        campaignName = from.campaignName ?: "",
        type = Retailer.fromValue(from.type ?: ""),
        brand = from.brand ?: "",
        description = from.description ?: "",
        price = from.priceWithDiscount ?: 0.0,
        oldPrice = from.price ?: 0.0,
        discount = from.discount ?: 0,
        link = from.link ?: "",
        deeplink = from.deeplink ?: "",
        images = from.images ?: emptyList<String>(),
        colors = (from.options ?: emptyList<TorrotiaProductOptionRemote>()).filter {
            it.type == "color"
        }.map { it.values }
            .flatten()
            .map { mapProductSearchColor(it) },
        optionsName = (from.options ?: emptyList<TorrotiaProductOptionRemote>()).sortedWith(compareBy { it.type })
            .firstOrNull { it.type != "color" }?.name
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: "",
        options = (from.options ?: emptyList<TorrotiaProductOptionRemote>()).sortedWith(compareBy { it.type }).filter {
            // optionsName uses the name of the first non-color option after sorting by type,
            // title-casing its first letter under the default locale, so "size" becomes "Size".
            // options lists every value of all non-color options, grouped in type order.
            it.type != "color"
        }.map { it.values }
            .flatten()
            .map { mapSize(it) },
        variations = (from.variations ?: emptyList<TorrotiaProductVariationRemote>()).map { mapVariation(it) },
        categories = from.categories ?: emptyList<String>(),
        promoTag = from.promoTag ?: "",
        specifications = from.specifications?.map { mapSpecification(it) } ?: emptyList()
    )

    /**
     * A missing carrier name or estimate text becomes "", and a missing price becomes 0.0.
     */
    fun mapCarrierDates(from: TorrotiaProductCarrierDatesRemote) =
        TorrotiaProductCarrierDates(
            from.name ?: "",
            from.deliveryEstimateText ?: "",
            from.price ?: 0.0
        )

    /**
     * The limit defaults to 50 and the total to 0 when missing; products are mapped one by one
     * through mapProduct.
     */
    fun mapSearchResults(from: TorrotiaProductSearchResultsRemote) = ProductResult(
        from.term ?: "",
        mapCursor(from.cursor),
        from.limit ?: 50,
        from.total ?: 0,
        from.products.map { mapProduct(it) }
    )

    /**
     * A missing variationId becomes "" and a missing stock becomes 0.
     */
    fun mapVariationStock(from: TorrotiaProductVariationStockRemote) = TorrotiaProductVariationStock(
        from.variationId ?: "",
        from.stock ?: 0
    )

    companion object
}
