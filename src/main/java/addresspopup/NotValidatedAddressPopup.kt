package addresspopup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.address4.NotValidatedAddressPopupState
import com.norsania.br.R

/**
 * Asks before leaving the address form while the address selected for delivery is not validated
 * (MemberAddressFormViewModel.onSave): onDismiss keeps the user on the form, onBackClick leaves it.
 * A popup that is not cancelable closes only through its buttons. content is shown under the message.
 */
@Composable
fun NotValidatedAddressPopup(
    state: NotValidatedAddressPopupState,
    cancelable: Boolean = true,
    onDismiss: () -> Unit,
    onBackClick: () -> Unit,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    if (!state.visible) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("button_not_validated_review")) {
                Text(stringResource(R.string.address_not_validated_review))
            }
        },
        dismissButton = {
            TextButton(onClick = onBackClick, modifier = Modifier.testTag("button_not_validated_back")) {
                Text(stringResource(R.string.address_not_validated_back))
            }
        },
        title = { Text(stringResource(R.string.address_not_validated_title)) },
        text = {
            Column {
                Text(stringResource(R.string.address_not_validated_message))
                content()
            }
        },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    )
}
