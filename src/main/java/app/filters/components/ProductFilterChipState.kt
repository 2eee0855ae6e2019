/*
 * Holds ProductFilterChip's selection, enabled flag (default true) and label.
 */
package app.filters.components

data class ProductFilterChipState(
    val selected: Boolean,
    val enabled: Boolean = true,
    val name: String,
)
