/*
 * Draws the screen shown while a payment is pending. A countdown line is pinned to the top, a
 * bordered card in the centre holds the logo, headline, subheadline and a spinner, and two badge
 * images sit in the bottom bar. SolnenoWaitingScreen collects the view model's timerState and
 * passes each value into SolnenoWaitingContent. That content composable reads only state.text, so
 * the countdown is the only part that changes. Everything else comes from fixed drawables and
 * strings.
 */
package checkout.nupay.waiting

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import images.coilImage
import app.ui.theme.AccentColor
import app.ui.theme.BorderColor
import app.ui.theme.spacing
import checkout.nupay.model.NupayWaitingState
import com.norsania.br.R

/**
 * This composable is stateless, so a preview or test can drive it with a hand-built
 * NupayWaitingState. Only state.text affects the output.
 */
@Composable
internal fun SolnenoWaitingContent(
    modifier: Modifier = Modifier,
    state: NupayWaitingState,
) {
    Scaffold(
        modifier =
            modifier
                .semantics {
                    // Exposing test tags as resource ids lets tests find "solneno_waiting_screen"
                    // by id. Setting it on the Scaffold also covers any test tags further down the
                    // tree.
                    testTagsAsResourceId = true
                }
                .testTag("solneno_waiting_screen"),
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Two fixed 120 dp badges sit side by side, centred in the bottom bar.
                coilImage(
                    modifier =
                        Modifier
                            .size(120.dp),
                    model = R.drawable.ic_verified_payment,
                )
                coilImage(
                    modifier =
                        Modifier
                            .size(120.dp),
                    model = R.drawable.ic_secure_payment,
                )
            }
        },
    ) {
        // Padding by the Scaffold's content insets keeps the Box clear of the bottom bar. Without
        // it, the centred card could overlap the badges.
        Box(
            modifier =
                Modifier
                    .padding(it)
                    .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Remaining basket time, pinned to the top of the screen
            Text(
                text = state.text.asString(),
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = MaterialTheme.spacing.medium),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // Modifier order sets the layout. The outer large padding acts as a margin, the border
            // is drawn around what remains, and the medium padding then insets the content inside
            // the border. Swapping the two paddings would move the border to the screen edge.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.large)
                        .border(
                            1.dp,
                            BorderColor,
                            RoundedCornerShape(MaterialTheme.spacing.small),
                        )
                        .padding(MaterialTheme.spacing.medium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo's size comes from the theme's extraLarge spacing value rather than a
                // fixed dp.
                coilImage(
                    modifier =
                        Modifier
                            .size(MaterialTheme.spacing.extraLarge),
                    model = R.drawable.ic_solneno,
                )
                Text(
                    text = stringResource(R.string.solneno_waiting_screen_headline_message),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(R.string.solneno_waiting_screen_subheadline_message),
                    modifier =
                        Modifier
                            .padding(top = MaterialTheme.spacing.small),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // No progress value is passed, so the indicator spins indefinitely while the
                // screen is shown.
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .padding(top = MaterialTheme.spacing.large),
                    color = AccentColor,
                )
            }
        }
    }
}

/**
 * This composable only reads timerState. It does not call onStart or react to the view model's
 * events.
 */
@Composable
fun SolnenoWaitingScreen(viewModel: SolnenoWaitingViewModel) {
    // Collection pauses while the lifecycle is below STARTED. The delegated state triggers
    // recomposition each time the holder emits a new NupayWaitingState.
    val state by viewModel.timerState.collectAsStateWithLifecycle()
    SolnenoWaitingContent(
        state = state,
    )
}
