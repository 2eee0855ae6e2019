/*
 * Immutable option entry that is unselected, enabled and tagged size_selector unless overridden.
 */
package app.productdetail

import androidx.compose.runtime.Stable

@Stable
data class UIProductOption(
    val name: String = "",
    val selected: Boolean = false,
    val disabled: Boolean = false,
    val tagName: String = "size_selector",
)
