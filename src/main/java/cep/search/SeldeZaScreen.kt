/*
 * Draws the CEP search form from SeldeZaViewModel's state and sends every edit, pick and tap back
 * to it, with a message sheet for errors over the form. The view model owns every field value, so
 * the fields only show state and forward changes. The state picker alone keeps a local flag,
 * whether its menu is open.
 */
package cep.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.message.MessageBottomSheet
import app.buttons.AppButton
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import app.dropdown.DropDownInputState
import app.dropdown.UIDropDownItem
import app.form.input.NorsaniaTextInput
import app.ui.theme.spacing

/** The CEP search form: state, city, street and district, and the search button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeldeZaScreen(viewModel: SeldeZaViewModel) {
    // Collecting with the lifecycle pauses updates while the screen is below STARTED and
    // recomposes on each new UICEPSearchState.
    val state by viewModel.getUiState().collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.contentSpacing),
    ) {
        // Each input hands over a view model function that rewrites only that field and recomputes
        // whether the search button is enabled.
        StateDropDown(state = state.form.state, onSelected = viewModel::onStateSelected)
        NorsaniaTextInput(state = state.form.city, onValueChange = viewModel::onCityChanged)
        NorsaniaTextInput(state = state.form.streetName, onValueChange = viewModel::onStreetChanged)
        NorsaniaTextInput(state = state.form.district, onValueChange = viewModel::onDistrictChanged)
        // The label and enabled flag come from the button's own state, while isLoading is laid
        // over it from the screen state, so the spinner follows both the states load and the
        // search.
        AppButton(
            state = state.confirmButton.copy(isLoading = state.isLoading),
            modifier = Modifier.fillMaxWidth(),
            onClick = viewModel::onSearch,
        )
    }
    // The sheet sits outside the Column, so it covers the form, and its state is the view model's
    // errorState, kept apart from the form state.
    MessageBottomSheet(
        state = viewModel.errorState.collectAsStateWithLifecycle().value,
        onDismissRequest = viewModel::onDismissError,
        onButtonClick = viewModel::onClickErrorButton
    )
}

/** The state picker: a read-only field that opens the list of states. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StateDropDown(state: DropDownInputState, onSelected: (UIDropDownItem) -> Unit) {
    // The open flag survives recomposition but is not kept in the view model, so it resets to
    // closed when the picker leaves composition.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        // Typing is ignored; the field shows the chosen state's name, or empty text when none is
        // chosen, plus the view model's validation error.
        OutlinedTextField(
            value = state.selected?.value.orEmpty(),
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth().testTag(state.tagName),
            label = { Text(state.title.asString()) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            isError = state.isError,
            supportingText = state.supportingText?.let { { Text(it.asString()) } },
        )
        // Picking an item closes the menu before the choice is reported, so a selection always
        // collapses the list.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            state.selections.forEach { item ->
                DropdownMenuItem(text = { Text(item.value) }, onClick = { expanded = false; onSelected(item) })
            }
        }
    }
}
