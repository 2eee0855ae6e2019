/*
 * Abstract model behind renderStyledInput: subclasses supply the required, focused, placeholder
 * and supporting-text answers, and the renderer also reads value, label and error.
 */
package inputs

import ui.graphics.NamedTag
import ui.graphics.UiText

abstract class StyledInputState(
    private val title: UiText,
    open val label: UiText? = null,
    open val value: String = "",
    private val enabled: Boolean = false,
    private val readOnly: Boolean = true,
    private val focused: Boolean = false,
    open val error: Boolean = false,
    private val singleLine: Boolean = true,
    private val trailingIcon: UiText? = null,
    override val tagName: String = "input"
) : NamedTag() {
    /**
     * Drives the rendered field's enabled flag.
     */
    abstract fun isRequired(): Boolean

    abstract fun getSupportingText(): UiText?

    abstract fun getInputValue(): String

    abstract fun getPlaceholder(): UiText

    abstract fun isFocused(): Boolean
}
