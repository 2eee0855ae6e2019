/*
 * Shows a dialog-style attachment menu and turns the user's choice into a list of Attachment
 * objects delivered through onAttachmentsUpdated. BottomSheetMenu registers the activity-result
 * launchers up front: a document picker, a photo picker sized to the remaining slots, a camera
 * permission request and a take-picture request. When visible, it builds the dialog whose items
 * call those launchers. Each item click first passes through guardMediaLimit using the free slot
 * count from clampCount, then always dismisses the menu. Results come back to the launch helpers,
 * which look up each Uri's MIME type through the ContentResolver inside a coroutine. The camera
 * path runs in a fixed order: permission granted, photo Uri created and stored in capturedUri,
 * picture taken, then that stored Uri read and cleared.
 */
package telletix.input

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.chat.alert.CardMenu
import app.chat.alert.CardMenuItem
import app.chat.alert.CardMenuItemText
import app.chat.bubble.Attachment
import app.filehelpers.createPhotoUri
import app.resources2.R
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smi.ui.theme.SmiDimens

@Composable
internal fun BottomSheetMenu(
    isVisible: Boolean,
    numberOfAttachedImages: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    attachmentConfiguration: AttachmentConfiguration,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Converts the count already attached into slots still free: with 3 attached, 5 - 3 gives 2;
    // with 7 attached the result is clamped to 0, which later makes every menu item show the limit
    // message.
    val remainingPhotos = clampCount(numberOfAttachedImages)

    val multiplePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        launchUriListResult(coroutineScope, onAttachmentsUpdated, context, uris)
    }

    // The picker type follows the free slots: exactly 1 uses the single-item contract, 2 to 5
    // passes the count as the picker's maximum, and 0 leaves no launcher, so requestPhotoPicker
    // then does nothing.
    val singlePickerLauncher = if (remainingPhotos == 1) {
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            launchSingleUriResult(coroutineScope, onAttachmentsUpdated, context, uri)
        }
    } else if (remainingPhotos in 2..5) {
        rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(remainingPhotos)) { uris ->
            launchUriListResult(coroutineScope, onAttachmentsUpdated, context, uris)
        }
    } else null

    // Holds the Uri handed to the camera between launchCapture, which sets it, and
    // launchResultDelivery, which reads and clears it; remember keeps it across recompositions.
    val capturedUri = remember { mutableStateOf<Uri?>(null) }

    val captureRequest = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        launchResultDelivery(coroutineScope, onAttachmentsUpdated, capturedUri, context, success)
    }

    // The camera is only opened from this permission callback, so taking a photo always goes
    // through the permission request first and then launchCapture.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        launchCapture(coroutineScope, context, captureRequest, capturedUri, isGranted)
    }

    // The launchers above are created outside this check, so they stay registered while isVisible
    // is false.
    if (isVisible) {
        // Photo library and camera depend on a non-empty image type list; the flag passed as
        // isFilesAllowed is taken from the video type list.
        val allowsPhotos = attachmentConfiguration.allowedFileTypes.image.isNotEmpty()
        val allowsFiles = attachmentConfiguration.allowedFileTypes.video.isNotEmpty()

        bottomDialogContainer(properties, onDismiss) {
            BottomSheetMenuItems(
                isPhotosAllowed = allowsPhotos,
                isFilesAllowed = allowsFiles,
                context = context,
                numberOfAttachedImages = remainingPhotos,
                showSnackBar = showSnackBar,
                singlePickerLauncher = singlePickerLauncher,
                onDismissRequest = onDismiss,
                cameraPermissionLauncher = cameraPermissionLauncher,
                chooseFileLauncher = multiplePickerLauncher
            )
        }
    }
}

/**
 * Handles the TakePicture result. On success it wraps the Uri stored by launchCapture with its
 * MIME type and delivers it as a one-item list, or as an empty list if no Uri was stored, then
 * clears the stored Uri. On failure nothing is delivered.
 */
