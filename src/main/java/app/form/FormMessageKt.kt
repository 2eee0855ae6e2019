package app.form

import a9.d0_2
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.alert.LeaveScreenDialogColors
import app.chat.alert.LeaveScreenDialogContent
import app.chat.alert.leaveScreenDialog
import app.chat.alert.screenScaffoldWithTitle
import app.resources2.StyleIds
import app.theme.appTheme
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import form.components.Action
import form.components.formMessageSectionContainer
import k1.u8_2

@Composable
fun FormMessageRoute(
    backStackEntry: d0_2,
    navigateToTelleTix: (String?) -> Unit,
    sharedViewModel: FormSharedViewModel,
    entryId: String? = backStackEntry.b()?.getString("entryId"),
    component: AdsComponent? = entryId?.let { sharedViewModel.getFormEntry(it) }?.let { entry ->
        val factory = object : ViewModelProvider.Factory {
            // The factory can only build AdsComponent, so the unchecked cast holds as long as
            // viewModel is asked for that type.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AdsComponent(entry) {
                    // Runs checkFormEntry against the shared view model for the entry this
                    // component was built from.
                    sharedViewModel.checkFormEntry(entry)
                } as T
            }
        }
        // The factory is used only when no AdsComponent is already stored for this owner, so an
        // existing component survives recomposition.
        viewModel<AdsComponent>(factory = factory)
    },
) {
    // A missing entryId or an entry that getFormEntry cannot find leaves component null, which
    // sends the user back to the chat feed.
    component?.let { formComponent ->
        val isBusy by formComponent.busyState().collectAsStateWithLifecycle()
        val uploadProgress by formComponent.progressState().collectAsStateWithLifecycle()
        val currentSection by formComponent.sectionState().collectAsStateWithLifecycle()
        FormMessageScreen(
            title = formComponent.formTitle(),
            isBusy = isBusy,
            uploadProgress = uploadProgress,
            currentSection = currentSection,
            navigateToTelleTix = { navigateToTelleTix(null) },
            onMoveSection = { action ->
                val shouldExitScreen = formComponent.moveSection(action)
                if (action == Action.Leave && shouldExitScreen) {
                    // Navigate away only when moveSection reports the screen should exit;
                    // otherwise Leave stays on the form.
                    navigateToTelleTix(null)
                }
            }
        )
    } ?: run {
        // No form entry to show, go back to the chat feed
        navigateToTelleTix(null)
    }
}

@Composable
fun FormMessageScreen(
    title: String,
    isBusy: Boolean,
    uploadProgress: Float,
    currentSection: Pair<InputSection, Int>,
    navigateToTelleTix: () -> Unit,
    onMoveSection: (Action) -> Unit
) {
    // System back is always intercepted and routed through Leave, so the form decides whether to
    // exit.
    BackHandler(true) {
        onMoveSection(Action.Leave)
    }
    screenScaffoldWithTitle(
        screenTitle = title,
        onTopAppBarBackButtonClick = { onMoveSection(Action.Leave) },
        topAppBarBackgroundColor = u8_2.appTheme().colors().background(),
        mainContent = { _ ->
            val section = currentSection.first as? InputSection.SingleInputSection
            val dialogTitle = stringResource(StyleIds.leaveDialogTitle)
            if (isBusy || section == null) {
                // The leave dialog replaces the section content while busy, or when the current
                // section is not a SingleInputSection.
                leaveScreenDialog(
                    Modifier
                        .semantics {
                            // The dialog title is used both as the pane title and as the content
                            // description for accessibility services.
                            contentDescription = dialogTitle
                            paneTitle = dialogTitle
                        },
                    LeaveScreenDialogContent(
                        title = dialogTitle,
                        message = stringResource(StyleIds.leaveDialogMessage),
                        confirmButtonTitle = stringResource(StyleIds.leaveDialogConfirm),
                        cancelButtonTitle = stringResource(StyleIds.leaveDialogCancel)
                    ),
                    LeaveScreenDialogColors(
                        contentBackgroundColor = u8_2.appTheme().colors().background(),
                        confirmContentColor = u8_2.appTheme().colors().confirmText(),
                        dismissButtonTextColor = u8_2.appTheme().colors().dismissText(),
                        confirmButtonTextColor = u8_2.appTheme().colors().confirmText(),
                        dismissButtonBackgroundColor = u8_2.appTheme().colors().dismissBackground(),
                        confirmButtonBackgroundColor = u8_2.appTheme().colors().confirmBackground(),
                        confirmButtonLoadingIndicatorColor = u8_2.appTheme().colors().loadingIndicator()
                    ),
                    navigateToTelleTix,
                    {
                        // Dismissing the dialog sends CancelLeave so the form returns to its
                        // section instead of exiting.
                        onMoveSection(Action.CancelLeave)
                    }
                )
            } else {
                // Only a SingleInputSection reaches here, since other section types take the
                // dialog branch.
                formMessageSectionContainer(
                    rootModifier = Modifier,
                    progressPercentage = uploadProgress,
                    currentSection = section,
                    onMoveSection = onMoveSection
                )
            }
        }
    )
}
