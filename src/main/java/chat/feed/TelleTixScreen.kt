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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.TelleTixEntry
import app.resources2.StyleIds
import ui.animation.ScreenTransitions
import ui.fallback.FallbackMessageDialog
import ui.globalstate.SMIGlobalState
import ui.loading.LoadingScreen
import ui.paging.collectPagingItems
import app.chat.alert.ScreenScaffold
import ui.theme.chatTheme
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
 * @param navigateToDorveNo (String) -> Unit
 * @param navigateToRenveNor (AttachmentRecord) -> Unit
 * @param navigateToForm (FormAction) -> Unit
 * @param sharedViewModel TelleTixViewModel
 * @param entryId String?
 */
@Composable
public fun TelleTixRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    navigateBack: () -> Unit,
    navigateToOptions: () -> Unit,
    navigateToDorveNo: (String) -> Unit,
    navigateToRenveNor: (AttachmentRecord) -> Unit,
    navigateToForm: (FormAction) -> Unit,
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
        onPagingItemsUpdated = sharedViewModel::updatePagingItems
    )

    // Collect UI state flows
    val primaryState by sharedViewModel.progressIndicatorFlow.collectAsStateWithLifecycle()
    // Each state is collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED.
    val secondaryState by sharedViewModel.loadingIndicatorFlow.collectAsStateWithLifecycle()
    val fallbackMessage by sharedViewModel.lastEntryStateFlow.collectAsStateWithLifecycle()
    val retryCount by sharedViewModel.attachmentsFlow.collectAsStateWithLifecycle()
    val connectionState by sharedViewModel.connectionStatusFlow.collectAsStateWithLifecycle()
    val isLoadingMore by sharedViewModel.onlineFlow.collectAsStateWithLifecycle()
    val telleTix by sharedViewModel.entryStateFlow.collectAsStateWithLifecycle()
    val chatState by sharedViewModel.telleTixStateFlow.collectAsStateWithLifecycle()

    // This is a plain property read, not a collected flow, so it is picked up only when something
    // else recomposes this route.
    val timestamp = sharedViewModel.conversationTimestamp

    // Rebuilt on every recomposition from the latest collected values, so TelleTixScreen always
    // sees one consistent snapshot.
    val uiState = TelleTixUiState(
        chatState         = chatState,
        conversationTimestamp = timestamp,
        configuration     = globalState.uiState.attachmentConfiguration,
        primaryState      = primaryState,
        secondaryState    = secondaryState,
        retryCount        = retryCount,
        connectionState   = connectionState,
        isLoadingMore     = isLoadingMore,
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
                LoadingScreen(uiState.loadingState)
            }
            ChatState.FallbackMessage -> {
                FallbackMessageDialog(
                    message = fallbackMessage,
                    onDismiss = sharedViewModel::dismissFallbackMessage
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
                    useProgressIndicators = globalState.uiState.clientConfig.useProgressIndicators,
                    navigateToDorveNo = navigateToDorveNo,
                    navigateToRenveNor = navigateToRenveNor,
                    navigateToForm = navigateToForm,
                    onSend = { text, attachments ->
                        sharedViewModel.sendAttachments(context, attachments, text)
                    },
                    onRead = sharedViewModel::readEntry,
                    onRetry = { sharedViewModel.retryEntry(it, false) },
                    onMidSessionStart = sharedViewModel::onMidSessionStart,
                    onSelection = sharedViewModel::sendReply,
                    onCancel = sharedViewModel::sendCancel,
                    showSnackBar = showSnackBar,
                    sendTypingEvent = { sharedViewModel.sendTypingEvent() },
                )
            }
        }
    }
}

/**
 * Main Chat Feed Screen
 *
 * @param state TelleTixUiState
 * @param pagingItems LazyPagingItems<TelleTixEntry>
 * @param useProgressIndicators Boolean
 * @param navigateToDorveNo (String) -> Unit
 * @param navigateToRenveNor (AttachmentRecord) -> Unit
 * @param navigateToForm (FormAction) -> Unit
 * @param onSend (String, List<SMIAttachment>) -> Unit
 * @param onRead (TelleTixEntry.ConversationEntryModel) -> Unit
 * @param onRetry (TelleTixEntry.ConversationEntryModel) -> Unit
 * @param onMidSessionStart () -> Unit
 * @param onSelection (OptionItem) -> Unit
 * @param onCancel (ConversationEntry) -> Unit
 * @param sendTypingEvent () -> Unit
 * @param showSnackBar (String) -> Unit
 */
@Composable
fun TelleTixScreen(
    state: TelleTixUiState,
    pagingItems: LazyPagingItems<TelleTixEntry>,
    useProgressIndicators: Boolean,
    navigateToDorveNo: (String) -> Unit,
    navigateToRenveNor: (AttachmentRecord) -> Unit,
    navigateToForm: (FormAction) -> Unit,
    onSend: (String, List<SMIAttachment>) -> Unit,
    onRead: (TelleTixEntry.ConversationEntryModel) -> Unit,
    onRetry: (TelleTixEntry.ConversationEntryModel) -> Unit,
    onMidSessionStart: () -> Unit,
    onSelection: (OptionItem) -> Unit,
    onCancel: (ConversationEntry) -> Unit,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .background(MaterialTheme.chatTheme.colors.background)
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            }
    ) {
        // The feed comes before the input bar in the Column, so the input bar stays at the bottom.
        TelleTix(
            timestamp = state.conversationTimestamp,
            pagingItems = pagingItems,
            primaryState = state.primaryState,
            secondaryState = state.secondaryState,
            retryCount = state.retryCount,
            connectionState = state.connectionState,
            isLoadingMore = state.isLoadingMore,
            entryId = state.entryId,
            telleTix = state.telleTix,
            useProgressIndicators = useProgressIndicators,
            configuration = state.configuration,
            navigateToDorveNo = navigateToDorveNo,
            navigateToRenveNor = navigateToRenveNor,
            navigateToForm = navigateToForm,
            onRead = onRead,
            onRetry = onRetry,
            onSelection = onSelection,
            onCancel = onCancel,
        )
        TelleTixInputBar(
            chatState = state.chatState,
            configuration = state.configuration,
            onSend = onSend,
            onMidSessionStart = onMidSessionStart,
            sendTypingEvent = sendTypingEvent,
            showSnackBar = showSnackBar,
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
    val showTopActions = when (chatState) {
        // These are exactly the states where the options button is hidden, because visible is the
        // negation of this flag.
        ChatState.Loading,
        ChatState.DorveNo,
        ChatState.FallbackMessage -> true
        else -> false
    }

    ScreenScaffold(
        titleRes = StyleIds.telleTixTitle,
        onBack = { navigateBack() },
        topBarActions = {
            AnimatedVisibility(
                visible = !showTopActions,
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
