/*
 * Renders the first first-time-buyer checkout step: a Scaffold with a Stepper in the top bar, a
 * submit button in the bottom bar and the user data form as its body, plus a full-screen loader
 * and a message bottom sheet. The stateless FTBStep1Screen takes every value and callback as a
 * parameter. The ViewModel overload collects the state and error flows and forwards the
 * ViewModel's handlers to it. Every user action, including the button's Submit, goes up through
 * onUIActions as a UserDataFormAction, so this screen keeps no state of its own.
 */
package app.checkout.ftb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as NorsaniaButton
import app.bottomsheet.message.MessageBottomSheet as NorsaniaMessageBottomSheet
import app.bottomsheet.message.MessageState as NorsaniaMessageState
import app.checkout.ftb.address.FormAddressState as FtbStep1State
import app.ui.layout.LayoutType
import app.ui.window.isTabletLayout
import ui.stepper.Stepper
import app.ui.theme.spacing
import app.ui.userdata.UserDataScreen
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import user.dataform.UserDataAction as UserDataFormAction

/**
 * Marks the screen as one traversal group, so accessibility services visit its children together
 * before moving on to other parts of the window.
 */
private fun SemanticsPropertyReceiver.applyScreenSemantics() {
    isTraversalGroup = true
}

@Composable
fun FTBStep1Screen(
    state: FtbStep1State = FtbStep1State(),
    messageState: NorsaniaMessageState = NorsaniaMessageState(),
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onUIActions: (UserDataFormAction) -> Unit,
    onClickErrorButton: () -> Unit,
    onDismissError: () -> Unit,
) {
    FTBStep1Content(
        state = state,
        windowWidthSizeClass = windowWidthSizeClass,
        onUIActions = onUIActions
    )

    // The loader is composed after the content and only while isLoading is true, so the form stays
    // composed underneath it and keeps its state.
    if (state.isLoading) {
        FullScreenNorsaniaLoader()
    }

    // The sheet is composed on every recomposition; what it shows depends only on messageState,
    // and its dismiss and button callbacks go straight to the caller.
    NorsaniaMessageBottomSheet(
        state = messageState,
        onDismissRequest = onDismissError,
        onButtonClick = onClickErrorButton
    )
}

@Composable
fun FTBStep1Screen(
    viewModel: UserDataViewModel,
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact) {

    // Both flows are collected only while the lifecycle is at least STARTED, so a new value
    // recomposes the screen with the ViewModel's latest state.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val messageState by viewModel.errorState.collectAsStateWithLifecycle()

    FTBStep1Screen(
        state = state,
        messageState = messageState,
        windowWidthSizeClass = windowWidthSizeClass,
        onUIActions = viewModel::dispatch,
        onClickErrorButton = viewModel::onClickErrorButton,
        onDismissError = viewModel::onDismissError,
    )
}

@Composable
private fun FTBStep1Content(
    state: FtbStep1State,
    modifier: Modifier = Modifier,
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onUIActions: (UserDataFormAction) -> Unit,
) {
    Scaffold(
        modifier = modifier
            .background(Color.White)
            .padding(MaterialTheme.spacing.medium)
            .semantics(mergeDescendants = false) {
                // mergeDescendants is false, so each field and the button keep their own semantics
                // nodes inside the traversal group.
                applyScreenSemantics()
            },
        topBar = { FtbStep1Loader(state) },
        bottomBar = { FtbStep1Actions(windowWidthSizeClass, state, onUIActions) },
        content = { padding ->
            FtbStep1Field(state, modifier, padding, windowWidthSizeClass, onUIActions)
        }
    )
}

@Composable
private fun FtbStep1Field(
    state: FtbStep1State,
    modifier: Modifier,
    padding: PaddingValues,
    windowWidthSizeClass: WindowWidthSizeClass,
    onUIActions: (UserDataFormAction) -> Unit
) {
    // consumeWindowInsets marks the Scaffold padding as used, so inset-aware children don't add
    // the same insets a second time.
    // The member store's form once loaded (the FTB step shows nothing of it before).
    val dataFormState = state.userData ?: return
    // Tablet windows get LayoutType.Tablet, and every other width class falls back to
    // LayoutType.Default.
    UserDataScreen(
        state = dataFormState,
        layoutType = if (windowWidthSizeClass.isTabletLayout()) LayoutType.Tablet else LayoutType.Default,
        onUIActions = onUIActions,
        modifier = modifier
            .background(Color.White)
            .padding(padding)
            .consumeWindowInsets(padding)
            .fillMaxSize()
    )
}

@Composable
private fun FtbStep1Actions(
    windowWidthSizeClass: WindowWidthSizeClass,
    state: FtbStep1State,
    onUIActions: (UserDataFormAction) -> Unit
) {
    val mediumSpacing = MaterialTheme.spacing.medium
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier.fillMaxWidth()
    ) {
        NorsaniaButton(
            state = state.buttonState,
            modifier = Modifier
                .fillMaxWidth(
                    // Narrower button on wider windows
                    fraction = when (windowWidthSizeClass) {
                        // For example, a Compact phone window takes the else branch and gets a
                        // full-width button, while an Expanded window gets a button 30% as wide,
                        // centred by the Row's arrangement.
                        WindowWidthSizeClass.Medium -> { 0.5f }
                        WindowWidthSizeClass.Expanded -> { 0.3f }
                        else -> { 1f }
                    }
                )
                .padding(
                    top = mediumSpacing
                )
        ) {
            // The click sends Submit without checking any state here; the action's handler decides
            // what happens next.
            onUIActions(UserDataFormAction.Submit)
        }
    }
}

@Composable
private fun FtbStep1Loader(state: FtbStep1State) {
    // The stepper's progress comes entirely from state.stepper, and the bottom padding separates
    // it from the form below.
    Stepper(
        state = state.stepper,
        modifier = Modifier
            .padding(
                bottom = MaterialTheme.spacing.medium
            )
    )
}
