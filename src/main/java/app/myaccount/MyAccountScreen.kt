/*
 * Renders the account screen from a state object collected from the view model. The screen shows a
 * title, a list of link items, a centered version banner between two dividers, and a logout
 * button. A full-screen loader is drawn over everything while the state reports loading. Link
 * clicks and the logout click are wrapped as action objects and sent to the view model's onAction.
 * The content composable keeps no state of its own and redraws from whatever state it is given.
 */
package app.myaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as ActionButton
import uievent.UIMyAccountState as MyAccountState
import uievent.ClickEvent as UIMyAccountAction
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import app.ui.theme.dimensions
import item.link.addLinks as linkItems
import ui.section.TitleText
import loader.FullScreenLoader

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MyAccountContent(
    state: MyAccountState,
    modifier: Modifier = Modifier,
    onAction: (UIMyAccountAction) -> Unit
) {

    Scaffold(
        modifier = modifier.semantics {
            // Exposes test tags as resource ids, so UI automation tools can find these elements by
            // id.
            testTagsAsResourceId = true
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            item {
                TitleText(
                    state.title,
                    color = Color(ColorPalette.getColorA().toULong())
                )
            }
            // linkItems adds its rows straight into this LazyColumn scope, and each row's click is
            // forwarded as an action carrying the clicked item.
            linkItems(state.links) {
                onAction(UIMyAccountAction.OnClickLink(it))
            }
            item {
                Column {
                    HorizontalDivider()
                    // The version text is resolved through asString at composition time, so it
                    // follows the state's current value.
                    Text(
                        text = state.versionText.asString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(ColorPalette.getColorG().toULong()))
                            .padding(MaterialTheme.dimensions.sectionPadding),
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                    HorizontalDivider()
                }
            }
            item {
                ActionButton(
                    state = state.logoutButton,
                    modifier = modifier
                        .padding(MaterialTheme.dimensions.buttonPadding)
                        .fillMaxWidth(),
                    onClick = { onAction(UIMyAccountAction.OnClickLogout) }
                )
            }
        }
    }
}

@Composable
fun MyAccountScreen(
    viewModel: MyAccountViewModel
) {

    // Collection pauses while the lifecycle is below STARTED, and each newly emitted state causes
    // a recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    MyAccountContent(
                state = state,
                onAction = viewModel::onAction
            )

    // The loader is emitted after the content, so it is drawn on top of the content rather than
    // replacing it.
    if (state.isLoading) {
        FullScreenLoader()
    }
}
