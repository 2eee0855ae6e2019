/*
 * Builds the conversation options screen, which pairs a search panel over conversation entries
 * with a client menu, an optional transcript button and an optional end-session button.
 * ConversationOptionsRoute builds a ConversationSearchViewModel from the shared view model's
 * flows, collects its state, and hands plain values and callbacks to the stateless
 * ConversationOptionsScreen. That screen holds one local flag saying whether the end-session
 * dialog is shown, and switches between DefaultScreen and EndSessionLeaveDialog on it. Back
 * presses and a successful end-session result both leave through navigateToTelleTix(null). Picking
 * a search result passes that result's entryId instead.
 */
package app.chat.options

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import app.chat.alert.ActionButton
import app.chat.alert.LeaveScreenDialog
import app.chat.alert.LeaveScreenDialogColors
import app.chat.alert.LeaveScreenDialogText
import app.chat.alert.ScreenScaffold
import ui.search.options.SearchPanel
import ui.search.options.renderClientMenu
import ui.globalstate.SMIGlobalState
import smi.ui.theme.SmiDimens
import app.resources2.EntryUiModel
import ui.R

/**
 * Wires view model state and global config into ConversationOptionsScreen. The default viewModel
 * argument means callers normally pass only the shared view model and the two navigation
 * callbacks.
 */
@Composable
fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    navigateToTelleTix: (String?) -> Unit,
    navigateToWelreNix: () -> Unit,
    sharedViewModel: SharedConversationViewModel,
    viewModel: ConversationSearchViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because this factory builds a ConversationSearchViewModel
            // whatever modelClass is asked for. viewModel() only calls the factory when its store
            // has no instance yet, so sharedViewModel's flows are captured once per store, not on
            // each recomposition.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The with block lets the constructor read conversationFlow and optionsFlow
                // directly. Replies from the search view model are routed back through the shared
                // view model's selectOption.
                return with(sharedViewModel) {
                    ConversationSearchViewModel(
                        conversation = conversationFlow,
                        pagedItems = optionsFlow,
                        sendReply = { selectOption(it) },
                    )
                } as T
            }
        },
    ),
) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and the last value is kept for recomposition.
    val recentQueries by viewModel.recentSearches.collectAsStateWithLifecycle()
    val searchQuery by viewModel.query.collectAsStateWithLifecycle()
    val searchResults by viewModel.searchResults.collectAsStateWithLifecycle()
    val menuItems by viewModel.optionItems.collectAsStateWithLifecycle()
    // These two config flags are plain reads, not observed state. They are read again only when
    // this function recomposes.
    val allowTranscriptDownload = globalState.config.allowTranscriptDownload
    val allowEndChat = globalState.config.allowEndChat
    // Selecting a search result first submits it to the view model, then navigates with its
    // entryId. A menu selection navigates with null, and the screen's own navigate callback drops
    // any argument and always passes null.
    ConversationOptionsScreen(
        allowTranscriptDownload = allowTranscriptDownload,
        allowEndChat = allowEndChat,
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = viewModel::setQuery,
        onRemoveRecentQuery = viewModel::deleteRecentSearch,
        onSelectSearchResult = { result ->
            viewModel.submitSearch(result)
            navigateToTelleTix(result.entryId)
        },
        menuItems = menuItems,
        onSelectMenuItem = { menuItem ->
            viewModel.onOptionSelected(menuItem)
            navigateToTelleTix(null)
        },
        onNavigateToWelreNix = navigateToWelreNix,
        onEndSession = { globalState.coreClient.service.closeConversation(globalState.config.conversationId) },
        navigateToTelleTix = { _ ->
            navigateToTelleTix(null)
        },
    )
}

/**
 * Stateless apart from the end-session dialog flag. Every piece of data and every action comes in
 * through parameters, so it can be previewed or tested with fixed lists and lambdas.
 */
