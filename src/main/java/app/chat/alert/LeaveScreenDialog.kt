package app.chat.alert

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.launch

/**
 * Asks whether to leave a chat screen: [text]'s title and subtitle, its leave button ([onConfirm])
 * and its cancel button ([onDismiss], also on a dismiss request), in [colors].
 */
@Composable
fun LeaveScreenDialog(
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    message: String = text.subTitle,
    busy: Boolean = false,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = colors.background,
        titleContentColor = colors.content,
        textContentColor = colors.content,
        title = { Text(text.title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                enabled = !busy,
                colors = ButtonDefaults.textButtonColors(containerColor = colors.leaveButton, contentColor = colors.leaveButtonText),
            ) { Text(text.leaveText) }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(containerColor = colors.cancelButton, contentColor = colors.cancelButtonText),
            ) { Text(text.cancelText) }
        },
    )
}

/**
 * The leave dialog whose leave button runs [onEndSession]: [text]'s loading text shows while it runs
 * and its error text when it fails; [onResult] gets its result (a cancel gives [Result.Empty]).
 */
@Composable
fun LeaveScreenDialog(
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors,
    onEndSession: suspend () -> Result<Unit>,
    onResult: (Result<Unit>) -> Unit,
) {
    val scope = rememberCoroutineScope()
    var result by remember { mutableStateOf<Result<Unit>?>(null) }
    LeaveScreenDialog(
        text = text,
        colors = colors,
        message = when (result) {
            Result.Loading -> text.loadingText ?: text.subTitle
            is Result.Error -> text.errorText ?: text.subTitle
            else -> text.subTitle
        },
        busy = result == Result.Loading,
        onConfirm = {
            result = Result.Loading
            scope.launch {
                val ended = onEndSession()
                result = ended
                if (ended !is Result.Error) onResult(ended)
            }
        },
        onDismiss = { onResult(Result.Empty) },
    )
}
