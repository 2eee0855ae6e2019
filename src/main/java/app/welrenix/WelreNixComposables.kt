/*
 * Collects composable lambdas for the transcript viewer. Three private samples render
 * WelreNixScreen in its error, success and loading states, with a fixed dialog title and callbacks
 * that do nothing. permissionGateContent runs inside PermissionGateScope and draws an icon button
 * that calls the scope's requestPermission. The two icon lambdas pick an icon and its description
 * from the theme and tint it through iconTint.
 */
package app.welrenix

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.alert.PermissionGateScope
import app.filehelpers.iconTint
import app.resources2.StyleIds
import app.theme.appColors
import app.theme.appIcons
import com.salesforce.android.smi.common.api.Result
import java.io.File

/**
 * Composable content of the transcript viewer screen and its sample states.
 */
object WelreNixComposables {


    /**
     * Error sample: passes a Result.Error with a fixed message, so the screen's failure branch can
     * be shown without a fetch.
     */
    private val errorStateContent: @Composable () -> Unit = {
        WelreNixScreen(
            transcript = Result.Error(Exception("Fake error")),
            transcriptDialogTitle = "title",
            navigateToOptions = ::noOpAction,
            saveFile = ::ignoreFile,
            shareFile = ::ignoreFileNameOnError,
        )
    }

    /**
     * These empty functions are passed as method references, so the samples satisfy
     * WelreNixScreen's callback signatures without side effects.
     */
    private fun noOpAction() {}

    private fun ignoreFile(it: File) {}

    private fun ignoreFileNameOnError(file: File, s: String) {}

    /**
     * permissionButtonIcon is read only when this lambda runs during composition, after the object
     * has finished initializing, so it being declared below is harmless.
     */
    val permissionGateContent: @Composable PermissionGateScope.() -> Unit = {
        IconButton(onClick = requestPermission, content = permissionButtonIcon)
    }

    private val permissionButtonIcon: @Composable () -> Unit = {
        Icon(
            MaterialTheme.appIcons.primaryAction,
            stringResource(StyleIds.primaryActionDescription),
            tint = iconTint(
                MaterialTheme.appColors.iconColors.primary,
                MaterialTheme.appIcons.primaryAction
            )
        )
    }

    /**
     * The tint comes from iconTint, given the theme's primary icon colour and the same icon that
     * is drawn.
     */
    val secondaryButtonIcon: @Composable () -> Unit = {
        Icon(
            MaterialTheme.appIcons.secondaryAction,
            stringResource(StyleIds.secondaryActionDescription),
            tint = iconTint(
                MaterialTheme.appColors.iconColors.primary,
                MaterialTheme.appIcons.secondaryAction
            )
        )
    }

    /**
     * Success sample: every callback it passes ignores its File argument, so nothing is saved or
     * shared.
     */
    private val successStateContent: @Composable () -> Unit = {
        WelreNixScreen(
            transcript = Result.Success(File("")),
            transcriptDialogTitle = "title",
            navigateToOptions = ::noOpSuccessAction,
            saveFile = ::ignoreFileOnSuccess,
            shareFile = ::ignoreFileNameOnSuccess,
        )
    }

    private fun noOpSuccessAction() {}

    private fun ignoreFileOnSuccess(it: File) {}

    private fun ignoreFileNameOnSuccess(file: File, s: String) {}

    /**
     * Loading sample: shows the state the view model exposes before any download finishes.
     */
    private val loadingStateContent: @Composable () -> Unit = {
        WelreNixScreen(
            transcript = Result.Loading,
            transcriptDialogTitle = "title",
            navigateToOptions = ::noOpLoadingAction,
            saveFile = ::ignoreFileOnLoading,
            shareFile = ::ignoreFileNameOnLoading,
        )
    }

    private fun noOpLoadingAction() {}

    private fun ignoreFileOnLoading(it: File) {}

    private fun ignoreFileNameOnLoading(file: File, s: String) {}

}
