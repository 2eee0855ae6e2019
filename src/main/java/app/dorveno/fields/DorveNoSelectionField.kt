/*
 * Renders a choice-list field as a dropdown whose options are the field's values plus a
 * placeholder entry, sorted by order. The initial selection comes from the existing user input
 * when read-only, or from the entry flagged as default otherwise. That selection is written back
 * to the field until an option is picked. Each pick updates the remembered index and value, stores
 * the chosen name as the field's user input, and, when validate is set, re-runs the field's
 * validation so the supporting text shows the new error type.
 */
package app.dorveno.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeOptions
import app.dorveno.text.dorveNoAccessibilityText
import app.dorveno.text.dorveNoHint
import app.dorveno.ui.DorveNoSupportingText
import app.dorveno.ui.FormDropdownMenu
import app.resources2.StyleIds
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListValue

@Composable
fun DorveNoSelectionField(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    field: ChoiceListField,
    validate: Boolean = false,
    imeOptions: ImeOptions,
) {
    // Keyed on validate, so the shown error type resets to the field's stored one whenever
    // validate flips.
    var selectedErrorType by remember(validate) { mutableStateOf(field.errorType) }
    // Placeholder entry labelled with the default-choice string resource, added to the options
    // below.
    val defaultValue = ChoiceListValue(-1, "", "", true, stringResource(StyleIds.defaultChoiceLabel))
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Remembered without keys, so the list is built once; a null choice list leaves only the
    // placeholder.
    var choiceList by remember {
        mutableStateOf(
            field.choiceList?.choiceListValues.orEmpty().plus(defaultValue).sortedBy { choiceListValue ->
                choiceListValue.order
            }
        )
    }
    var selectedValue by remember {
        mutableStateOf(
            if (readOnly) {
                // Null when no option's name matches the current user input.
                choiceList.firstOrNull { choiceListValue ->
                    choiceListValue.choiceListValueName == field.userInput
                }
            } else {
                // If several entries are flagged as default, the one latest in sort order wins.
                choiceList.lastOrNull { choiceListValue ->
                    choiceListValue.isDefaultValue
                }
            }
        )
    }.also { selectedValue ->
        // Until an option has been picked, the field's input follows the initial selection.
        if (!expanded) {
            // Runs on every recomposition; a null selection or null name leaves the input
            // untouched.
            selectedValue.value?.choiceListValueName?.let { field.setUserInput(it) }
        }
    }

    // Read after the block above may have set the input, so it points at the initial selection, or
    // -1 when nothing matches.
    var selectedIndex by remember {
        mutableIntStateOf(
            choiceList.indexOfFirst { choiceListValue ->
                choiceListValue.choiceListValueName == field.userInput
            }
        )
    }

    val hintText = dorveNoHint(field)
    val accessibilityText = dorveNoAccessibilityText(field)
    // Disabled if either the field is not editable or the caller asked for read-only.
    val isEnabled = field.isEditable && !readOnly
    FormDropdownMenu(
        modifier = modifier.fillMaxWidth().semantics(mergeDescendants = false) {
            contentDescription = accessibilityText
            role = Role.DropdownList
        },
        enabled = isEnabled,
        label = hintText,
        items = choiceList,
        errorType = selectedErrorType,
        supportingText = {
            DorveNoSupportingText(
                showError = validate, errorType = selectedErrorType, text = field.labels.display
            )
        },
        initialSelectedIndex = selectedIndex,
        imeOptions = imeOptions
    ) { index, choiceListValue ->
        selectedIndex = index
        selectedValue = choiceListValue
        /*Set user input*/
        field.setUserInput(selectedValue?.choiceListValueName ?: "")
        // This stops the block above from overwriting the input on later recompositions, and
        // rememberSaveable keeps it across recreation.
        expanded = true
        if (validate) {
            // The result is stored on the field and in local state so the supporting text
            // recomposes with it.
            field.errorType = field.validate()
            selectedErrorType = field.errorType
        }
    }
}
