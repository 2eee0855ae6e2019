/*
 * Renders one help category as a scrollable list of links, followed by a chat entry when one is
 * present, and sends taps back to a view model. HelpCategoryScreen collects the view model's state
 * flow and passes it through HelpCategoryContent and HelpCategoryBody into buildHelpList, which
 * fills the lazy list. Link taps become LinkClick actions and the chat row's tap becomes
 * ChatClick, and both go back through the single onAction callback. The screen also passes the
 * state's title to the caller's toolbar callback. Test tags are set on the chat row and exposed as
 * resource ids from the scaffold.
 */
package app.help.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icons.drawIcon
import com.norsania.br.R
import app.help.ChatLinkState
import app.help.HelpCategoryState
import com.norsania.norsania.ui.sac.category.uievents.UIHelpCategoryAction
import item.link.ItemLinkState
import item.link.addLinks
import item.link.HorizontalDividerItemCompose
import app.ui.theme.spacing

/**
 * One row with the chat icon on the left and two lines of text on the right: the fixed chat label
 * next to a status text drawn in the state's own color, with the description underneath.
 */
@Composable
private fun ChatItemLink(
    modifier: Modifier = Modifier,
    chatLink: ChatLinkState,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Non-merging semantics keeps the tag on this row's own node, so UI tests can find
                // the chat entry by its tag.
                this.chatLinkSemantics()
            }
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reuses the modifier passed to the row rather than a fresh one, so anything a caller adds
        // would apply to the icon too; buildChatItem passes only the default, so the icon gets
        // just this padding and size.
        drawIcon(
            modifier = modifier
                .padding(end = MaterialTheme.spacing.medium)
                .size(MaterialTheme.spacing.iconSize),
            icon = chatLink.icon,
        )

        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            ) {
                Text(
                    text = stringResource(R.string.help_chat),
                    color = Color.Black,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = chatLink.titleStatus.asString(),
                    color = chatLink.titleStatusColor,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            Text(
                text = chatLink.description.asString(),
                color = Color.Black,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun HelpCategoryContent(
    modifier: Modifier = Modifier,
    state: HelpCategoryState,
    onAction: (UIHelpCategoryAction) -> Unit,
) {
    Scaffold(
        modifier = modifier.semantics(mergeDescendants = false) {
            this.exposeTestTags()
        },
    ) { paddingValues ->
        HelpCategoryBody(
            state = state,
            onAction = onAction,
            paddingValues = paddingValues,
        )
    }
}

@Composable
private fun HelpCategoryBody(
    state: HelpCategoryState,
    onAction: (UIHelpCategoryAction) -> Unit,
    paddingValues: PaddingValues
) {
    // Scaffold padding keeps the first and last list items clear of the scaffold's insets.
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
    ) {
        buildHelpList(state, onAction, this)
    }
}

/**
 * Not composable itself: it registers items on the given scope. All category links come first, and
 * the divider and chat row follow only when chatLink is non-null, so with a null chatLink the list
 * holds only links.
 */
private fun buildHelpList(
        state: HelpCategoryState,
        onAction: (UIHelpCategoryAction) -> Unit,
        lazyListScope: LazyListScope
    ) {

    lazyListScope.addLinks(
        state.categories,
        emitClick = {link ->
            emitLinkAction(onAction, link)
        }
    )

    // The divider and the chat row are two separate items inside this null check, so a divider
    // never appears without a chat row below it.
    state.chatLink?.let {
        lazyListScope.item {
            HorizontalDividerItemCompose()
        }

        lazyListScope.item {
            buildChatItem(it, onAction)
        }
    }
}

private fun emitLinkAction(
    onAction: (UIHelpCategoryAction) -> Unit,
    link: ItemLinkState
) {
    onAction(
        UIHelpCategoryAction.LinkClick(link = link)
    )
}

@Composable
private fun buildChatItem(
    chatLink: ChatLinkState,
    onAction: (UIHelpCategoryAction) -> Unit
) {
    ChatItemLink(
        chatLink = chatLink,
        onClick = { emitChatClick(onAction) }
    )
}

private fun emitChatClick(
    onAction: (UIHelpCategoryAction) -> Unit
) {
    onAction(
        UIHelpCategoryAction.ChatClick
    )
}

@Composable
fun HelpCategoryScreen(
    viewModel: HelpCategoryViewModel,
    updateToolbar: (String) -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the content below.
    val uiState = viewModel.getSections().collectAsStateWithLifecycle()
    HelpCategoryContent(
        state = uiState.value,
        onAction = { viewModel.onUIActions(it) }
    )

    // Runs on every recomposition of this screen, so the toolbar callback may receive the same
    // title many times. The title is a string resource id that is resolved here.
    updateToolbar(stringResource(uiState.value.title))
}

private fun SemanticsPropertyReceiver.chatLinkSemantics() {
    // Fixed tag that UI tests match on.
    this.testTag = "link_chat"
}

// Lets UI tests find nodes by their test tags as resource ids.
private fun SemanticsPropertyReceiver.exposeTestTags() {
    this.testTagsAsResourceId = true
}
