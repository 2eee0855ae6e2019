/*
 * Represents a named option that rejects an empty name at construction. The nested value type
 * bases equals and hashCode on title, subtitle, optional items and count, and its public
 * constructor always leaves items null.
 */
package app.options

class NamedOption(val name: String, val isEnabled: Boolean = true) {
    init {
        // require throws IllegalArgumentException for "", but a blank name such as a single space
        // still passes.
        require(name.isNotEmpty()) { "name cannot be empty" }
    }


    class OptionDetails private constructor(
        val title: String,
        val subtitle: String,
        val items: List<*>?,
        val count: Int
    ) {

        constructor(title: String, subtitle: String, count: Int) : this(
            title = title,
            subtitle = subtitle,
            items = null,
            count = count
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OptionDetails) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (items != other.items) return false
            return count == other.count
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + (items?.hashCode() ?: 0)
            return 31 * result + count
        }

    }
}
