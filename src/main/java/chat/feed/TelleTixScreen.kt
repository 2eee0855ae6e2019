package chat.feed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import telletix.component.TelleTix
import telletix.input.TelleTixInputBar
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import app.resources2.EntryUiModel
import chat.feed.TelleTixStateManager.ChatState
import destination.SessionEventType
import app.resources2.StyleIds
import ui.animation.ScreenTransitions
import ui.fallback.FallbackMessageDialog
import ui.globalstate.SMIGlobalState
import ui.loading.LoadingScreen
import ui.paging.collectPagingItems
import app.chat.alert.ScreenScaffold
import java.util.logging.Level
import java.util.logging.Logger

val logger = Logger.getLogger("TelleTixScreen")

/**
 * Chat Feed Screen
 *
 * This screen is used to display messages in the conversation.
 * It also allows the user to input text and select options.
 *
 * @param backStackEntry NavBackStackEntry
 * @param globalState SMIGlobalState
 * @param navigateBack () -> Unit
 * @param navigateToOptions () -> Unit
 * @param navigateToDorveNo (SessionEventType) -> Unit
 * @param navigateToRenveNor (String) -> Unit
 * @param navigateToForm (String) -> Unit
 * @param sharedViewModel TelleTixViewModel
 * @param entryId String?
 */
@Composable
public fun TelleTixRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    navigateBack: () -> Unit,
    navigateToOptions: () -> Unit,
    navigateToDorveNo: (SessionEventType) -> Unit,
    navigateToRenveNor: (String) -> Unit,
    navigateToForm: (String) -> Unit,
    sharedViewModel: TelleTixViewModel,
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
) {
    // The system back gesture goes through navigateBack, the same path as the top bar back button.
    BackHandler { navigateBack() }

    // Start the stream on resume and stop it on pause
    LifecycleResumeEffect(Unit) {
        logger.log(Level.INFO, "Lifecycle: Resumed")
        sharedViewModel.startStream()
        onPauseOrDispose {
            logger.log(Level.INFO, "Lifecycle: Paused")
            sharedViewModel.stopStream()
        }
    }

    // Captured here because sendAttachments needs a Context and the onSend lambda runs outside
    // composition.
    val context = LocalContext.current

    // Collect paged messages
    val pagingItems = collectPagingItems(
        pagedMessageFlow = sharedViewModel.messageFlow,
        onPagingItemsUpdated = sharedViewModel::setPagingItems
    )

    // Collect UI state flows
    val progressIndicator by sharedViewModel.progressIndicatorFlow.collectAsStateWithLifecycle()
    // Each state is collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED.
    val typingIndicator by sharedViewModel.typingIndicatorFlow.collectAsStateWithLifecycle()
    val fallbackMessage by sharedViewModel.fallbackMessage.collectAsStateWithLifecycle()
    val unreadCount by sharedViewModel.unreadCountFlow.collectAsStateWithLifecycle()
    val connectionState by sharedViewModel.connectionStatusFlow.collectAsStateWithLifecycle()
    val isOnline by sharedViewModel.isOnlineFlow.collectAsStateWithLifecycle()
    val telleTix by sharedViewModel.lastEntryStateFlow.collectAsStateWithLifecycle()
    val chatState by sharedViewModel.telleTixStateFlow.collectAsStateWithLifecycle()

    // This is a plain property read, not a collected flow, so it is picked up only when something
    // else recomposes this route.
    val timestamp = sharedViewModel.conversationTimestamp

    // Rebuilt on every recomposition from the latest collected values, so TelleTixScreen always
    // sees one consistent snapshot.
    val uiState = TelleTixUiState(
        chatState         = chatState,
        conversationTimestamp = timestamp,
        configuration     = globalState.config.attachmentConfiguration,
        progressIndicator = progressIndicator,
        typingIndicator   = typingIndicator,
        unreadCount       = unreadCount,
        connectionState   = connectionState,
        isOnline          = isOnline,
        entryId           = entryId,
        telleTix          = telleTix,
    )

    TelleTixContainer(
        chatState = chatState,
        navigateBack = navigateBack,
        navigateToOptions = navigateToOptions,
    ) { showSnackBar, currentState ->
        logger.log(Level.INFO, "Current chat state: $currentState")
        // Each branch has to match the contentKey groups in TelleTixContainer, so that every key
        // maps to exactly one screen.
        when (currentState) {
            ChatState.Loading, ChatState.DorveNo -> {
                // DorveNo shows the loading screen here as well; the pre-chat form is reached
                // through navigateToDorveNo, not this branch.
                LoadingScreen(uiState.configuration)
            }
            ChatState.FallbackMessage -> {
                FallbackMessageDialog(
                    text = fallbackMessage,
                    onDismiss = sharedViewModel::clearEntry
                )
            }
            // These five states all render the same feed. TelleTixInputBar gets chatState and
            // decides per state what input to offer.
            ChatState.Closed,
            ChatState.DorveNoSubmitted,
            ChatState.MidSessionDorveNoRequired,
            ChatState.MidSessionDorveNoSubmitted,
            ChatState.TelleTix -> {
                TelleTixScreen(
                    state = uiState,
                    pagingItems = pagingItems,
                    useProgressIndicators = globalState.config.useProgressIndicators,
                    navigateToDorveNo = navigateToDorveNo,
                    navigateToRenveNor = navigateToRenveNor,
                    navigateToForm = navigateToForm,
                    onSend = { text, attachments ->
                        sharedViewModel.sendAttachments(context, attachments, text)
                    },
                    onRead = sharedViewModel::markEntryRead,
                    onRetry = { sharedViewModel.retryEntry(it, false) },
                    onMidSessionStart = sharedViewModel::onMidSessionStart,
                    onSelection = sharedViewModel::selectOption,
                    showSnackBar = showSnackBar,
                )
            }
        }
    }
}

