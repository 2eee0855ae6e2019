/*
 * Collects the view model's state as Compose state, so every new AddressState redraws the screen.
 * All taps are forwarded to the view model, by address id where a row is involved, and the screen
 * keeps no state of its own.
 */
package addressselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.selection.AddressSelectionViewModel
import com.norsania.br.R

/**
 * The checkout's address list: each member address with its receiver; tapping one selects it for
 * delivery (the view model goes back once it is stored), its edit button and the add button open
 * the address form.
 */
@Composable
fun addressesScreen(viewModel: AddressSelectionViewModel) {
    val state by viewModel.getState().collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list the space that is left over, so the spinner and the add button
        // stay visible below it however long the list gets.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Keying by address id keeps each row's identity when the list is replaced or
            // reordered; LazyColumn requires these keys to be unique.
            items(state.addresses, key = { it.id }) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.selectAddress(item.id) }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row and the radio button both call selectAddress. The checked mark comes
                    // from the model's isSelected, not from the tap, so it changes only when new
                    // state arrives.
                    RadioButton(
                        selected = item.model.isSelected,
                        onClick = { viewModel.selectAddress(item.id) }
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = item.model.receiverFullName)
                        Text(text = item.model.formatFullAddress())
                    }
                    // Editing goes through its own call with the row's id, so a tap on this button
                    // opens the form instead of selecting the row.
                    TextButton(onClick = { viewModel.openEditAddress(item.id) }) {
                        Text(text = stringResource(R.string.addresses_edit_address))
                    }
                }
                HorizontalDivider()
            }
        }
        // The spinner is shown alongside the list rather than replacing it, so rows stay tappable
        // while loading.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
        }
        Button(
            onClick = { viewModel.openNewAddress() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(text = stringResource(R.string.addresses_add_address))
        }
    }
}
