/*
 * Renders the premium banner screen from presenter state. PremiumScreen collects the presenter's
 * state and passes it to a private content composable, wiring the premium button to
 * onPendingActionChanged and the conditions link to onClose. The content has a scrollable body
 * with an optional landing image and conditions link. Its bottom bar shows an optional description
 * and button, but only while the premium container is visible. A full-screen loader is emitted
 * after the content whenever the state reports loading.
 */
package premium.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as NorsaniaButton
import images.coilImage as CoilImage
import com.norsania.br.R
import item.link.ItemLink
import item.link.ItemLinkState
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import ui.premium.UIPremiumState
import app.ui.theme.spacing
import ui.graphics.Icon
import ui.graphics.UiText

@Composable
fun PremiumScreen(viewModel: PremiumBannerPresenter) {
    // Collection follows the lifecycle, and reading state.value below makes both the content and
    // the loader recompose on every new state.
    val state = viewModel.getState().collectAsStateWithLifecycle()
    PremiumScreenContent(
        uiState = state.value,
        onPremiumButtonClick = viewModel::onPendingActionChanged,
        onConditionsClick = viewModel::onClose,
    )
    // The loader is added next to the content rather than replacing it, so the content stays
    // composed while loading.
    if (state.value.isLoading) {
        FullScreenNorsaniaLoader()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun PremiumScreenContent(
    modifier: Modifier = Modifier,
    uiState: UIPremiumState,
    onPremiumButtonClick: () -> Unit,
    onConditionsClick: () -> Unit,
) {
    // Exposing test tags as resource ids lets UI automation tools find the tagged nodes.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        bottomBar = {
            if (uiState.isPremiumContainerVisible) {
                // This modifier and the text style below are built only when the bottom bar is
                // visible, and only the description uses them.
                val descriptionModifier =
                    Modifier
                        .padding(bottom = MaterialTheme.spacing.space24)
                        .fillMaxWidth()
                val descriptionTextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)

                // A null button means the bottom bar shows just the description, or an empty
                // padded column if that is null too.
                val button = uiState.button
                Column(
                    Modifier
                        .padding(MaterialTheme.spacing.space16)
                        .fillMaxWidth(),
                ) {
                    // A null description skips the text entirely, so the button then sits directly
                    // under the column's top padding plus its own top padding.
                    uiState.description?.let {
                        Text(
                            text = it.asString(),
                            modifier = descriptionModifier,
                            textAlign = TextAlign.Center,
                            style = descriptionTextStyle,
                        )
                    }
                    button?.let {
                        // Its modifier starts from the content's modifier parameter, so any
                        // modifier passed to PremiumScreenContent also applies to the button.
                        NorsaniaButton(
                            state = it,
                            modifier = modifier.padding(top = MaterialTheme.spacing.space24).fillMaxWidth(),
                            onClick = onPremiumButtonClick,
                        )
                    }
                }
            }
        },
    ) { paddingValues ->
        Column(
            modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
        ) {
            // The conditions link is only shown together with the landing image.
            uiState.landingImage?.let { imageUrl ->
                CoilImage(
                    modifier = modifier.fillMaxWidth(),
                    model = imageUrl,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Fit,
                )
                // This divider and the one after the link frame the link, spaced away from the
                // image above and the content below.
                HorizontalDivider(modifier = Modifier.padding(top = MaterialTheme.spacing.space16))
                // The link text and trailing arrow are fixed. Tapping it calls onConditionsClick,
                // which PremiumScreen maps to the presenter's onClose.
                ItemLink(
                    link =
                        ItemLinkState(
                            text = UiText.ResourceText(R.string.common_seeconditions_text),
                            rightIcon = Icon.VectorIcon(vector = Icons.AutoMirrored.Filled.KeyboardArrowRight),
                        ),
                    onClick = onConditionsClick,
                )
                HorizontalDivider(modifier = Modifier.padding(bottom = MaterialTheme.spacing.space16))
            }
        }
    }
}