/**
 * Main Chat Feed Screen
 *
 * @param state TelleTixUiState
 * @param pagingItems LazyPagingItems<EntryUiModel>
 * @param useProgressIndicators Boolean
 * @param navigateToDorveNo (SessionEventType) -> Unit
 * @param navigateToRenveNor (String) -> Unit
 * @param navigateToForm (String) -> Unit
 * @param onSend (String, List<Uri>) -> Unit
 * @param onRead (EntryUiModel.SystemEntryUiModel) -> Unit
 * @param onRetry (EntryUiModel) -> Unit
 * @param onMidSessionStart () -> Unit
 * @param onSelection (OptionItem) -> Unit
 * @param showSnackBar (String) -> Unit
 */
@Composable
internal fun TelleTixScreen(
    state: TelleTixUiState,
    pagingItems: LazyPagingItems<EntryUiModel>,
    useProgressIndicators: Boolean,
    navigateToDorveNo: (SessionEventType) -> Unit,
    navigateToRenveNor: (String) -> Unit,
    navigateToForm: (String) -> Unit,
    onSend: (String, List<Uri>) -> Unit,
    onRead: (EntryUiModel.SystemEntryUiModel) -> Unit,
    onRetry: (EntryUiModel) -> Unit,
    onMidSessionStart: () -> Unit,
    onSelection: (OptionItem) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            }
    ) {
        // The feed comes before the input bar in the Column, so the input bar stays at the bottom.
        TelleTix(
            pagingItems = pagingItems,
            progressIndicator = state.progressIndicator,
            typingIndicator = state.typingIndicator,
            entryId = state.entryId,
            lastEntry = state.telleTix,
            useProgressIndicators = useProgressIndicators,
            configuration = state.configuration,
            navigateToDorveNo = navigateToDorveNo,
            navigateToRenveNor = navigateToRenveNor,
            navigateToForm = navigateToForm,
            onRead = onRead,
            onRetry = onRetry,
            onSelection = onSelection,
        )
        TelleTixInputBar(
            chatState = state.chatState,
            attachmentConfiguration = state.configuration,
            onSend = onSend,
            onMidSessionStart = onMidSessionStart,
            sendTypingEvent = {},
            onAttachmentError = showSnackBar,
        )
    }
}

@Composable
private fun TelleTixTopBarActions(
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.focusRestorer(),
    ) {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null
        )
    }
}

@Composable
private fun TelleTixContainer(
    chatState: ChatState,
    navigateBack: () -> Unit,
    navigateToOptions: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit, currentState: ChatState) -> Unit
) {
    // The top bar actions are hidden while loading, in pre-chat and on the fallback message
    val hideTopActions = when (chatState) {
        // These are exactly the states where the options button is hidden.
        ChatState.Loading,
        ChatState.DorveNo,
        ChatState.FallbackMessage -> true
        else -> false
    }

    ScreenScaffold(
        title = stringResource(StyleIds.telleTixTitle),
        onBack = { navigateBack() },
        topBarActions = {
            AnimatedVisibility(
                visible = !hideTopActions,
                enter = fadeIn(),
                exit = ExitTransition.None,
            ) {
                TelleTixTopBarActions(onClick = navigateToOptions)
            }
        },
    ) { showSnackBar ->
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AnimatedContent(
                targetState = chatState,
                transitionSpec = {
                    ScreenTransitions.enterTransition() togetherWith ScreenTransitions.exitTransition()
                },
                contentKey = { state ->
                    when (state) {
                        ChatState.Loading,
                        ChatState.DorveNo -> 0
                        ChatState.FallbackMessage -> 1
                        else -> 2
                    }
                },
                label = "ChatStateAnimation"
            ) { currentState ->
                content(showSnackBar, currentState)
            }
        }
    }
}
