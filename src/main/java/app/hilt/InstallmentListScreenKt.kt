/*
 * Renders the installment list screen. The overload that takes the view model collects its
 * installment and error flows with lifecycle awareness, unwraps both values by cast and passes
 * them, with the view model's handlers, to a stateless overload. That overload composes the
 * scaffolded list, then the message bottom sheet, then a full-screen loader while loading is set.
 */
package app.hilt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.message.MessageBottomSheet
import app.bottomsheet.message.MessageState
import app.installment.ui.UIInstallment
import app.installment.uievents.InstallmentsUiState
import app.installments.UIInstallmentState
import app.ui.theme.themeColors
import loader.FullScreenLoader

/**
 * Stateless list of installments inside a scaffold.
 */
@Composable
private fun InstallmentListContent(
    modifier: Modifier = Modifier,
    state: InstallmentsUiState,
    onClickInstallment: (UIInstallmentState) -> Unit,
) {
    // Setting testTagsAsResourceId exposes test tags in this subtree as resource ids, so UI
    // automation tools can find nodes by tag.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
    ) {
        // The padding from the scaffold's content lambda keeps rows clear of the scaffold's
        // insets.
        LazyColumn(modifier = modifier
            .padding(it)
            .fillMaxWidth()
            .background(MaterialTheme.themeColors.background)
        ) {
            // Rows are keyed by installment id, so ids must be unique within the list and a row
            // keeps its identity when the list changes.
            items(
                count = state.installments.size,
                key = { index -> state.installments[index].id },
            ) { index ->
                UIInstallment(
                    state = state.installments[index],
                    onClick = onClickInstallment,
                )
                // Dividers go only between rows: three installments give two dividers, and one or
                // none give no divider.
                if (index != state.installments.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Screen showing available installments.
 */
@Composable
fun InstallmentListScreen(viewModel: InstallmentListViewModel) {
    // Values are collected only while the lifecycle is at least STARTED, and reading them here
    // recomposes the screen on each new emission.
    val installmentsState = viewModel.getInstallmentsFlow().collectAsStateWithLifecycle()
    val errorEvents = viewModel.errorState.collectAsStateWithLifecycle()
    // Both conversions cast the collected value to the expected type.
    val installments = installmentsState.toInstallmentsState()
    val selection = errorEvents.toSelectionState()
    InstallmentListScreen(
        installments = installments,
        selection = selection,
        onClickInstallment = viewModel::onClickInstallment,
        onClickErrorButton = viewModel::onClickErrorButton,
        onDismissError = viewModel::onDismissError,
    )
}

/**
 * Takes plain values and callbacks, so this overload can be composed without a view model.
 */
@Composable
fun InstallmentListScreen(
    installments: InstallmentsUiState = InstallmentsUiState(),
    selection: MessageState = MessageState(),
    onClickInstallment: (UIInstallmentState) -> Unit,
    onClickErrorButton: () -> Unit,
    onDismissError: () -> Unit,
) {
    InstallmentListContent(
        state = installments,
        onClickInstallment = onClickInstallment,
    )

    MessageBottomSheet(
        state = selection,
        onButtonClick = onClickErrorButton,
        onDismissRequest = onDismissError,
    )

    // The loader appears only while a selection is being submitted and the flag is still set.
    if (installments.isLoading) {
        FullScreenLoader()
    }
}

/**
 * Maps collected state to [InstallmentsUiState].
 */
private fun State<*>.toInstallmentsState(): InstallmentsUiState = value as InstallmentsUiState

/**
 * Maps collected state to [MessageState].
 */
private fun State<*>.toSelectionState(): MessageState = value as MessageState
