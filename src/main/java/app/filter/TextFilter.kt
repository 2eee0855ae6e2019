/*
 * A filter whose choices are a list of text values.
 */
package app.filter

/**
 * Each element repeats its parent filter's id, key, name and dynamic flag.
 */
data class TextFilter(
    override val id: String,
    override val name: String,
    override val key: String,
    override val isDisabled: Boolean,
    override val isMultiple: Boolean,
    override val isDynamic: Boolean,
    val elements: List<TextFilterValue>
) : BaseFilter(
    id = id,
    name = name,
    key = key,
    isDisabled = isDisabled,
    isMultiple = isMultiple
)
