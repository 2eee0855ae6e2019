/*
 * Holds a radio group's optional title, its options in display order, and the tag name used in its
 * test tag.
 */
package radio.group

import radio.option.RadioOption
import ui.graphics.NamedTag
import ui.graphics.UiText

data class NorsaniaRadioGroupState(
    val title: UiText? = null,
    val options: List<RadioOption>,
    override val tagName: String = "",
) : NamedTag()
