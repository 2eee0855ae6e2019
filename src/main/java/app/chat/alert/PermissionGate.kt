package app.chat.alert

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Passes content a function that requests the permission.
 */
@Composable
fun PermissionGate(
    permission: String?, // null means no permission is required
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable (request: () -> Unit) -> Unit
) {
    val context = LocalContext.current

    // State for permission, initialised once from the current grant status
    val granted = remember {
        mutableStateOf(
            permission == null || ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // Permission launcher
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        granted.value = isGranted
        if (isGranted) onGranted() else onDenied()
    }

    // Request permission function
    val requestPermission = remember(permission, permissionLauncher, onGranted, onDenied) {
        {
            // With a null permission nothing is launched and granted stays true, so every request
            // calls onGranted.
            permission?.let {
                // launch returns before the user answers; the launcher callback updates granted
                // and calls onGranted or onDenied with the answer.
                permissionLauncher.launch(it)
            }
            // Without a permission to request, report the grant status directly
            if (permission == null) when (granted.value) {
                true -> onGranted()
                false -> onDenied()
            }
        }
    }

    // Render content with request function
    content(requestPermission)
}
