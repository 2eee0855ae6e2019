/*
 * A chosen filter as a name and value pair, plus a disabled flag.
 */
package app.filter

data class SelectedFilter(
    val name: String,
    val value: String,
    val disabled: Boolean,
)
