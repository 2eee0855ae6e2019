/*
 * A Compose screen that shows a campaign preview. It collects PreviewCampaignViewModel.state with
 * lifecycle awareness and renders it in a Scaffold. The bottom bar holds the optional premium
 * button, wired to viewModel.addToBasket, above the public opening line. The body delegates to
 * PreviewCampaignContent with the Scaffold's inner padding, so content is not drawn under the bar.
 */
package ui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as NorsaniaButton
import cyvotec.PreviewCampaignContent
import com.norsania.br.R
import com.norsania.norsania.ui.campaign.preview.PreviewCampaignViewModel
import app.ui.theme.spacing

@Composable
fun PreviewCampaignScreen(
    modifier: Modifier = Modifier,
    updateToolbar: (String) -> Unit,
    viewModel: PreviewCampaignViewModel,
    widthSizeClass: WindowWidthSizeClass
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val uiState: PreviewCampaignState = state.value

    // This is called during composition rather than in an effect, so it runs on every
    // recomposition with the current title, and the callback must tolerate repeated identical
    // calls.
    updateToolbar(uiState.title)

    // The caller's modifier reaches only the premium button in the bottom bar, not the Scaffold
    // itself.
    Scaffold(
        bottomBar = { 
            PreviewCampaignHeader(uiState, modifier, viewModel) 
        },
        content = { padding -> 
            PreviewCampaignPadded(uiState, padding, widthSizeClass) 
        }
    )
}

@Composable
private fun PreviewCampaignHeader(
    uiState: PreviewCampaignState,
    modifier: Modifier,
    viewModel: PreviewCampaignViewModel
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button is skipped when premiumButton is null, which CampaignUiMapper produces for
        // premium users.
        uiState.premiumButton?.let { desc ->
            NorsaniaButton(
                state = desc,
                modifier = modifier.fillMaxWidth().padding(
                    horizontal = MaterialTheme.spacing.horizontalPadding,
                    vertical = MaterialTheme.spacing.verticalPadding
                ),
                onClick = viewModel::addToBasket
            )
        }

        Text(
            text = buildAnnotatedString {
                // The bold label and the normal-weight date share one Text, joined by a single
                // space. The 12sp span size overrides the bodyMedium font size for both parts.
                withStyle(style = SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.preview_campaign_public_opening_title))
                }

                append(" ")

                withStyle(style = SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                    append(uiState.publicOpenDate)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(
                start = MaterialTheme.spacing.horizontalPadding,
                end = MaterialTheme.spacing.horizontalPadding,
                bottom = MaterialTheme.spacing.bottomPadding
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

    }
}

@Composable
private fun PreviewCampaignPadded(
    uiState: PreviewCampaignState,
    padding: PaddingValues,
    widthSizeClass: WindowWidthSizeClass
) {
    // Applying the Scaffold padding keeps the content clear of the bottom bar. widthSizeClass is
    // passed on unchanged for the content's own layout.
    PreviewCampaignContent(modifier = Modifier.padding(paddingValues = padding), state = uiState, widthSizeClass)
}
