package app.offline

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.buttons.ButtonTypeKind
import ui.graphics.UiText
import app.theme.AppTheme
import app.ui.theme.spacing
import com.norsania.br.R

/**
 * Full-screen offline state: one illustration, title, message and a retry button, all centred.
 * Retry only forwards the click; reconnect logic belongs to the caller.
 */
@Composable
fun OfflineScreen(
    modifier: Modifier = Modifier,
    state: OfflineScreenState,
    onRetryClicked: () -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // random() runs on every recomposition, not once, so the illustration can change whenever
        // this recomposes. It throws if drawableList is empty.
        Image(
            painter = painterResource(id = state.drawableList.random()),
            contentDescription = "",
            modifier = Modifier.size(AppTheme.spacing.imageSize)
        )

        // The title sits x1 below the image. Horizontal padding x2 keeps centred text off the
        // screen edges.
        Text(
            modifier = Modifier
                .padding(top = AppTheme.spacing.x1)
                .padding(horizontal = AppTheme.spacing.x2),
            text = state.title.asString(),
            style = AppTheme.typography.title05,
            textAlign = TextAlign.Center
        )

        // The message is spaced further (x3) from the title than the title is from the image.
        Text(
            modifier = Modifier
                .padding(top = AppTheme.spacing.x3)
                .padding(horizontal = AppTheme.spacing.x2),
            text = state.message.asString(),
            style = AppTheme.typography.title03,
            textAlign = TextAlign.Center
        )

        AppButton(
            data = AppButtonState(
                label = UiText.ResourceText(R.string.offline_retry),
                typeKind = ButtonTypeKind.HIGHLIGHT
            ),
            modifier = Modifier.padding(top = AppTheme.spacing.x3),
            onButtonClicked = {
                onRetryClicked()
            }
        )

    }

}
