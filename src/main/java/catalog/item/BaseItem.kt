/*
 * Sealed base for catalog entries exposing id, display name and deeplink.
 */
package catalog.item

import ui.graphics.UiText

sealed class BaseItem {

    abstract val id: String
    abstract val name: UiText
    abstract val deeplink: String
}
