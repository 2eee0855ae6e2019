/*
 * Wraps six promo-source fetches behind suspend methods that return torrotia and catalog models.
 * Each method makes one call on the remote data source and then matches on the Result. On success
 * the value goes through FilterMapper or ProductMapper, and list responses are mapped one element
 * at a time. The class holds no state beyond its three injected collaborators, so the methods are
 * independent and can be called in any order.
 */
package app.torrotia.repository

import app.catalog.mapper.FilterMapper
import app.catalog.mapper.ProductMapper
import app.torrotia.product.TorrotiaProduct
import app.torrotia.product.TorrotiaProductCarrierDates
import app.torrotia.product.TorrotiaProductVariationStock
import app.filter.FilterResults
import com.norsania.domain.models.product.list.TermType
import datasource.PromoSource
import logging.Logger
import result.Result2 as Result

/**
 * Turns remote promo-source responses into torrotia models. Every method forwards a failure
 * unchanged and maps only the success value, so no mapping runs when the fetch fails.
 */
public class TorrotiaProductRepository(
    private val remoteDataSource: PromoSource,
    private val productFilterMapper: FilterMapper,
    private val torrotiaProductMapper: ProductMapper,
) {
    public suspend fun getFilterResults(
        code: String,
        brand: String,
        group: String,
        termType: TermType,
        filters: Map<String, String>,
    ): Result<FilterResults> {
        // The term type is sent as its value string, and the filter map is passed through
        // unchanged.
        val result = remoteDataSource.fetchFilterResults(
            code = code,
            brand = brand,
            group = group,
            term = termType.value,
            filters = filters,
        )
        // The when has no else branch, so Success and Failure must be the only cases of Result.
        return when (result) {
            is Result.Success -> {
                val remote = result.value
                val mappedResult = productFilterMapper.toFilterResults(remote)
                Result.Success(mappedResult)
            }
            is Result.Failure -> result
        }
    }

    public suspend fun getProduct(
        code: String,
        brand: String,
        group: String,
        variant: String,
    ): Result<TorrotiaProduct> {
        // Named arguments keep group, code, brand and variant matched even though they are listed
        // in a different order from this method's parameters.
        val result = remoteDataSource.fetchProduct(
            group = group,
            code = code,
            brand = brand,
            variant = variant,
        )
        return when (result) {
            is Result.Success -> {
                val remote = result.value
                val product = torrotiaProductMapper.mapProduct(remote)
                Result.Success(product)
            }
            is Result.Failure -> result
        }
    }

    public suspend fun getCarrierDates(
        code: String,
        brand: String,
        group: String,
    ): Result<List<TorrotiaProductCarrierDates>> {
        // These arguments are positional, so they rely on fetchCarrierDates declaring code, brand
        // and group in this order.
        val result = remoteDataSource.fetchCarrierDates(
            code,
            brand,
            group,
        )

        return when (result) {
            is Result.Success -> {
                val remote = result.value
                // Each remote entry becomes one TorrotiaProductCarrierDates in the same order, and
                // an empty response gives an empty success list.
                val carrierDates = remote.map { torrotiaProductMapper.mapCarrierDates(it) }
                Result.Success(carrierDates)
            }
            is Result.Failure -> result
        }
    }

    public suspend fun getVariationStocks(code: String): Result<List<TorrotiaProductVariationStock>> {
        val result = remoteDataSource.fetchVariationStocks(code = code)
        return when (result) {
            is Result.Success -> {
                val remote = result.value
                // Each remote stock entry maps to one TorrotiaProductVariationStock, and the list
                // order is kept.
                val variationStocks = remote.map {
                    torrotiaProductMapper.mapVariationStock(it)
                }
                Result.Success(variationStocks)
            }
            is Result.Failure -> result
        }
    }

    public suspend fun searchProducts(
        code: String,
        brand: String,
        group: String,
        termType: TermType,
        pageSize: Int,
        pageIndex: Int,
        filters: Map<String, String>,
        order: String,
        token: String,
    ): Result<app.product2.ProductResult> {
        // All nine arguments are positional, and five of them are Strings, so a change to the
        // parameter order of fetchSearchResults could swap values such as order and token without
        // a compile error.
        val result =
            remoteDataSource.fetchSearchResults(
                code,
                brand,
                group,
                termType.value,
                pageSize,
                pageIndex,
                filters,
                order,
                token,
            )

        return when (result) {
            is Result.Success -> {
                val remote = result.value
                // The whole response is mapped in one call, so pageSize and pageIndex affect only
                // the fetch.
                val results = torrotiaProductMapper.mapSearchResults(remote)
                Result.Success(results)
            }
            is Result.Failure -> result
        }
    }

    public suspend fun getRelatedProducts(productId: String): Result<List<TorrotiaProduct>> {
        val result = remoteDataSource.fetchRelatedProducts(productId = productId)
        return when (result) {
            is Result.Success -> {
                val remote = result.value
                // The log line is written only on success, before mapping, and includes the
                // product id.
                Logger.info("Retrieved Related products from product id: $productId")
                val related =
                    remote.map {
                        // Related products go through the same mapProduct as getProduct, so both
                        // methods build TorrotiaProduct the same way.
                        torrotiaProductMapper.mapProduct(it)
                    }
                Result.Success(related)
            }
            is Result.Failure -> result
        }
    }
}
