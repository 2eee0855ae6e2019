/*
 * Shows a full-screen offline notice, centred both ways, with an illustration, a title, a message
 * and a retry button. Both texts and the pool of illustrations come from OfflineScreenState. The
 * only state held here is the saved choice of illustration. The button passes the click to
 * onRetryClicked, so the caller decides what a retry does.
 */
package app.offline

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.buttons.ButtonOptions as ButtonTypeKind
import ui.graphics.UiText
import app.ui.theme.spacing
import com.norsania.br.R

@Composable
fun OfflineScreen(
    modifier: Modifier = Modifier,
    state: OfflineScreenState,
    onRetryClicked: () -> Unit
) {

    // The caller's modifier is applied first, so any padding or size it sets wraps the full-size
    // themed background added here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The illustration is picked once and kept across recompositions and configuration
        // changes. It throws if drawableList is empty.
        val drawableId = rememberSaveable(state.drawableList) { state.drawableList.random() }
        // The image size comes from the theme spacing, so it scales with the theme and not with
        // the drawable chosen.
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = "",
            modifier = Modifier.size(MaterialTheme.spacing.imageSize)
        )

        // The title sits a small gap below the image, while the message below uses the larger gap
        // to set it apart.
        Text(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.small)
                .padding(horizontal = MaterialTheme.spacing.medium),
            text = state.title.asString(),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.large)
                .padding(horizontal = MaterialTheme.spacing.medium),
            text = state.message.asString(),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // The button's label is fixed to the retry string resource and uses the Primary type, so
        // OfflineScreenState cannot change it.
        AppButton(
            state = AppButtonState(
                title = UiText.ResourceText(R.string.offline_retry),
                type = ButtonTypeKind.Primary
            ),
            modifier = Modifier.padding(top = MaterialTheme.spacing.large),
            onClick = {
                onRetryClicked()
            }
        )

    }

}
