package query

/**
 * The order in which conversation entries are asked for: from the given time on (Ascending) or back from it
 * (Descending); value is the direction as the entries query sends it.
 */
enum class SortDirection(val value: String) {
    Ascending("FromStart"),
    Descending("FromEnd")
}
