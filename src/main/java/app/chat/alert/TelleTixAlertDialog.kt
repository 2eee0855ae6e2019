/*
 * Shows a Material 3 alert dialog in Compose. showAlertDialogRes turns resource ids into strings
 * and passes them to showAlertDialog. showAlertDialog fills the dialog's title, body, confirm and
 * dismiss slots through private render helpers. The dismiss button and the dialog's own dismiss
 * request both call the same onDismiss callback.
 */
package app.chat.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.resources.R

@Composable
private fun renderConfirmButton(onClick: () -> Unit, text: String) {
    // Confirm and dismiss buttons are built the same way with the primary content color and differ
    // only in callback and label.
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.primary
        ),
        content = {
            renderConfirmButtonText(text, this)
        }
    )
}

@Composable
private fun renderConfirmButtonText(text: String, rowScope: RowScope) {
    Text(
        text = text,
    )
}

@Composable
private fun renderDismissButton(onClick: () -> Unit, text: String) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.primary
        ),
        content = {
            renderDismissButtonText(text, this)
        }
    )
}

@Composable
private fun renderDismissButtonText(text: String, rowScope: RowScope) {
    Text(
        text = text,
    )
}

@Composable
private fun renderTitle(text: String) {
    val view = LocalView.current
    // The safe cast gives null when the view's parent is not a DialogWindowProvider, and then the
    // dim step is skipped; because the call sits in composition, it runs again on each
    // recomposition of the title.
    val window = view.parent as? DialogWindowProvider
    // Adjust the dim amount here (0.0f to 1.0f)
    window?.window?.setDimAmount(0.2f)
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineSmall
    )
}

@Composable
private fun renderText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun showAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: String = stringResource(R.string.alert_dialog_dismiss),
    confirmText: String = stringResource(R.string.alert_dialog_confirm),
    properties: DialogProperties = DialogProperties()
) {
    AlertDialog(
        containerColor = MaterialTheme.colorScheme.surface,
        onDismissRequest = onDismiss,
        confirmButton = {
            renderConfirmButton(onConfirm, confirmText)
        },
        dismissButton = {
            renderDismissButton(onDismiss, dismissText)
        },
        title = {
            renderTitle(title)
        },
        text = {
            renderText(text)
        },
        properties = properties
    )
}

@Composable
fun showAlertDialogRes(
    titleRes: Int,
    textRes: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissTextRes: Int = R.string.alert_dialog_dismiss,
    confirmTextRes: Int = R.string.alert_dialog_confirm,
    properties: DialogProperties = DialogProperties()
) {
    // Arguments are passed by position, so their order must match showAlertDialog's parameters;
    // each id must name a string resource.
    showAlertDialog(
        stringResource(id = titleRes),
        stringResource(id = textRes),
        onDismiss,
        onConfirm,
        stringResource(id = dismissTextRes),
        stringResource(id = confirmTextRes),
        properties
    )
}
