/*
 * Shows one step of an address form flow, with a stepper at the top, the address form in the
 * middle and a confirm button pinned at the bottom, plus a loader and a message sheet. The
 * view-model overload collects the view model's UI state and error state and passes them, along
 * with callbacks back to the view model, to the stateless overload. The stateless overload has
 * default states, so it can be called without a view model. Form edits and the confirm click both
 * reach the caller through the single onUIActions callback.
 */
package app.memberaddress.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.buttons.AppButton
import app.forms.address2.FormAddressScreen
import app.ui.theme.spacing
import ui.stepper.Stepper
import app.bottomsheet.message.MessageState
import app.bottomsheet.message.MessageBottomSheet
import checkout.navigation.UIFTBStep2State as FtbStep2State
import address.form.AddressFormEvent as FormAddressAction
import loader.FullScreenLoader

/**
 * CONTENT (wrapper)
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)
@Composable
private fun FTBStep2Content(
    state: FtbStep2State,
    modifier: Modifier = Modifier,
    widthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onUIActions: (FormAddressAction) -> Unit,
) {
    // The Scaffold passes `it`, the padding taken by the stepper and button bars, into the
    // content. The form applies it as top and bottom padding so no field is hidden behind either
    // bar. consumeWindowInsets marks those insets as used, so inset-aware children inside the form
    // do not pad for them again.
    Scaffold(
        modifier = modifier
            .background(Color.White)
            .padding(MaterialTheme.spacing.medium)
            .semantics { testTagsAsResourceId = true },
        topBar = {
            getStepper(state)
        },
        bottomBar = {
            getConfirmButton(widthSizeClass, state, onUIActions)
        },
        content = {
            FormAddressScreen(
                state = state.formState,
                modifier = modifier
                    .background(Color.White)
                    .padding(top = it.calculateTopPadding(), bottom = it.calculateBottomPadding())
                    .consumeWindowInsets(it),
                windowType = widthSizeClass,
                onUIActions = onUIActions,
            )
        },
    )
}

/**
 * FormAddressAction.OnClickConfirm
 */
@Composable
private fun getConfirmButton(
    widthSizeClass: WindowWidthSizeClass,
    state: FtbStep2State,
    onUIActions: (FormAddressAction) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The button's look comes from state.confirmButton. A click sends OnClickConfirm through
        // the same callback as form edits, so the view model handles both.
        AppButton(
            state = state.confirmButton,
            // The wider the window, the narrower the button
            modifier = when (widthSizeClass) {
                // The fraction is taken of the Row's full width. For a 700dp row, Medium gives a
                // 350dp button. For a 1000dp row, Expanded gives a 300dp button. Compact, or any
                // other class, gets the full width.
                WindowWidthSizeClass.Medium -> Modifier.fillMaxWidth(0.5f)
                WindowWidthSizeClass.Expanded -> Modifier.fillMaxWidth(0.3f)
                else -> Modifier.fillMaxWidth()
            }.padding(top = MaterialTheme.spacing.medium),
            onClick = {
                onUIActions.invoke(FormAddressAction.OnClickConfirm)
            },
        )
    }
}

/**
 * Draws the step indicator from state.stepper, with bottom spacing that separates it from the
 * form.
 */
@Composable
private fun getStepper(state: FtbStep2State) {
    Stepper(
        modifier = Modifier.padding(bottom = MaterialTheme.spacing.medium),
        state = state.stepper,
    )
}

/**
 * SCREEN
 */
@Composable
fun FTBStep2Screen(
    state: FtbStep2State = FtbStep2State(),
    dialogState: MessageState = MessageState(),
    widthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onUIActions: (FormAddressAction) -> Unit,
    onClickErrorButton: () -> Unit,
    onDismissError: () -> Unit,
) {
    // The content is always composed. The loader and the message sheet are emitted after it.
    FTBStep2Content(
        state = state,
        widthSizeClass = widthSizeClass,
        onUIActions = onUIActions,
    )
    // The loader is composed only while isLoading is true, and it leaves the composition on the
    // next recomposition where the flag is false.
    if (state.isLoading) FullScreenLoader()

    // The sheet is composed on every pass, and what it shows is driven by dialogState. A button
    // press and a dismissal go to separate callbacks.
    MessageBottomSheet(
        state = dialogState,
        onButtonClick = onClickErrorButton,
        onDismissRequest = onDismissError,
    )
}

/**
 * VIEW MODEL
 */
@Composable
fun FTBStep2Screen(
    viewModel: MemberAddressFormViewModel,
    widthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state updates arrive while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Errors come from a separate flow, so the sheet's state can change without touching the form
    // state.
    val dialogState = viewModel.errorState.collectAsStateWithLifecycle()

    // Reading .value here makes this function recompose on each emission of either flow.
    FTBStep2Screen(
        state = uiState.value,
        dialogState = dialogState.value,
        widthSizeClass = widthSizeClass,
        onUIActions = { action: FormAddressAction -> viewModel.onUIActions(action) },
        onClickErrorButton = { viewModel.onClickErrorButton() },
        onDismissError = { viewModel.onDismissError() },
    )
}
