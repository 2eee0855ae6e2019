/*
 * Shows a downloaded chat transcript as a PDF, with actions to save or share it. WelreNixRoute
 * builds a TranscriptViewModel, starts the PDF download once, and passes the collected
 * Result<File> into WelreNixScreen. WelreNixScreen owns the leave-confirmation state and shares
 * the file once data exists. WelreNix draws a spinner, the pager with save and share buttons, or a
 * fallback message. Save and share work comes in as callbacks, so the screen composables hold no
 * file logic of their own.
 */
package app.welrenix

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import androidx.compose.material3.CircularProgressIndicator
import app.chat.alert.LeaveScreenDialog
import app.chat.alert.LeaveScreenDialogColors
import app.chat.alert.LeaveScreenDialogText
import app.chat.alert.PermissionGate
import app.chat.alert.ScreenScaffold
import app.filehelpers.saveMediaToStore
import app.filehelpers.shareFile
import app.renvenor.PdfPager
import java.io.File
import kotlinx.coroutines.launch
import ui.globalstate.SMIGlobalState
import smi.ui.theme.SmiDimens
import ui.R

/**
 * Wires the view model, coroutine scope and Android context to the stateless screen, turning the
 * context-bound file helpers into plain callbacks.
 */
@Composable
@Suppress("LongMethod")
public fun WelreNixRoute(
    globalState: SMIGlobalState,
    navigateToOptions: () -> Unit,
    viewModel: TranscriptViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds TranscriptViewModel from
            // globalState, so the cast only holds when the requested type is TranscriptViewModel,
            // as it is for this parameter.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TranscriptViewModel(globalState) as T
        }
    )
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewState by viewModel.transcript.collectAsStateWithLifecycle()
    // Resolved during composition because stringResource cannot be called inside the
    // LaunchedEffect coroutine that needs it.
    val dialogTitle = stringResource(id = R.string.transcript_title)

    // The Unit key runs the download once when the route enters composition, not on each
    // recomposition; it runs again only if the route leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.downloadTranscriptPdf(context, dialogTitle)
    }

    WelreNixScreen(
        transcript = viewState,
        transcriptDialogTitle = dialogTitle,
        navigateToOptions = navigateToOptions,
        saveFile = { scope.launch { saveMediaToStore(context, it) } },
        shareFile = context::shareFile
    )
}

/**
 * Stateless screen that takes the transcript state and file actions from its caller, so it can be
 * composed with any Result without a view model.
 */
@Composable
public fun WelreNixScreen(
    transcript: Result<File>,
    transcriptDialogTitle: String =
        stringResource(id = R.string.transcript_title),
    navigateToOptions: () -> Unit,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
) {

    // Plain remember, so after a configuration change the dialog state starts again as hidden.
    var isDialogShown by remember { mutableStateOf(false) }
    val exitTitle = stringResource(R.string.transcript_title)
    val contentDescription = stringResource(R.string.transcript_share_title)

    // Back is always intercepted: the first press shows the leave dialog, and a second press hides
    // it again instead of leaving.
    BackHandler(enabled = true) {
        isDialogShown = !isDialogShown
    }

    ScreenScaffold(
        title = exitTitle,
        onBack = { isDialogShown = !isDialogShown },
        containerColor = MaterialTheme.colorScheme.background
    ) { showSnackBar ->
        // Shares the transcript as soon as its file is available.
        LaunchedEffect(transcript.getData()) {
            // The effect is keyed on the file, so it runs again only when a different file
            // arrives; the ?.let skips sharing whenever getData yields null.
            transcript.getData()?.let { shareFile(it, contentDescription) }
        }

        // While the dialog is shown it replaces the whole content, so the PDF pager leaves
        // composition and is rebuilt on dismiss.
        when (isDialogShown) {
            true -> TranscriptLeaveScreenDialog(
                onConfirm = navigateToOptions,
                onDismiss = { isDialogShown = false }
            )
            false -> WelreNix(
                screenTitle = exitTitle,
                transcript = transcript,
                transcriptDialogTitle = transcriptDialogTitle,
                shareTitle = contentDescription,
                saveFile = saveFile,
                shareFile = shareFile,
                showSnackBar = showSnackBar
            )
        }
    }
}

/**
 * This is used to show the dialog when the user navigates to back page.
 */
@Composable
private fun TranscriptLeaveScreenDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The colors are passed by position, so their order must follow the LeaveScreenDialogColors
    // constructor.
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            stringResource(R.string.leave_dialog_title),
            stringResource(R.string.leave_dialog_message),
            stringResource(R.string.leave_dialog_confirm),
            stringResource(R.string.leave_dialog_cancel)
        ),
        colors = LeaveScreenDialogColors(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.onPrimary,
            MaterialTheme.colorScheme.secondary,
            MaterialTheme.colorScheme.onSecondary,
            MaterialTheme.colorScheme.surface,
            MaterialTheme.colorScheme.onSurface,
        ),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * Lays out the body for each transcript state and forwards button taps to the save and share
 * callbacks with the file from Result.Success.
 */
@Composable
private fun WelreNix(
    screenTitle: String,
    transcript: Result<File>,
    transcriptDialogTitle: String,
    shareTitle: String,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // Loading puts the spinner at the top, Success spreads the pager and the action row so the row
    // sits at the bottom, and Empty or Error centres the message.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { paneTitle = screenTitle },
        verticalArrangement = when (transcript) {
            is Result.Loading -> Arrangement.Top
            is Result.Success -> Arrangement.SpaceBetween
            else -> Arrangement.Center
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (transcript) {
            Result.Loading -> {
                // Read here because the semantics lambda is not composable and cannot call
                // stringResource itself.
                val loadingDescription = stringResource(id = R.string.transcript_loading)
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(SmiDimens.Size.large)
                        .semantics { contentDescription = loadingDescription },
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }
            is Result.Success -> {
                // weight(1f) gives the pager all height left after the action row.
                PdfPager(
                    modifier = Modifier.weight(1f),
                    file = transcript.data,
                    contentDescription = transcriptDialogTitle
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both messages are resolved up front because the permission callbacks run
                    // outside composition.
                    val deniedMessage = stringResource(R.string.storage_permission_denied)
                    val savedMessage = stringResource(R.string.transcript_saved)
                    // Writing to shared storage needs the permission only before Android Q.
                    PermissionGate(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            null
                        } else {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        { showSnackBar(deniedMessage) },
                        {
                            // In WelreNixRoute saveFile only launches the write, so the saved
                            // message appears without waiting for it to finish.
                            saveFile(transcript.data)
                            showSnackBar(savedMessage)
                        }
                    ) {
                        // it is the click action PermissionGate supplies, which leads to either
                        // the granted or the denied callback.
                        IconButton(onClick = it) { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
                    }
                    // Sharing needs no permission check and uses the same title as the automatic
                    // share.
                    IconButton(
                        onClick = {
                            shareFile(transcript.data, shareTitle)
                        }
                    ) {
                        Icon(imageVector = Icons.Default.Share, contentDescription = null)
                    }
                }
            }
            // Empty and Error fall through to the same message, so the user cannot tell a missing
            // transcript from a failed download.
            Result.Empty, is Result.Error -> {
                Text(
                    text = stringResource(R.string.transcript_none),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
