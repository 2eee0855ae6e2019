/*
 * Wraps a list of context menu actions, and toString prints each action on its own tab-indented
 * line.
 */
package app.text.menu

/**
 * Models the context menu items.
 */
class TextContextMenuData(val components: List<TextContextMenuAction>) {

    override fun toString() =
        "TextContextMenuData(components=" +
            components.joinToString(separator = "\n\t", prefix = "[\n\t", postfix = "\n]") + ")"

    companion object {
        /**
         * The empty getter always returns this one shared instance.
         */
        private val EMPTY = TextContextMenuData(emptyList())

        val empty get() = EMPTY
    }
}
