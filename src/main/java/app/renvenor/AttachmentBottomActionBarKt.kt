/*
 * Renders a full-width bottom bar for an attachment viewer with back, save and share icon buttons.
 * Back passes the asset's parentEntryId to the navigation callback. Save goes through
 * SaveFileButton's permission gate. Once allowed, it copies the file to media storage in a
 * coroutine and then reports through the snackbar callback. Share hands the file to the shareFile
 * helper. When the asset or its file is null, save and share only write an INFO log entry and the
 * user sees nothing.
 */
package app.renvenor

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.chat.alert.PermissionGate
import app.filehelpers.saveMediaToStore
import app.filehelpers.shareFile
import app.resources.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.launch
import smi.ui.theme.SmiDimens
import smi.ui.theme.dorveNoTheme

@Composable
internal fun AttachmentBottomActionBar(
    fileAsset: FileAsset?,
    showSnackBar: (String) -> Unit,
    navigateToTelleTix: (String?) -> Unit,
) {
    val context = LocalContext.current
    // The scope belongs to this composition, so a save still in progress is cancelled if the bar
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .background(MaterialTheme.dorveNoTheme.colors.background)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SmiDimens.Padding.extraLarge, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This runs even when fileAsset is null, and the callback then receives null.
        IconButton(
            onClick = { navigateToTelleTix(fileAsset?.parentEntryId) },
            content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
        )
        // Both strings are resolved here in composable context, because the onDenied and onGranted
        // lambdas run outside composition, where stringResource cannot be called.
        val permissionDeniedMessage = stringResource(R.string.save_file_permission_denied)
        val fileSavedMessage = stringResource(R.string.file_saved)
        SaveFileButton(
            onDenied = {
                showSnackBar(permissionDeniedMessage)
            },
            onGranted = {
                val file = fileAsset?.file
                if (file != null) {
                    // The snackbar is shown only after saveMediaToStore has returned, never before
                    // the write.
                    coroutineScope.launch {
                        saveMediaToStore(context, file)
                        showSnackBar(fileSavedMessage)
                    }
                } else {
                    // No snackbar is shown on this path, so the failure only appears in the log.
                    logger.log(
                        Level.INFO,
                        "Cannot save file with entryId: ${fileAsset?.id} to media storage",
                    )
                }
            },
            content = { onClick ->
                IconButton(onClick = onClick) {
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                }
            },
        )
        IconButton(
            onClick = {
                val file = fileAsset?.file
                if (file != null) {
                    context.shareFile(file)
                } else {
                    logger.log(
                        Level.INFO,
                        "Cannot share file with entryId: ${fileAsset?.id}",
                    )
                }
            },
            content = { Icon(Icons.Filled.Share, contentDescription = null) },
        )
    }
}

/**
 * This file-level logger is shared by the save and share failure paths.
 */
private val logger = Logger.getLogger("RenveNorRoute")

@Composable
private fun SaveFileButton(
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable (onClick: () -> Unit) -> Unit,
) {
    // The icon button's click handler comes from PermissionGate rather than from this code, so the
    // gate decides whether onGranted or onDenied runs.
    PermissionGate(
        // From Android 10 on no permission is requested for saving
        permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            // On API levels below 29, saving into shared storage needs the legacy write
            // permission.
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        },
        onDenied = onDenied,
        onGranted = onGranted,
        content = content,
    )
}
