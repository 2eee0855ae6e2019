package refunddetail

// Applies the selector to the list item at the given index.
class ListItemLookup(
    private val keySelector: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? = keySelector.invoke(items[index])
}
