package product.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ReportApi
import app.search.model.SearchProduct
import kotlinx.coroutines.flow.Flow
import search.paging.SearchfyPagingSource

/** The paged product search for one query, page by page from the search repository (SearchfyPagingSource). */
class ProductSearch(private val repository: ReportApi) {
    fun search(appVersion: String, query: String): Flow<PagingData<SearchProduct>> =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            SearchfyPagingSource(repository, query, appVersion)
        }.flow
}