private fun launchResultDelivery(
    scope: CoroutineScope,
    attachments: (List<Attachment>) -> Unit,
    capturedUri: MutableState<Uri?>,
    context: Context,
    success: Boolean
) {
    if (success) scope.launch {
        val uri = capturedUri.value
        val attachment = uri?.let { Attachment(it, context.contentResolver.getType(it)) }
        attachments(listOfNotNull(attachment))
        capturedUri.value = null
    }
}

/**
 * Delivers every picked Uri as an Attachment in picker order, with the MIME type looked up from
 * the ContentResolver; an empty selection delivers an empty list.
 */
private fun launchUriListResult(
    scope: CoroutineScope,
    attachments: (List<Attachment>) -> Unit,
    context: Context,
    uris: List<Uri>
) {
    scope.launch {
        attachments(
            uris.map {
                Attachment(it, context.contentResolver.getType(it))
            }
        )
    }
}

/**
 * Handles the single-image picker result: a null Uri, as when nothing is selected, still calls the
 * callback, but with an empty list.
 */
private fun launchSingleUriResult(
    scope: CoroutineScope,
    attachments: (List<Attachment>) -> Unit,
    context: Context,
    uri: Uri?
) {
    scope.launch {
        val attachment = uri?.let { Attachment(it, context.contentResolver.getType(it)) }
        attachments(listOfNotNull(attachment))
    }
}

/**
 * Runs after the camera permission result. When permission is granted it creates a destination Uri
 * and stores it before launching the camera, because the TakePicture result only reports success
 * and launchResultDelivery must read the Uri from capturedUri. If createPhotoUri returns null, the
 * camera is not opened.
 */
private fun launchCapture(
    scope: CoroutineScope,
    context: Context,
    takePictureLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    capturedUri: MutableState<Uri?>,
    isGranted: Boolean
) {
    if (isGranted) scope.launch {
        val photoUri = createPhotoUri(context)
        if (photoUri != null) {
            capturedUri.value = photoUri
            takePictureLauncher.launch(photoUri)
        }
    }
}

/**
 * Wraps the content in a Dialog with the given properties; the default from BottomSheetMenu turns
 * off the platform default width so the fillMaxWidth box below can widen it.
 */
@Composable
private fun bottomDialogContainer(
    properties: DialogProperties,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
        content = {
            dialogContent(
                onDismiss = onDismissRequest,
                content = content)
        }
    )
}

@Composable
private fun dialogContent(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit)
{
    // Reaches the dialog's window through the view's parent and lowers the background dim to 0.2;
    // if the parent is not a DialogWindowProvider, the default dim remains.
    LocalView.current.run {
        (parent as? DialogWindowProvider)?.window?.run {
            setDimAmount(0.2F)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SmiDimens.Padding.small)
    ) {
        // Two separate cards are stacked with small spacing: the caller's option items, then a
        // card holding only the cancel item.
        Column(verticalArrangement = Arrangement.spacedBy(SmiDimens.Padding.small)) {
            CardMenu(
                content = content
            )
            CardMenu(
                content = { cardMenuContent(onDismiss) }
            )
        }
    }
}

@Composable
private fun ColumnScope.cardMenuContent(onDismissRequest: () -> Unit) {
    // Cancel only dismisses; it is marked last because it is the only item in its card.
    CardMenuItemText(
        text = stringResource(R.string.attachment_menu_cancel),
        onClick = onDismissRequest,
        isLast = true,
        textStyle = MaterialTheme.typography.bodyLarge
    )
}

