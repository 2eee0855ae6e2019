/*
 * Immutable display state for a button: title, a tag name defaulting to "button", enabled and
 * loading flags, two optional icons, a style option and border visibility.
 */
package app.buttons

import ui.graphics.Icon
import ui.graphics.NamedTag
import ui.graphics.UiText

data class NorsaniaButtonState(
    val title: UiText,
    override val tagName: String = "button",
    val enabled: Boolean = true,
    val isLoading: Boolean = false,
    val icon: Icon? = null,
    val trailingIcon: Icon? = null,
    val type: ButtonOptions = ButtonOptions.Default,
    val showBorders: Boolean = true,
) : NamedTag()
