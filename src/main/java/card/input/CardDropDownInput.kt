/*
 * Renders a read-only dropdown field for a DropDownInputState. The public entry point remembers
 * one expanded flag and passes that same MutableState down through the menu box, the anchor field,
 * the arrow icon and each menu item. The box toggles the flag when the anchor is tapped, the arrow
 * points up while the menu is open, and the menu lists state.selections with the current selection
 * in bold. Choosing an item closes the menu and then reports the item to onInputSelected, while
 * dismissing the menu only closes it. Every read and write of the flag goes through the two
 * private extensions at the end.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)

package card.input

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.dropdown.DropDownInputState
import app.dropdown.DropDownItem
import ui.graphics.Icon as VectorIcon
import app.icons.drawIcon

/**
 * A dropdown menu input with a text field
 *
 */
@Composable
fun CardDropDownInput(
    state: DropDownInputState,
    modifier: Modifier = Modifier,
    onInputSelected: (DropDownItem) -> Unit,
) {

    // State for the ExposedDropdownMenuBox container
    val expanded = remember { mutableStateOf(false) }

    // The flag is remembered here without a key, so it starts closed, survives recomposition, and
    // is not reset when a different state is passed in.
    recomposeCardDropDownInput(
        state = state,
        modifier = modifier,
        onInputSelected = onInputSelected,
        expanded = expanded,
    )

}

@Composable
private fun recomposeCardDropDownInput(
    state: DropDownInputState,
    modifier: Modifier,
    onInputSelected: (DropDownItem) -> Unit,
    expanded: MutableState<Boolean>,
) {
    ExposedDropdownMenuBox(
        expanded = expanded.expanded,
        // Toggles on every request, whatever value is requested
        onExpandedChange = { expanded.setExpanded(!expanded.expanded) },
        modifier = modifier,
    ) {

        DropDownBox(
            state = state,
            expanded = expanded,
            onInputSelected = onInputSelected,
        )

    }
}

@Composable
private fun DropDownIcon(
    state: DropDownInputState,
) {
    // Nothing is drawn when the state has no leading icon. When the field is focused, the icon's
    // own tint is replaced by the theme's primary color.
    val icon = state.leadingIcon
    if (icon != null) {
        val iconColor = if (state.isFocused) {
            MaterialTheme.colorScheme.primary
        } else {
            icon.tint
        }
        drawIcon(
            icon = icon,
            tint = iconColor,
        )
    }
}

@Composable
private fun DropDownText(
    state: DropDownInputState,
    expanded: MutableState<Boolean>,
) {
    // The trailing arrow follows the shared flag and is tinted onSurface unless the field is
    // focused.
    val icon = VectorIcon.VectorIcon(
        vector = if (expanded.expanded) {
            Icons.Default.KeyboardArrowUp
        } else {
            Icons.Default.KeyboardArrowDown
        }
    )
    val iconColor = if (state.isFocused) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    drawIcon(
        icon = icon,
        tint = iconColor,
    )
}

@Composable
private fun ExposedDropdownMenuBoxScope.DropDownBox(
    state: DropDownInputState,
    expanded: MutableState<Boolean>,
    onInputSelected: (DropDownItem) -> Unit,
) {
    // PrimaryNotEditable marks this field as a non-editable anchor, so a tap expands the menu. The
    // empty onValueChanged discards any edit, so picking a menu item is the only way to change the
    // value.
    renderCardInput(
        modifier = Modifier
            .menuAnchor(MenuAnchorType.PrimaryNotEditable)
            .testTag("input_dropdown_menu_text"),
        state = state,
        readOnly = true,
        leadingIcon = { DropDownIcon(state) },
        trailingIcon = { DropDownText(state, expanded) },
        onValueChanged = { },
    )

    ExposedDropdownMenu(
        expanded = expanded.expanded,
        onDismissRequest = { expanded.setExpanded(false) },
        modifier = Modifier
            .semantics {
                // This exposes the test tags under this node as resource IDs, so tools outside
                // Compose, such as UI Automator, can find the menu and its items.
                testTagsAsResourceId = true
            }
            .testTag(state.testTag),
        containerColor = Color.White,
    ) {
        DropDownMenuItems(
            state = state,
            onInputSelected = onInputSelected,
            expanded = expanded,
        )
    }
}

@Composable
private fun DropDownMenuItems(
    state: DropDownInputState,
    onInputSelected: (DropDownItem) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // Items appear in list order. The index is ignored, and every item carries the same test tag.
    state.selections.forEachIndexed { _, selection ->
        DropdownMenuItem(
            text = { DropDownItemText(selection, state) },
            onClick = { selectItem(onInputSelected, selection, expanded) },
            modifier = Modifier.testTag("input_dropdown_menu_item"),
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
        )
    }
}

@Composable
private fun DropDownItemText(
    item: DropDownItem,
    state: DropDownInputState,
) {
    // The selected item is found by equality with state.selected, so every entry equal to it is
    // shown bold. Other items pass null and keep the default weight.
    val fontWeight = if (state.selected == item) {
        FontWeight.Bold
    } else {
        null
    }
    Text(
        text = item.key,
        fontWeight = fontWeight,
    )
}

private fun selectItem(onInputSelected: (DropDownItem) -> Unit,
                       selection: DropDownItem,
                       expanded: MutableState<Boolean>) {
    // The menu closes first, so the flag is already false by the time the callback sees the chosen
    // item.
    expanded.setExpanded(false)
    onInputSelected(selection)
}

private fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}

private val MutableState<Boolean>.expanded: Boolean
    get() = this.value
