/*
 * Renders an address form for wide screens as a vertically scrolling column of rows, most of them
 * splitting their width evenly between two inputs. Every field reads its display state from the
 * passed AddressFormState. Edits are not applied here: each input hands its new value to a small
 * private helper that wraps it in the matching AddressFormEvent and passes it to the single
 * onUIActions callback. The CEP search button and the keyboard Done action on the reference point
 * field send commands instead of field edits, and edits to the address state field are dropped
 * without any event.
 */
package app.forms.address2

import address.form.AddressFormEvent
import address.form.AddressFormState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import app.dropdown.DropDownItem
import app.dropdown.DropDownInput as NorsaniaDropDownInput
import app.form.input.NorsaniaTextInput
import com.microsoft.clarity.modifiers.clarityMask
import ui.segmented.SegmentedOptionButtonState
import app.ui.theme.spacing

/**
 * Stateless entry point: the caller owns the state and decides how each event changes it. The
 * modifier is applied to the outer Column before its own padding, background, scroll and masking.
 */
@Composable
fun FormAddressTabletScreen(
    state: AddressFormState,
    modifier: Modifier = Modifier,
    onUIActions: (AddressFormEvent) -> Unit,
) {
    // Read during composition because a CompositionLocal cannot be read from the Done callback; it
    // may be null, which handleKeyboardDone tolerates.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Order matters: the padding comes before background, so the surface colour does not fill the
    // horizontal padding, and clarityMask wraps the whole form, so every field is masked by the
    // Clarity session-recording SDK.
    Column(
        modifier = modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .clarityMask(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both children weigh 1f / 2f, so they split evenly what is left after the spacing; for
        // example, a 1000 px row with 16 px medium spacing gives each child 492 px.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            // The half-width weight is set on this Box, so the dropdown gets its share of the row
            // without being given a modifier of its own.
            Box(
                modifier = Modifier.weight(1f / 2f)
            ) {
                NorsaniaDropDownInput(
                    state = state.addressType,
                    onInputSelected = { onAddressTypeSelected(onUIActions, it) },
                )
            }
            NorsaniaTextInput(
                state = state.receiverFullName,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> onReceiverFullNameChange(onUIActions, value) },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            NorsaniaTextInput(
                state = state.receiverPhone,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> onReceiverPhoneChange(onUIActions, value) },
            )

            NorsaniaTextInput(
                state = state.receiverCPF,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> onReceiverCpfChange(onUIActions, value) },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            NorsaniaTextInput(
                state = state.streetName,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> onStreetNameChange(onUIActions, value) },
            )

            // This inner Row takes the right half; the CEP field's weight of 1f gives it whatever
            // width the unweighted search button leaves.
            Row(
                modifier = Modifier.weight(1f / 2f)
            ) {
                NorsaniaTextInput(
                    state = state.cep,
                    modifier = Modifier.weight(1f),
                    onValueChange = { value -> onCepChange(onUIActions, value) },
                )
                // The testTag lets UI tests find this button; the click sends the CEP value from
                // the state as of the last composition, not the text being typed.
                TextButton(
                    onClick = { submitSearch(onUIActions, state) },
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.large)
                        .padding(vertical = MaterialTheme.spacing.large)
                        .testTag("text_button_cep_search"),
                    content = {
                        Text(
                            text = "Buscar pelo cep",
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            // Done is the last IME action on the form, so pressing it both closes the keyboard and
            // sends the confirm event.
            NorsaniaTextInput(
                state = state.referencePoint,
                modifier = Modifier.weight(1f / 2f),
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onDone = {
                        handleKeyboardDone(keyboardController, onUIActions, this)
                    }
                ),
                onValueChange = { value -> onReferencePointChange(onUIActions, value) }
            )

            Row(
                modifier = Modifier.weight(1f / 2f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Takes the width left after the unweighted type selector beside it.
                NorsaniaTextInput(
                    state = state.streetNumber,
                    modifier = Modifier.weight(1f),
                    onValueChange = { value -> onStreetNumberChange(onUIActions, value) },
                )
                StreetNumberTypeSelector(
                    state = state.streetNumberType,
                    onSelectedOption = { option -> onStreetNumberTypeSelected(onUIActions, option) },
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            NorsaniaTextInput(
                state = state.district,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> onDistrictChange(onUIActions, value) },
            )

            NorsaniaTextInput(
                state = state.complement,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> onComplementChange(onUIActions, value) },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            // Typing here sends no event, because ignoreInput drops the value; this field shows
            // only what the state already holds.
            NorsaniaTextInput(
                state = state.addressState,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> ignoreInput(value) },
            )

            NorsaniaTextInput(
                state = state.town,
                modifier = Modifier.weight(1f / 2f),
                onValueChange = { value -> onTownChange(onUIActions, value) },
            )
        }
    }
}

/**
 * Each on…Change or on…Selected helper does the same thing: it wraps its argument in one
 * AddressFormEvent and invokes the callback once, synchronously.
 */
private fun onAddressTypeSelected(onUIActions: (AddressFormEvent) -> Unit, item: DropDownItem,) {
    onUIActions.invoke(AddressFormEvent.OnSelectAddressType(item))
}

private fun onReceiverFullNameChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnReceiverFullNameChanged(value))
}

private fun onReceiverPhoneChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnReceiverPhoneChanged(value))
}

private fun onReceiverCpfChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnReceiverCPFChanged(value))
}

private fun onStreetNameChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnStreetNameChanged(value))
}

private fun onCepChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnCEPChanged(value))
}

/**
 * Uses the state passed in, so if the caller has not yet folded the last OnCEPChanged into its
 * state, the search runs with the previous CEP.
 */
private fun submitSearch(onUIActions: (AddressFormEvent) -> Unit, state: AddressFormState,) {
    onUIActions.invoke(AddressFormEvent.OnClickCEP(cep = state.cep.value))
}

/**
 * Hides the keyboard before sending OnClickConfirm; when no controller is available, the hide is
 * skipped but the event is still sent.
 */
private fun handleKeyboardDone(
    keyboardController: SoftwareKeyboardController?,
    onUIActions: (AddressFormEvent) -> Unit,
    scope: KeyboardActionScope,
) {
    keyboardController?.hide()
    onUIActions.invoke(AddressFormEvent.OnClickConfirm)
}

private fun onReferencePointChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnReferencePointChanged(value))
}

/**
 * Gives the address state field a valid onValueChange that discards every value.
 */
private fun ignoreInput(value: String,) {
    // Do nothing
}

private fun onStreetNumberChange(
    onUIActions: (AddressFormEvent) -> Unit,
    value: String,
) {
    onUIActions.invoke(AddressFormEvent.OnStreetNumberChanged(value))
}

/**
 * Forwards the whole option state object chosen in the selector, not just an identifier.
 */
private fun onStreetNumberTypeSelected(
    onUIActions: (AddressFormEvent) -> Unit,
    option: SegmentedOptionButtonState,
) {
    onUIActions.invoke(AddressFormEvent.OnStreetNumberTypeSelected(option))
}

private fun onDistrictChange(
    onUIActions: (AddressFormEvent) -> Unit,
    value: String,
) {
    onUIActions.invoke(AddressFormEvent.OnDistrictChanged(value))
}

private fun onComplementChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnComplementChanged(value))
}

/**
 * Town is the last field in the layout; its edits go out as OnTownChanged, one event per value
 * change.
 */
private fun onTownChange(onUIActions: (AddressFormEvent) -> Unit, value: String,) {
    onUIActions.invoke(AddressFormEvent.OnTownChanged(value))
}
