package app.login.forgot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton
import app.form.input.AppTextInput
import app.ui.theme.spacing
import loader.FullScreenLoader
import ui.forgotpassword.UiForgotPasswordState as ForgotPasswordState
import viewmodel.ForgotPasswordViewModel

@Composable
fun ForgotPasswordScreen(viewModel: ForgotPasswordViewModel) {

    // Collection pauses while the lifecycle is below STARTED, so the screen keeps the last state
    // it received.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The loader is emitted alongside the Scaffold, not instead of it, so the form stays composed
    // while loading.
    if (uiState.isLoading) {
        FullScreenLoader()
    }
    Scaffold { paddingValues ->
        ForgotPasswordScreenContent(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onEmailInputChange = viewModel::onEmailInputChange,
            onForgotPasswordClicked = viewModel::onForgotPasswordClicked
        )
    }
}

@Composable
fun ForgotPasswordScreenContent(
    modifier: Modifier = Modifier,
    uiState: ForgotPasswordState,
    onEmailInputChange: (String) -> Unit,
    onForgotPasswordClicked: (String) -> Unit
) {
    val spacing = MaterialTheme.spacing
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Text does not fill the width, so the centred alignment only shows when the
        // instructions wrap onto several lines.
        Text(
            text = uiState.instructions.asString(),
            modifier = Modifier.padding(spacing.medium),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )

        AppTextInput(
            state = uiState.emailInput,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium),
            onValueChange = onEmailInputChange
        )

        AppButton(
            state = uiState.sendButton,
            modifier = Modifier
                .padding(spacing.medium)
                .fillMaxWidth(),
            onClick = { onForgotPasswordClicked(uiState.emailInput.value) }
        )
    }
}
