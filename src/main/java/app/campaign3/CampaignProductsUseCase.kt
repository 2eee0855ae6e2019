/*
 * Builds a paged flow of campaign products: the Pager's factory makes a fresh
 * ProductSearchPagingSource from the same arguments whenever one is needed, such as after
 * invalidation. onPageLoaded is handed to each source.
 */
package app.campaign3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import api.ProductApi
import app.product.Product
import com.norsania.domain.models.product.list.TermType
import kotlinx.coroutines.flow.Flow
import search.paging.ProductSearchPagingSource

class CampaignProductsUseCase(private val repository: ProductApi) {


    private fun createCampaignRequest(
        onPageLoaded: (Int, List<Product>) -> Unit,
        campaignId: String,
        campaignName: String,
        term: String,
        termType: TermType,
        filters: Map<String, String>,
        sort: String,
        promoTagId: String
    ): PagingSource<Int, Product> {
        // The arguments are positional, so their order must match ProductSearchPagingSource's
        // constructor.
        return ProductSearchPagingSource(
            onPageLoaded,
            repository,
            campaignId,
            campaignName,
            term,
            termType,
            filters,
            sort,
            promoTagId
        )
    }

    fun getCampaignProducts(
        campaignId: String,
        campaignName: String,
        term: String,
        termType: TermType,
        filters: Map<String, String>,
        sort: String,
        promoTagId: String,
        onPageLoaded: (Int, List<Product>) -> Unit
    ): Flow<PagingData<Product>> {
        // The first load and every later page hold 20 items, with no placeholders; a
        // prefetchDistance of 1 starts the next load only when access comes within one item of the
        // loaded edge.
        val config = PagingConfig(pageSize = 20, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 20)
        return Pager(
            config = config,
            pagingSourceFactory = { createCampaignRequest(onPageLoaded, campaignId, campaignName, term, termType, filters, sort, promoTagId) }
        ).flow
    }
}
