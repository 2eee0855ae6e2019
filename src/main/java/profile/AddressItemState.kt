/*
 * One address row: its id, display title and whether deleting is allowed.
 */
package profile

import ui.graphics.UiText

data class AddressItemState(
    val id: Long,
    val title: UiText,
    val deleteEnabled: Boolean,
)
