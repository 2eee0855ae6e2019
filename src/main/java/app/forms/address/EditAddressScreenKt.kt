package app.forms.address

import addressform.EditAddressFormScreen
import addresspopup.NotValidatedAddressPopup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import messagesheet.MessageBottomSheet
import app.ui.theme.spacing
import uievents.FormAddressAction

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun EditAddressContent(
    state: UIEditAddressState,
    modifier: Modifier = Modifier,
    layoutPosition: Int = n1.d_2.e.d(),
    onAction: (FormAddressAction) -> Unit
) {
    // The caller's modifier is reused as the base for the bottom button and the form. Any size or
    // padding it carries therefore applies to each of them as well.
    Scaffold(
        modifier = modifier
            .background(MaterialTheme.colorScheme.a())
            .padding(MaterialTheme.spacing.regular)
            .semantics { testTagsAsResourceId = true },
        bottomBar = {
            PrimaryButton(
                state.buttonState,
                modifier
                    .padding(top = MaterialTheme.spacing.regular)
                    .fillMaxWidth(),
                onClick = { onAction(FormAddressAction.OnConfirmClicked) }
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
    layoutPosition: Int = n1.d_2.e.d(),
    updateToolbar: (String) -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.collectAsStateWithLifecycle()
    EditAddressContent(
        state,
        layoutPosition = layoutPosition,
        onAction = viewModel::onUIActions
    )
    // This runs on every recomposition, so the toolbar receives the resolved title again whenever
    // the state changes.
    updateToolbar(stringResource(state.titleRes))
    MessageBottomSheet(
        state = errorState,
        onButtonClick = viewModel::onClickErrorButton,
        onDismiss = viewModel::onDismissError
    )
    // The popup is not cancelable, so it closes only through its dismiss or back callbacks. Its
    // content is the shared empty lambda, so only the popup's own layout is shown.
    NotValidatedAddressPopup(
        state = state.notValidatedAddressPopup,
        cancelable = false,
        onDismiss = viewModel::onDismissNotValidatedPopup,
        onBackClick = viewModel::onClickNotValidatedPopupBack,
        onDismissRequest = viewModel::onDismissNotValidatedPopup,
        content = EditAddressScreenSingletons.sheetContentLambda
    )
    // The loader is emitted last so that it draws above the content, the error sheet and the popup
    // while loading.
    if (state.isLoading) {
        FullScreenLoader()
    }
}

// Public entry point to the private content composable
@Composable
fun EditAddressContentEntry(
    state: UIEditAddressState,
    modifier: Modifier = Modifier,
    layoutPosition: Int = n1.d_2.e.d(),
    onAction: (FormAddressAction) -> Unit
) {
    EditAddressContent(
        state,
        modifier,
        layoutPosition,
        onAction
    )
}
