package app.product2

/**
 * The paging position that came with a product search: the previous and the next page, 0 where
 * there is none.
 */
data class Cursor(
    val previous: Int,
    val next: Int
)
