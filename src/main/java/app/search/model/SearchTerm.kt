/*
 * Holds a search term together with its id, count and url. Only term can be read from outside, yet
 * two terms are equal only when all four fields match.
 */
package app.search.model

class SearchTerm(
    private val id: String,
    val term: String,
    private val count: Int,
    private val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTerm) return false
        if (id != other.id) return false
        if (term != other.term) return false
        if (count != other.count) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + term.hashCode()
        // The count is added as it is, because an Int's hash is its own value. For example, count
        // 7 adds 7.
        result = 31 * result + count
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String =
        "SearchTerm(id=$id, term=$term, count=$count, url=$url)"
}
