/*
 * Renders the edit-address screen in Compose. EditAddressScreen collects the view model's state
 * and error flows with lifecycle awareness and hands them to a private scaffold, an error bottom
 * sheet, a popup for an address that is not validated, and a loader. The scaffold places the
 * address form above a bottom confirm button, and every action from either goes back through one
 * handler. EditAddressContentEntry makes the private content usable outside this file.
 */
package app.forms.address

import app.forms.address2.FormAddressScreen as EditAddressFormScreen
import addresspopup.NotValidatedAddressPopup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as PrimaryButton
import app.address4.UIEditAddressState
import loader.FullScreenLoader
import app.bottomsheet.message.MessageBottomSheet
import app.ui.theme.spacing
import address.form.AddressFormEvent as FormAddressAction

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun EditAddressContent(
    state: UIEditAddressState,
    modifier: Modifier = Modifier,
    layoutPosition: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onAction: (FormAddressAction) -> Unit
) {
    // The form gets the scaffold's bottom padding so the confirm button does not cover it, and
    // consumeWindowInsets stops nested content from applying those insets a second time.
    Scaffold(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(MaterialTheme.spacing.regular)
            .semantics { testTagsAsResourceId = true },
        bottomBar = {
            PrimaryButton(
                state.confirmButton,
                modifier
                    .padding(top = MaterialTheme.spacing.regular)
                    .fillMaxWidth(),
                onClick = { onAction(FormAddressAction.OnClickConfirm) }
            )
        }
    ) { paddingValues ->
        EditAddressFormScreen(
            state.formState,
            modifier
                .consumeWindowInsets(paddingValues)
                .padding(bottom = paddingValues.calculateBottomPadding()),
            layoutPosition,
            onAction
        )
    }
}

@Composable
fun EditAddressScreen(
    viewModel: MemberAddressFormViewModel,
    layoutPosition: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    updateToolbar: (String) -> Unit
) {
    val state by viewModel.getState().collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.collectAsStateWithLifecycle()
    EditAddressContent(
        state,
        layoutPosition = layoutPosition,
        onAction = viewModel::onUIActions
    )
    // This runs during composition, so the title callback fires again on each recomposition, and
    // state.title is read as a string resource id.
    updateToolbar(stringResource(state.title))
    MessageBottomSheet(
        state = errorState,
        onButtonClick = viewModel::onClickErrorButton,
        onDismissRequest = viewModel::onDismissError
    )
    // The popup is shown with cancelable set to false, and both of its dismissal paths call
    // onSecureUnchecked while back calls onNavigateBack.
    NotValidatedAddressPopup(
        state = state.notValidatedAddressPopup,
        cancelable = false,
        onDismiss = viewModel::onSecureUnchecked,
        onBackClick = viewModel::onNavigateBack,
        onDismissRequest = viewModel::onSecureUnchecked,
        content = EditAddressScreenSingletons.sheetContentLambda
    )
    // The loader exists only while state.isLoading is true and leaves at the first recomposition
    // after the flag turns false.
    if (state.isLoading) {
        FullScreenLoader()
    }
}

// Public entry point to the private content composable
@Composable
fun EditAddressContentEntry(
    state: UIEditAddressState,
    modifier: Modifier = Modifier,
    layoutPosition: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onAction: (FormAddressAction) -> Unit
) {
    // Forwards every argument unchanged, and EditAddressScreenSingletons calls it with a loading
    // state and an action handler that does nothing.
    EditAddressContent(
        state,
        modifier,
        layoutPosition,
        onAction
    )
}
