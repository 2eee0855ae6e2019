/*
 * One dropdown entry, whose key becomes DropDownInputState's input value once it is selected.
 */
package app.dropdown

import ui.graphics.Icon

data class UIDropDownItem(
  val icon: Icon? = null,
  val key: String,
  val value: String
)
