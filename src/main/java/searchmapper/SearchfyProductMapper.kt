package searchmapper

import app.search.model.Retailer
import app.search.model.SearchProduct
import app.search.model.SearchResults
import com.norsania.remote.model.search.searchfy.SearchfyProductRemote
import com.norsania.remote.model.search.searchfy.SearchfyProductSearchResultsRemote

/**
 * A Searchfy result page as the app shows it (SearchProductRepository.getReport). As the catalog's
 * ProductMapper does, the discounted price is the price and the remote price the old one; missing
 * fields become empty or zero.
 */
class SearchfyProductMapper {

    fun map(from: SearchfyProductSearchResultsRemote): SearchResults = SearchResults(
        query = from.query ?: "",
        total = from.total ?: 0,
        limit = from.limit ?: 0,
        page = from.page ?: 0,
        products = from.products.map { mapProduct(it) }
    )

    private fun mapProduct(from: SearchfyProductRemote) = SearchProduct(
        id = from.id ?: "",
        name = from.name ?: "",
        brand = from.brand ?: "",
        price = from.priceWithDiscount ?: 0.0,
        oldPrice = from.price ?: 0.0,
        description = from.description ?: "",
        images = listOfNotNull(from.image),
        type = Retailer.fromValue(from.type ?: ""),
        discount = from.discount ?: 0,
        link = from.link ?: "",
        deeplink = from.deeplink ?: ""
    )
}
