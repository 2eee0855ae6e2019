/*
 * Exception carrying a message plus an item list that setItems replaces.
 */
package errors

class ContentSection(message: String?): BaseException(message) {

    private var items: List<Any> = emptyList()

    fun setItems(items: List<Any>) {
        this.items = items
    }
}
