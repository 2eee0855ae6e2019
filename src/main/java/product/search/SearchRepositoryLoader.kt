package product.search

import api.ReportApi

/** The top search terms the search home lists (the search repository's stored terms). */
class SearchRepositoryLoader(private val repository: ReportApi) {
    suspend fun load() = repository.exportReport()
}
