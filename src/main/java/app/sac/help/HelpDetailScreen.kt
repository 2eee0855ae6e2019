package app.sac.help

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.FabContainerColor
import app.ui.theme.spacing
import com.norsania.br.R
import help.HelpDetailState

@Composable
fun HelpDetailScreen(
    viewModel: HelpDetailViewModel,
    updateToolbar: (String) -> Unit
) {
    // Collection follows the lifecycle, stopping below STARTED, and each new state triggers a
    // recomposition.
    val stateFlow = viewModel.uiState.collectAsStateWithLifecycle()
    val content = stateFlow.value

    HelpDetailContent(
        state = content,
        onChatClick = viewModel::onChatClick
    )

    // This runs during composition, so the callback fires again on every recomposition with the
    // current title resource resolved to a string.
    updateToolbar(stringResource(id = stateFlow.value.title))
}

@Composable
private fun HelpDetailContent(
    modifier: Modifier = Modifier,
    state: HelpDetailState,
    onChatClick: () -> Unit,
) {

    // The AndroidView factory runs once, so colour, size, font and LinkMovementMethod are fixed at
    // creation; links respond to taps only because of that movement method. The update block runs
    // again on state changes: it resolves state.text as a string resource and parses it in legacy
    // HTML mode, so the text changes without rebuilding the view.
    Scaffold(
        modifier = modifier
            .semantics {
                // This exposes test tags in this subtree as resource ids for UI tests that work on
                // the view hierarchy.
                testTagsAsResourceId = true
            },
        content = { paddingValues ->
            val textSize = MaterialTheme.typography.bodyLarge.fontSize.value

            // The help text is HTML with links, rendered through a classic TextView
            AndroidView(
                factory = { context ->
                    val textView = TextView(context)
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.setTextColor(Color.Black.toArgb())
                    textView.setTextSize(textSize)
                    textView.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                    textView
                },
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(MaterialTheme.spacing.full),
                update = { textView ->
                    val text = textView.context.getString(state.text)
                    textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                }
            )
        },
        floatingActionButton = {
            if (state.showChatFab) {
                // The initial visibility comes from the mapper, and later changes come from the
                // view model's remote-config check.
                FloatingActionButton(
                    onClick = onChatClick,
                    containerColor = FabContainerColor
                ) {
                    // The icon is sized from the theme spacing, and its content description comes
                    // from a string resource so screen readers can announce it.
                    Icon(
                        modifier = Modifier.size(MaterialTheme.spacing.large),
                        painter = painterResource(id = R.drawable.ic_chat),
                        contentDescription = stringResource(id = R.string.service_chat)
                    )
                }
            }
        }
    )
}
