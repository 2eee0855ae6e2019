/*
 * Describes a dropdown input's display state: the chosen item, the items offered, and visibility,
 * enabled, error and focus flags. The chosen item's key is passed to the base input as its value.
 */
package app.dropdown

import norsania.InputState
import input.BaseInputState
import ui.graphics.Icon
import ui.graphics.UiText

data class DropDownInputState(
  override val title: UiText,
  override val placeholder: UiText,
  val leadingIcon: Icon? = null,
  val selected: UIDropDownItem? = null,
  val selections: List<UIDropDownItem> = emptyList(),
  override val isVisible: Boolean = true,
  override val enabled: Boolean = true,
  override val isError: Boolean = false,
  override val supportingText: UiText? = null,
  override val tagName: String = "input_dropdown_menu",
  override val isFocused: Boolean = false,
) : BaseInputState(
  title = title,
  inputValue = selected?.key.orEmpty()
), InputState {
  override val value: String get() = inputValue
  override val hintText: UiText? get() = placeholder
  /**
   * Supporting text counts as an error only while isError is true; otherwise this is null.
   */
  override val error: UiText? get() = supportingText.takeIf { isError }
  override val testTag: String get() = tagName
}
