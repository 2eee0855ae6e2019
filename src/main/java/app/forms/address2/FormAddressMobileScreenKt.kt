/*
 * Renders a scrollable mobile address form. Each field's value comes from the passed state, and
 * each edit, selection or button press is sent upward as an AddressFormEvent through the single
 * onUIActions callback. The composable keeps no form state of its own, so the caller must pass
 * back updated state for the fields to show new text. Two private helpers handle the CEP search
 * button and the keyboard Done action on the district field.
 */
package app.forms.address2

import address.form.AddressFormEvent
import address.form.AddressFormState as FormAddressState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction

import com.microsoft.clarity.modifiers.clarityMask

import app.dropdown.DropDownInput as FloatingDropDownTextField

import app.form.input.NorsaniaTextInput as FloatingLabelTextField

import app.ui.theme.spacing

/**
 * Sends the CEP text held by the state captured in the latest composition. If that state is stale,
 * the lookup uses the older value.
 */
private fun onSearchButtonClick(
    onUIActions: (AddressFormEvent) -> Unit,
    state: FormAddressState
) {
    onUIActions(AddressFormEvent.OnClickCEP(state.cep.value))
}

/**
 * Hides the soft keyboard first and then sends OnClickConfirm. When no keyboard controller is
 * available, the null-safe call skips the hide step and the event is still sent.
 */
private fun onSearchKeyboardDone(
    keyboardController: SoftwareKeyboardController?,
    onUIActions: (AddressFormEvent) -> Unit,
    keyboardActionScope: KeyboardActionScope
) {
    keyboardController?.hide()
    onUIActions(AddressFormEvent.OnClickConfirm)
}

@Composable
fun FormAddressMobileScreen(
    state: FormAddressState,
    modifier: Modifier = Modifier,
    onUIActions: (AddressFormEvent) -> Unit
) {
    // Reading .current is a composable call, so the controller is read here during composition and
    // passed into the onDone lambda, which cannot read it itself.
    val keyboardController = LocalSoftwareKeyboardController.current
    // verticalScroll lets the long list of fields scroll on short screens. clarityMask is applied
    // to the whole column, so every field, including name, phone and CPF, sits inside the masked
    // area.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .clarityMask(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        // The drop-down passes the chosen item straight into OnSelectAddressType without checking
        // it.
        FloatingDropDownTextField(
            state.addressType,
            Modifier.fillMaxWidth()
        ) { onUIActions(AddressFormEvent.OnSelectAddressType(it)) }

        // The receiver name, phone and CPF fields share one pattern: each change is wrapped in its
        // own event type, and no formatting or validation happens here.
        FloatingLabelTextField(
            state.receiverFullName,
            Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(AddressFormEvent.OnReceiverFullNameChanged(it)) }
        )

        FloatingLabelTextField(
            state.receiverPhone,
            Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(AddressFormEvent.OnReceiverPhoneChanged(it)) }
        )

        FloatingLabelTextField(
            state.receiverCPF,
            Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(AddressFormEvent.OnReceiverCPFChanged(it)) }
        )

        // CEP and Search section
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the CEP field all the row width left after the search button's icon
            // and padding.
            FloatingLabelTextField(
                state.cep,
                Modifier.weight(1f),
                onValueChange = { onUIActions(AddressFormEvent.OnCEPChanged(it)) }
            )
            // The test tag lets UI tests find and click the search button.
            TextButton(
                onClick = { onSearchButtonClick(onUIActions, state) },
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .padding(vertical = MaterialTheme.spacing.medium)
                    .testTag("text_button_cep_search")
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search"
                )
            }
        }

        FloatingLabelTextField(
            state.streetName,
            Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(AddressFormEvent.OnStreetNameChanged(it)) }
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FloatingLabelTextField(
                state.streetNumber,
                Modifier.weight(1f),
                onValueChange = { onUIActions(AddressFormEvent.OnStreetNumberChanged(it)) }
            )
            // The selector sits beside the street number field, and its choice is forwarded as
            // OnStreetNumberTypeSelected.
            StreetNumberTypeSelector(state.streetNumberType) {
                onUIActions(AddressFormEvent.OnStreetNumberTypeSelected(it))
            }
        }

        FloatingLabelTextField(
            state.complement,
            Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(AddressFormEvent.OnComplementChanged(it)) }
        )

        // This is the only field with a Done IME action. Pressing Done here confirms the whole
        // form, even though the town and reference point fields come after it.
        FloatingLabelTextField(
            state.district,
            Modifier.fillMaxWidth(),
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = { onSearchKeyboardDone(keyboardController, onUIActions, this) }
            ),
            onValueChange = { onUIActions(AddressFormEvent.OnDistrictChanged(it)) }
        )

        // The town field reports changes as OnTownChanged.
        FloatingLabelTextField(
            state.town,
            Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(AddressFormEvent.OnTownChanged(it)) }
        )

        // The reference point field reports changes as OnReferencePointChanged.
        FloatingLabelTextField(
            state.referencePoint,
            Modifier.fillMaxWidth(),
            onValueChange = { onUIActions(AddressFormEvent.OnReferencePointChanged(it)) }
        )

        // Input is ignored for this field
        FloatingLabelTextField(
            state.addressState,
            Modifier.fillMaxWidth(),
            onValueChange = {}
        )
    }
}
