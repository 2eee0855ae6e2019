/*
 * Records a click on a top search term as an engagement event labelled with that term, with the
 * business type left at the base default. Equality and hashing use the term only.
 */
package app.analytics2

class TopSearchEvent(
    private val term: String
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "Search",
    label = term,
    action = "click",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopSearchEvent) return false

        if (term != other.term) return false

        return true
    }

    override fun hashCode(): Int {
        return term.hashCode()
    }

    override fun toString(): String {
        return "TopSearchEvent(term=$term)"
    }
}
