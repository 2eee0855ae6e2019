/*
 * Immutable color entry with a display name, an icon and selected and disabled flags.
 */
package app.productdetail

import androidx.compose.runtime.Stable
import ui.graphics.Icon

@Stable
data class UIProductColor(
    val name: String,
    val icon: Icon,
    val selected: Boolean,
    val disabled: Boolean,
)
