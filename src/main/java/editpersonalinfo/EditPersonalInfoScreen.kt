/*
 * Shows the edit-personal-info form. EditPersonalInfoScreen collects the view model's UI and error
 * state and passes the UI state to EditPersonalInfoContent. It then draws a full-screen loader and
 * a message bottom sheet over the content. The content places the form in a Scaffold with a
 * confirm button as its bottom bar. The button and the form's actions share one callback, which
 * the screen wires to the view model's dispatch.
 */
package editpersonalinfo

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.message.MessageBottomSheet
import app.buttons.AppButton
import app.ui.theme.spacing
import app.ui.userdata.UserDataScreen
import editpersonalinfo.state.EditPersonalInfoState
import app.ui.layout.LayoutType
import loader.FullScreenLoader
import user.dataform.UserDataAction

@Composable
fun EditPersonalInfoContent(
    state: EditPersonalInfoState,
    modifier: Modifier = Modifier,
    layoutType: LayoutType = LayoutType.currentDevice(),
    onSubmitClick: (UserDataAction) -> Unit
) {
    Scaffold(
        modifier = modifier
            .padding(MaterialTheme.spacing.medium)
            .semantics(mergeDescendants = false) {
                // Groups the scaffold's children for accessibility traversal, while
                // mergeDescendants = false keeps each child's own semantics.
                isTraversalGroup = true
            },
        bottomBar = {
            AppButton(
                state = state.confirmButton,
                modifier = modifier
                    .padding(top = MaterialTheme.spacing.medium)
                    .fillMaxWidth(),
                onClick = remember(onSubmitClick) { {
                    // The button sends Submit through the same callback the form uses, and
                    // remember keeps this lambda across recompositions until onSubmitClick
                    // changes.
                    onSubmitClick(UserDataAction.Submit)
                } }
            )
        }
    ) { paddingValues ->
        UserDataScreen(
            state = state.formState,
            modifier = Modifier.consumeWindowInsets(paddingValues),
            layoutType = layoutType,
            onUIActions = onSubmitClick
        )
    }
}

@Composable
fun EditPersonalInfoScreen(
    viewModel: EditPersonalInfoViewModel,
    layoutType: LayoutType = LayoutType.currentDevice()
) {
    // Each new state emission recomposes this function, and collection pauses while the lifecycle
    // is below STARTED.
    val state by viewModel.getUiState().collectAsStateWithLifecycle()

    EditPersonalInfoContent(
        state = state,
        layoutType = layoutType,
        onSubmitClick = viewModel::dispatch
    )

    // The loader is drawn after the content, so it covers the content while isLoading is true.
    if (state.isLoading) {
        FullScreenLoader()
    }

    // Dismiss is wired to onDismissError and try-again to onClickErrorButton; the pairing follows
    // the delegate's own handlers.
    MessageBottomSheet(
        state = viewModel.errorState.collectAsStateWithLifecycle().value,
        onDismissRequest = viewModel::onDismissError,
        onButtonClick = viewModel::onClickErrorButton
    )
}
