package app.di5

/**
 * The sort orders of the flash-sale product lists, in the order the sort sheet lists them. The id
 * is the option's position there and the value sent as the list's order; 0 to 2 are the positions
 * the older list screen gave recommended, lowest price and highest price.
 */
enum class SortOptionType(val id: Int) {
    None(0),
    Ascending(1),
    Descending(2),
    Discount(3),
}
