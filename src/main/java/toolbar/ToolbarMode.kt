package toolbar

/**
 * The toolbar a screen shows: none, a plain one, or one with the basket.
 */
enum class ToolbarMode {
    NONE,
    ACTIONBAR_SIMPLE,
    ACTIONBAR_WITH_CART,
}
