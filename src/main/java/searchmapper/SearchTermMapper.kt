package searchmapper

import app.search.model.SearchTerm
import com.norsania.remote.model.search.searchfy.SearchTermRemote

/** The Searchfy search terms as the app shows them (SearchProductRepository.exportReport). */
class SearchTermMapper {

    fun map(from: List<SearchTermRemote>): List<SearchTerm> =
        from.map { SearchTerm(it.id, it.term, it.count, it.url) }
}
