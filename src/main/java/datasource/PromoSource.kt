/*
 * Declares the suspend calls that a remote catalogue source must provide, each returning its
 * remote model in Result2. Carrier dates, variation stocks and related products come back as
 * lists.
 */
package datasource

import com.norsania.remote.model.catalog.FilterResultsRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductCarrierDatesRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductSearchResultsRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductVariationStockRemote
import result.Result2

/**
 * Remote source of the torrotia (marketplace) catalogue that app.torrotia.repository.TorrotiaProductRepository
 * maps: filters, product, carrier dates, variation stock, search results and related products.
 */
interface PromoSource {

    suspend fun fetchFilterResults(
        code: String,
        brand: String,
        group: String,
        term: String,
        filters: Map<String, String>,
    ): Result2<FilterResultsRemote>

    /**
     * Unlike the other calls, group comes first here and code second, so positional callers must
     * keep this order.
     */
    suspend fun fetchProduct(group: String, code: String, brand: String, variant: String): Result2<TorrotiaProductRemote>

    suspend fun fetchCarrierDates(code: String, brand: String, group: String): Result2<List<TorrotiaProductCarrierDatesRemote>>

    suspend fun fetchVariationStocks(code: String): Result2<List<TorrotiaProductVariationStockRemote>>

    /**
     * Takes the same code, brand, group, term and filters as fetchFilterResults, plus a page size
     * and index, an order and a token.
     */
    suspend fun fetchSearchResults(
        code: String,
        brand: String,
        group: String,
        term: String,
        pageSize: Int,
        pageIndex: Int,
        filters: Map<String, String>,
        order: String,
        token: String,
    ): Result2<TorrotiaProductSearchResultsRemote>

    suspend fun fetchRelatedProducts(productId: String): Result2<List<TorrotiaProductRemote>>
}