@Composable
fun ConversationOptionsScreen(
    allowTranscriptDownload: Boolean,
    allowEndChat: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<EntryUiModel.SystemEntryUiModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (EntryUiModel.SystemEntryUiModel) -> Unit,
    menuItems: List<OptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToWelreNix: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    navigateToTelleTix: (String?) -> Unit,
) {
    // Held with remember rather than rememberSaveable, so an open dialog resets to closed when the
    // activity is recreated.
    var showEndSessionDialog by remember { mutableStateOf(false) }

    // Back first closes the end-session dialog, otherwise returns to the chat feed.
    val onBack: () -> Unit = {
        if (showEndSessionDialog) {
            showEndSessionDialog = false
        } else {
            navigateToTelleTix(null)
        }
    }
    // Enabled is fixed at true, so system back is always intercepted here. It runs the same onBack
    // as the scaffold's back action, so both paths close the dialog before leaving.
    BackHandler(true, onBack)

    ScreenScaffold(
        title = stringResource(R.string.conversation_options_title),
        onBack = onBack,
        containerColor = MaterialTheme.colorScheme.background,
    ) { _ ->
            if (showEndSessionDialog) {
                // The dialog replaces the default content instead of overlaying it. On any result
                // the flag is cleared, but only Result.Success navigates away, so a failed close
                // leaves the user on the options screen.
                EndSessionLeaveDialog(
                    onEndSession = onEndSession,
                    onResult = { result ->
                        showEndSessionDialog = false
                        if (result is Result.Success) {
                            navigateToTelleTix(null)
                        }
                    },
                )
            } else {
                DefaultScreen(
                    allowTranscriptDownload = allowTranscriptDownload,
                    allowEndChat = allowEndChat,
                    recentQueries = recentQueries,
                    searchQuery = searchQuery,
                    searchResults = searchResults,
                    onQueryChanged = onQueryChanged,
                    onRemoveRecentQuery = onRemoveRecentQuery,
                    onSelectSearchResult = onSelectSearchResult,
                    menuItems = menuItems,
                    onSelectMenuItem = onSelectMenuItem,
                    onNavigateToWelreNix = onNavigateToWelreNix,
                    onEndSessionClick = {
                        showEndSessionDialog = true
                    },
                )
            }
        }
}

/**
 * The opt-in covers LocalRippleConfiguration and RippleConfiguration, which Material3 marks as
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DefaultScreen(
    allowTranscriptDownload: Boolean,
    allowEndChat: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<EntryUiModel.SystemEntryUiModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (EntryUiModel.SystemEntryUiModel) -> Unit,
    menuItems: List<OptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToWelreNix: () -> Unit,
    onEndSessionClick: () -> Unit,
) {
    // The arguments are positional, so their order must match SearchPanel's parameters. The
    // trailing lambda supplies the panel's menu content.
    SearchPanel(
        Modifier.fillMaxSize(),
        recentQueries,
        searchQuery,
        searchResults,
        onQueryChanged,
        onRemoveRecentQuery,
        onSelectSearchResult,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SmiDimens.Padding.small),
        ) {
            // Only ParticipantClientMenuOptionItem entries reach the menu, and every other
            // OptionItem type is dropped. For example, a list holding two typed items of which one
            // is a client-menu item renders a single row.
            renderClientMenu(menuItems = menuItems.filterIsInstance<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>(), onSelectMenuItem = onSelectMenuItem)
            if (allowTranscriptDownload) {
                val rippleColor = MaterialTheme.colorScheme.primary
                // The ripple colour is switched to primary only around the transcript button. The
                // end-session button below keeps the inherited ripple configuration.
                CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = rippleColor)) {
                    ActionButton(
                        text = stringResource(R.string.view_transcript),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface, contentColor = MaterialTheme.colorScheme.primary),
                        shape = RoundedCornerShape(SmiDimens.Radius.medium),
                        border = BorderStroke(SmiDimens.Border.thin, MaterialTheme.colorScheme.outline),
                        contentPadding = PaddingValues(SmiDimens.Spacing.medium),
                        onClick = onNavigateToWelreNix,
                    )
                }
            }
            // This button only opens the confirmation dialog. The conversation is closed later,
            // through onEndSession, if the user confirms.
            if (allowEndChat) {
                ActionButton(
                    text = stringResource(R.string.end_session),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface, contentColor = MaterialTheme.colorScheme.primary),
                    shape = RoundedCornerShape(SmiDimens.Radius.medium),
                    border = BorderStroke(SmiDimens.Border.thin, MaterialTheme.colorScheme.outline),
                    contentPadding = PaddingValues(SmiDimens.Spacing.medium),
                    onClick = onEndSessionClick,
                )
            }
        }
    }
}

/**
 * Thin wrapper that fills LeaveScreenDialog with the end-session strings and the theme colours,
 * and passes the suspend close action and result callback through unchanged.
 */
@Composable
private fun EndSessionLeaveDialog(
    onEndSession: suspend () -> Result<Unit>,
    onResult: (Result<Unit>) -> Unit,
) {
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            stringResource(R.string.end_session_title),
            stringResource(R.string.end_session_message),
            stringResource(R.string.end_session_confirm),
            stringResource(R.string.end_session_dismiss),
            stringResource(R.string.leave_conversation_title),
            stringResource(R.string.leave_conversation_message),
        ),
        colors = LeaveScreenDialogColors(
            background = MaterialTheme.colorScheme.surface,
            content = MaterialTheme.colorScheme.onSurface,
            leaveButtonText = MaterialTheme.colorScheme.onPrimary,
            leaveButton = MaterialTheme.colorScheme.primary,
            cancelButtonText = MaterialTheme.colorScheme.primary,
            cancelButton = MaterialTheme.colorScheme.surface,
        ),
        onEndSession = onEndSession,
        onResult = onResult,
    )
}
