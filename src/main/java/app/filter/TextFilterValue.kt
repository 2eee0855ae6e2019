/*
 * One text filter choice, with its parent's identity, a quantity and its selection state.
 */
package app.filter

data class TextFilterValue(
    val parentId: String,
    val isParentDynamic: Boolean,
    val parentKey: String,
    val parentName: String,
    val name: String,
    val value: String,
    val quantity: Int,
    val selected: Boolean
)
