/*
 * Shows the same content either in a titled scaffold or, when immersive, full-screen in a dialog,
 * switched by one remembered flag. Each view has its own fade, so one fades out as the other fades
 * in. Both give content an ImmersibleScreenScope over that flag to read or flip the mode, but only
 * the scaffold can show snackbars.
 */
package app.chat.alert

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.filehelpers.dimBehindDialog
import theme.appColors
import util.onTap

@Composable
fun immersibleScreen(
    modifier: Modifier = Modifier,
    titleRes: Int,
    onClose: () -> Unit,
    content: @Composable ImmersibleScreenScope.() -> Unit,
    initiallyImmersive: Boolean = false
) {
    // Keyed on initiallyImmersive, so a new value from the caller resets the mode; otherwise the
    // flag survives recomposition.
    var isImmersive by remember(initiallyImmersive) { mutableStateOf(initiallyImmersive) }

    AnimatedVisibility(
        visible = !isImmersive,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        defaultScreen(
            modifier = modifier,
            title = stringResource(titleRes),
            onClose = { isImmersive = true },
            onBack = onClose
        ) {
            content(
                ImmersibleScreenScope(
                    isInImmersiveMode = isImmersive,
                    toggleMode = { isImmersive = !isImmersive },
                    showSnackBar = it
                )
            )
        }
    }

    AnimatedVisibility(
        visible = isImmersive,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The dialog has no snackbar host, so showSnackBar is a no-op and messages sent while
        // immersive are dropped.
        immersiveDialog(
            modifier = modifier,
            onClose = { isImmersive = false },
            content = {
                content(
                    ImmersibleScreenScope(
                        isInImmersiveMode = isImmersive,
                        toggleMode = { isImmersive = !isImmersive },
                        showSnackBar = { /* No snackbar available in immersive mode */ }
                    )
                )
            }
        )
    }
}

@Composable
private fun immersiveDialog(
    modifier: Modifier,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    // Platform default width and system-window fitting are turned off so the dialog can cover the
    // whole screen.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Runs inside the Dialog content, so the view it acts on is the one the dialog provides.
        LocalView.current.dimBehindDialog()

        Box(
            modifier = modifier.fillMaxSize().onTap(onClose)
        ) {
            content()
        }
    }
}

@Composable
private fun defaultScreen(
    modifier: Modifier,
    title: String,
    onClose: () -> Unit,
    onBack: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit
) {
    screenScaffoldWithTitle(
        title,
        onBack,
        MaterialTheme.appColors.screenBackground
    ) { showSnackBar ->
        Column(
            modifier = modifier.onTap(onClose).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content(showSnackBar)
        }
    }
}
