/*
 * Holds one page of search results: the query, total, limit, page number and the products found.
 * Only products can be read from outside. The other fields count only towards equality, hashing
 * and text output.
 */
package app.search.model

class SearchResults(
    private val query: String,
    private val total: Int,
    private val limit: Int,
    private val page: Int,
    val products: List<SearchProduct>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResults) return false
        if (query != other.query) return false
        if (total != other.total) return false
        if (limit != other.limit) return false
        if (page != other.page) return false
        // List equality compares SearchProduct.equals element by element and in order, so the same
        // products in a different order, or with different UUIDs, make the results unequal.
        if (products != other.products) return false
        return true
    }

    /**
     * Hashes the same five fields that equals compares, keeping equal results at equal hashes.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String =
        "SearchfyProductResults(" +
                "query=$query" +
                ", total=$total" +
                ", limit=$limit" +
                ", page=$page" +
                ", products=$products)"
}