@Composable
private fun BottomSheetMenuItems(
    isPhotosAllowed: Boolean,
    isFilesAllowed: Boolean,
    context: Context,
    numberOfAttachedImages: Int,
    showSnackBar: (String) -> Unit,
    singlePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>?,
    onDismissRequest: () -> Unit,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    chooseFileLauncher: ManagedActivityResultLauncher<Array<String>, List<Uri>>
) {
    // Photo library appears when either flag is set, camera only when images are allowed, and
    // Files always appears as the final item.
    if (isPhotosAllowed || isFilesAllowed) {
        CardMenuItem(
            titleRes = R.string.attachment_menu_photo_library,
            leadingIcon = { Icon(Icons.Outlined.PhotoLibrary, contentDescription = null) },
            trailingIcon = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
            onClick = { onPhotosClick(context, numberOfAttachedImages, showSnackBar, onDismissRequest, singlePickerLauncher) }
        )
    }
    if (isPhotosAllowed) {
        CardMenuItem(
            titleRes = R.string.attachment_menu_camera,
            leadingIcon = { Icon(Icons.Outlined.CameraAlt, contentDescription = null) },
            trailingIcon = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
            onClick = { onCameraClick(context, numberOfAttachedImages, showSnackBar, onDismissRequest, cameraPermissionLauncher) }
        )
    }
    CardMenuItem(
        titleRes = R.string.attachment_menu_files,
        leadingIcon = { Icon(Icons.Outlined.AttachFile, contentDescription = null) },
        trailingIcon = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
        onClick = { onFileClick(context, numberOfAttachedImages, showSnackBar, onDismissRequest, chooseFileLauncher) },
        isLast = true
    )
}

/**
 * Every click handler follows the same shape: run the launcher only when guardMediaLimit allows
 * it, then dismiss the menu whether or not it ran.
 */
private fun onPhotosClick(
    context: Context,
    numberOfAttachedImages: Int,
    showSnackBar: (String) -> Unit,
    onDismissRequest: () -> Unit,
    singlePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>?
) {
    guardMediaLimit(context, numberOfAttachedImages, showSnackBar) {
        requestPhotoPicker(singlePickerLauncher)
    }
    onDismissRequest()
}

private fun onCameraClick(
    context: Context,
    numberOfAttachedImages: Int,
    showSnackBar: (String) -> Unit,
    onDismissRequest: () -> Unit,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    guardMediaLimit(context, numberOfAttachedImages, showSnackBar) {
        requestCameraPermission(cameraPermissionLauncher)
    }
    onDismissRequest()
}

private fun onFileClick(
    context: Context,
    numberOfAttachedImages: Int,
    showSnackBar: (String) -> Unit,
    onDismissRequest: () -> Unit,
    chooseFileLauncher: ManagedActivityResultLauncher<Array<String>, List<Uri>>
) {
    // The file picker is limited by the same remaining count as the photo options, so with 5
    // attachments it shows the limit message instead.
    guardMediaLimit(context, numberOfAttachedImages, showSnackBar) {
        requestAnyFilePicker(chooseFileLauncher)
    }
    onDismissRequest()
}

private fun requestPhotoPicker(singlePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>?) {
    // Requests images and videos; the launcher is null only when no slots are free, a case
    // guardMediaLimit already excludes before this is called.
    singlePickerLauncher?.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo))
}

private fun requestCameraPermission(cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>) {
    cameraPermissionLauncher.launch("android.permission.CAMERA")
}

private fun requestAnyFilePicker(chooseFileLauncher: ManagedActivityResultLauncher<Array<String>, List<Uri>>) {
    chooseFileLauncher.launch(input = arrayOf("*/*"))
}

// Number of attachments that can still be added, kept between 0 and maxAllowed.
private fun clampCount(
    requested: Int,
    maxAllowed: Int = 5
): Int {
    // Worked values: requested 0 gives 5, requested 6 gives -1 raised to 0, and a negative count
    // such as -2 gives 7 lowered to 5.
    return (maxAllowed - requested).coerceIn(0, maxAllowed)
}

// Runs the action only while there is room for more attachments, otherwise shows the limit message.
private fun guardMediaLimit(
    context: Context,
    remaining: Int,
    showSnackBar: (String) -> Unit,
    action: () -> Unit
) {
    // The range 1..5 matches clampCount's default maximum; a value of 0 means no room is left, so
    // the localized limit message is shown through showSnackBar instead of running the action.
    if (remaining in 1..5) action() else {
        val message = context.getString(R.string.attachment_limit_reached)
        showSnackBar(message)
    }
}
