/*
 * Drives the chat feed screen. It turns the session's conversation, entry and remote configuration
 * streams into state flows that the screen observes, and it forwards user actions (text, options,
 * forms, attachments, retries, read receipts) to the messaging repository in coroutines on the
 * ViewModel scope. Most flows start eagerly with a placeholder value, so they hold a value from
 * construction on. The screen must push its current paging snapshot through setPagingItems,
 * because the indicator, attachment, entry lookup and chat state flows all read that snapshot. The
 * chat state manager receives executeLoadingAction as the action for a reached state, and the
 * results of sends are folded into lastEntryStateFlow, which only ever moves forward in time.
 */
package chat.feed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.chat.conversation.ConversationStateProvider
import app.chat.entries.ConversationEntryStatesHolder
import app.chat.feed.TelleTixPagingState
import app.chat.feed.ConnectionStatusMonitor
import app.chat.feed.ProgressIndicatorManager
import app.chat.options.SharedConversationViewModel
import app.filehelpers.connectionStatus
import app.filehelpers.conversationTimestamp
import app.filehelpers.dismissed
import app.filehelpers.needsDorveNoForm
import app.filehelpers.messageFormat
import app.filehelpers.messagingRepository
import app.filehelpers.mutableStateIn
import app.filehelpers.onlineStatus
import app.filehelpers.remoteConfigurationFlow
import app.filehelpers.sendingEntries
import app.filehelpers.toEntryUiModel
import app.resources2.EntryUiModel
import app.resources2.EntryUiModel.SystemEntryUiModel
import app.resources2.isOutgoing
import app.resources2.timestamp
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import api.ConversationSession
import com.salesforce.android.smi.core.CoreClient
import destination.SessionEventType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dorveno.DorveNoSubmissionHandler
import dorveno.DorveNoSubmissionHandler.SubmissionState
import ui.globalstate.ConversationEntryState
import ui.globalstate.SMIGlobalState
import java.util.logging.Level
import java.util.logging.Logger

/**
 * ViewModel for the chat feed screen.
 */
class TelleTixViewModel(
    globalState: SMIGlobalState,
    private val coreClient: CoreClient = globalState.coreClient,
    private val conversationClient: ConversationSession = globalState.session,
    telleTixStateManager: TelleTixStateManager = TelleTixStateManager(),
    progressIndicatorManager: ProgressIndicatorManager = ProgressIndicatorManager(conversationClient)
) : ViewModel(), DorveNoSubmissionHandler, ConversationEntryStatesHolder, SharedConversationViewModel,
    ConversationStateProvider {
    private val logger = Logger.getLogger(CLASS_NAME)

    /**
     * Read once from the global config at construction; it only decides whether a DorveNoSubmitted
     * submission is flagged as mid-session.
     */
    private val chatEnabled: Boolean = globalState.config.chatEnabled

    /**
     * Same object as globalState, kept to navigate to the dorveno screen and back.
     */
    private val navigator: SMIGlobalState = globalState

    /**
     * Raw conversation stream; conversationFlow shares it as a state flow, while UnreadCountFlow
     * collects this raw stream directly.
     */
    private val conversationStream: Flow<Result<Conversation>> = conversationClient.conversation

    /**
     * Computed once at construction and passed to onlineStatus, so it does not follow later
     * conversation updates.
     */
    val conversationTimestamp: Long = conversationClient.conversationTimestamp()

    /**
     * Writable holder of the remote configuration, starting at Loading; refreshChatState
     * overwrites it with a freshly retrieved result, and every configuration flow below derives
     * from it.
     */
    private val remoteConfigurationState =
        coreClient.remoteConfigurationFlow().mutableStateIn(viewModelScope, Result.Loading)

    /**
     * Eagerly started read-only view of the holder; executeLoadingAction, onMidSessionStart and
     * retryEntry read its current value synchronously.
     */
    override val remoteConfiguration: StateFlow<Result<RemoteConfiguration>> =
        remoteConfigurationState.stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * Written only through setSubmissionState, both by outside callers of the handler interface
     * and by this class itself (reset on reaching TelleTix, set to Submitted by
     * onMidSessionStart); the chat state manager reads it.
     */
    private val submissionState = MutableStateFlow<SubmissionState>(SubmissionState.Unsubmitted)
    override val submissionStateFlow: StateFlow<SubmissionState> = submissionState.asStateFlow()

    // Content of the fallback message, only while it is enabled and has content.
    private val fallbackMessageState =
        remoteConfiguration.toSuccessResultFlow()
            .fallbackConfigFlow()
            .fallbackMessageFlow()
            .fallbackContentFlow()
            .mutableStateIn(viewModelScope, null)

    /**
     * The chain drops Loading and Error results, takes each success's fallback message
     * configuration, drops disabled or contentless ones and keeps the content string; it starts as
     * null, and clearEntry sets it back to null until the chain emits again.
     */
    val fallbackMessage = fallbackMessageState.asStateFlow()

    /**
     * Shared, eagerly started copy of the conversation stream starting at Loading; it feeds the
     * chat state manager and sendingEntries.
     */
    override val conversationFlow: StateFlow<Result<Conversation>> =
        conversationStream.stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * The feed's entries, oldest first, each as it stands now (a sent entry with its new status
     * replaces the one that was sending).
     */
    val messageFlow: Flow<PagingData<EntryUiModel>> =
        conversationClient.entriesFlow
            .runningFold(emptyMap<String, ConversationEntry>()) { entries, entry -> entries + (entry.identifier to entry) }
            .map { entries -> PagingData.from(entries.values.sortedBy { it.timestamp }.map { it.toEntryUiModel() }) }

    /**
     * Latest paging snapshot pushed by the screen via setPagingItems, starting as a
     * default-constructed state; every flow derived from optionsFlow recomputes when it is
     * replaced.
     */
    private val pagingState = MutableStateFlow(TelleTixPagingState())

    override val optionsFlow: StateFlow<TelleTixPagingState> = pagingState.asStateFlow()

    /**
     * Holds None until the connection status source first emits.
     */
    val connectionStatusFlow =
        coreClient.connectionStatus(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionStatusMonitor.ConnectionState.None)

    /**
     * Reads true until onlineStatus first emits.
     */
    val isOnlineFlow: StateFlow<Boolean> =
        coreClient.onlineStatus(conversationTimestamp).stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Dismiss the indicator when the last entry is a newer message that is not outgoing.
    val typingIndicatorFlow =
        combine(progressIndicatorManager.typingIndicator, optionsFlow) { indicator, pagingState ->
            pagingState.itemSnapshotList?.lastOrNull()?.takeUnless { lastEntry ->
                val entry: SystemEntryUiModel? =
                    lastEntry as? ConversationEntryState.MessageEntry ?: lastEntry as? ConversationEntryState.ComponentEntry
                // Example: with an indicator timestamp of 500 and an incoming message last at 600
                // this is false, so takeUnless keeps the entry and the indicator is dismissed; at
                // 500 or older, outgoing, or a non-message entry it is true and the indicator
                // passes unchanged, as it also does when the snapshot is null or empty.
                entry == null || entry.isOutgoing || entry.timestamp <= indicator.timestamp
            }?.let { indicator.dismissed() } ?: indicator
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Same as above, but only message entries count.
    val progressIndicatorFlow =
        combine(progressIndicatorManager.progressIndicator, optionsFlow) { indicator, pagingState ->
            pagingState.itemSnapshotList?.lastOrNull()?.takeUnless { lastEntry ->
                val entry: SystemEntryUiModel? = lastEntry as? ConversationEntryState.MessageEntry
                // Unlike the typing indicator, a component entry makes entry null here, so
                // component entries never dismiss the progress indicator.
                entry == null || entry.isOutgoing || entry.timestamp <= indicator.timestamp
            }?.let { indicator.dismissed() } ?: indicator
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val sendingFlow = conversationClient.sendingEntries(conversationFlow)

    /**
     * Loading and Error emissions count as 0, and 0 is also the value before the first emission.
     */
    val unreadCountFlow = UnreadCountFlow(conversationStream).stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    // Attachments of the message entries, newest first.
    override val attachmentListFlow: Flow<List<FileAsset>> = AttachmentListFlow(optionsFlow)

    /**
     * Combines configuration, fallback content, conversation, submission state and paging snapshot
     * into a ChatState starting at Loading; executeLoadingAction is handed over as a function
     * reference so the manager can run the side effect for a state.
     */
    val telleTixStateFlow =
        telleTixStateManager.chatStateFlow(
            remoteConfiguration,
            fallbackMessage,
            conversationFlow,
            submissionStateFlow,
            optionsFlow,
            ::executeLoadingAction
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            TelleTixStateManager.ChatState.Loading
        )

    /**
     * Newest entry produced by this class's own sends; only updateLastEntry writes it, and it
     * starts at null.
     */
    private val entryStateFlow = MutableStateFlow<EntryUiModel?>(null)

    val lastEntryStateFlow = entryStateFlow.asStateFlow()

    /**
     * Results without data leave the value unchanged, and an entry replaces the saved one only if
     * strictly newer: with a saved timestamp of 100, an entry at 100 is ignored and one at 101
     * replaces it.
     */
    private fun updateLastEntry(result: Result<ConversationEntry>) = result.getData()?.let { entry ->
        val lastSavedTimestamp = entryStateFlow.value?.timestamp
        if (lastSavedTimestamp == null) {
            entryStateFlow.value = entry.toEntryUiModel()
        } else if (entry.timestamp > lastSavedTimestamp) {
            entryStateFlow.value = entry.toEntryUiModel()
        }
    }

    /**
     * Only successes count, and the one with the largest timestamp goes to updateLastEntry; a null
     * list, an empty list or one with no successes changes nothing, and on equal timestamps the
     * first in list order wins.
     */
    private fun updateLatestEntry(list: List<Result<ConversationEntry>>?) {
        val entry = list?.filterIsInstance<Result.Success<ConversationEntry>>()?.maxByOrNull {
            it.data.timestamp
        }
        if (entry != null) {
            updateLastEntry(entry)
        }
    }

    /**
     * Runs the side effect for a chat state; states without a branch only write the two log lines.
     */
    suspend fun executeLoadingAction(chatState: TelleTixStateManager.ChatState) {
        logger.log(
            Level.INFO,
            "ExecuteLoadingAction for state: " + chatState.name
        )
        when (chatState) {
            TelleTixStateManager.ChatState.DorveNo -> {
                navigator.navigateToDorveNo(SessionEventType.ConversationStart)
            }

            TelleTixStateManager.ChatState.DorveNoSubmitted -> {
                // Nothing is submitted while the configuration is Loading or Error.
                val config =
                    (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data
                if (config != null) {
                    // Example: with chat disabled this is false whatever the snapshot holds; with
                    // chat enabled it is the negation of isOnly on the current snapshot.
                    val isMidSessionDorveno =
                        chatEnabled && !optionsFlow.value.isOnly()
                    conversationClient.submitConfiguration(config, isMidSessionDorveno)
                }
            }

            TelleTixStateManager.ChatState.MidSessionDorveNoSubmitted -> {
                val config =
                    (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data
                if (config != null) {
                    val dorveNoEntry = optionsFlow.value.dorveNoEntry
                    // Without a dorveno entry in the current snapshot, nothing is submitted or
                    // logged.
                    if (dorveNoEntry != null) {
                        val result = conversationClient.submitDorveNo(dorveNoEntry, config)
                        // Together with the log call this yields a line such as
                        // "Error<ConversationEntry>: " followed by the exception message, or
                        // "Success<ConversationEntry>" with nothing appended.
                        val errorMessage = (result as? Result.Error)?.let { ": " + it.exception.message } ?: ""
                        logger.log(
                            Level.INFO,
                            result.javaClass.simpleName + "<" + ConversationEntry::class.java.simpleName + ">" + errorMessage
                        )
                    }
                }
            }

            // The returned Job is not awaited, so this branch finishes before the configuration
            // retrieval does.
            TelleTixStateManager.ChatState.MidSessionDorveNoRequired -> refreshChatState()

            TelleTixStateManager.ChatState.TelleTix -> {
                // Reaching the feed resets the submission, so the next dorveno starts from
                // Unsubmitted.
                setSubmissionState(SubmissionState.Unsubmitted)
            }

            else -> {}
        }

        logger.log(
            Level.INFO,
            "ExecuteLoadingAction complete for state: ${chatState.name}"
        )
    }

    /**
     * Overwrites the configuration holder with whatever retrieveRemoteConfiguration returns, an
     * Error included; the result reaches the chat state manager and the fallback chain through
     * remoteConfiguration.
     */
    private fun refreshChatState() =
        viewModelScope.launch {
            remoteConfigurationState.value = coreClient.retrieveRemoteConfiguration()
        }

    /**
     * The submission result goes through updateLastEntry, so a successful option entry can become
     * the last entry.
     */
    override fun selectOption(optionItem: OptionItem) {
        viewModelScope.launch {
            // Submit the option to the server
            updateLastEntry(conversationClient.messagingRepository().submitOption(optionItem))
        }
    }

    /**
     * Returns true as soon as a form message is found, before the form is submitted; navigation
     * back happens in the coroutine after submitForm returns, whatever its result, and any other
     * entry returns false and does nothing.
     */
    override fun handleFormMessage(entry: EntryUiModel): Boolean {
        val formMessage = (entry as? SystemEntryUiModel)?.message as? Message.FormMessage
        if (formMessage != null) {
            viewModelScope.launch {
                conversationClient.messagingRepository().submitForm(formMessage)
                navigator.navigateBack()
            }
            return true
        }
        return false
    }

    /**
     * Clears only the fallback content; the remote configuration is untouched.
     */
    fun clearEntry() {
        fallbackMessageState.value = null
    }

    /**
     * Searches the paging snapshot last pushed through setPagingItems.
     */
    override fun getEntry(entryId: String): SystemEntryUiModel? = optionsFlow.value.findEntryById(entryId)

    /**
     * The screen must call this whenever its paging items change; the indicators, attachments,
     * getEntry, executeLoadingAction and the chat state all read this value.
     */
    fun setPagingItems(pagingItems: TelleTixPagingState) {
        pagingState.value = pagingItems
    }

    /**
     * Set the submission state of the app.
     *
     * @param status The status of the submission state.
     */
    override fun setSubmissionState(status: SubmissionState) {
        // A StateFlow ignores a value equal to its current one, so setting the same status twice
        // emits only once.
        submissionState.value = status
    }

    /**
     * Navigates to the session start unless only hidden dorveno is enabled,
     * in which case the submission state is set to submitted.
     */
    fun onMidSessionStart() {
        // Null unless the configuration currently holds data.
        val config = remoteConfiguration.value.getData()
        val isOnlyHiddenDorveNo = config?.needsDorveNoForm()
        logger.log(
            Level.INFO,
            "onMidSessionStart - isOnlyHiddenDorveNoEnabled: $isOnlyHiddenDorveNo"
        )
        // A null config, meaning it is not loaded or not a success, also falls to the else branch
        // and marks the submission as submitted, just like hidden-only dorveno.
        if (isOnlyHiddenDorveNo == false) {
            // Reached only when needsDorveNoForm returns false; a true result also goes to the
            // else branch.
            navigator.navigateToDorveNo(SessionEventType.SessionStart)
        } else {
            setSubmissionState(SubmissionState.Submitted)
        }
    }

    /**
     * Marks the entry as read.
     *
     * @param entry The entry to read.
     */
    fun markEntryRead(entry: SystemEntryUiModel) {
        // Only message entries that were not sent locally and are not already read.
        if (entry is ConversationEntryState.MessageEntry || entry is ConversationEntryState.ComponentEntry) {
            // All three must hold: not already Read, not from the local sender, and a message
            // payload; an entry failing any of them is neither acknowledged nor logged.
            if (entry.status != ConversationEntryStatus.Read && !entry.sender.isLocal && entry.payload is EntryPayload.MessagePayload) {
                viewModelScope.launch {
                    conversationClient.acknowledgeEntry(entry)
                }
                // Written right after the acknowledgement is launched, not after it completes.
                logger.log(
                    Level.INFO,
                    "Read Entry: ${entry.entryId} - ${entry.entryType}"
                )
            }
        }
    }

    /**
     * Retry sending the entry.
     *
     * @param entry The entry to retry.
     * @param isDorveNoMsg Whether the entry is a dorveno message.
     */
    fun retryEntry(entry: EntryUiModel, isDorveNoMsg: Boolean) = viewModelScope.launch {
        // Only message entries are resent; any other entry type leaves result null and is only
        // logged.
        val result = (entry as? ConversationEntryState.MessageEntry)?.let { messageEntry ->
            if (isDorveNoMsg) {
                // Dorveno entries are resent with the current remote configuration.
                val config = (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data
                // A dorveno entry is not resent while the configuration is not a success.
                config?.let { config ->
                    conversationClient.messagingRepository().sendEntry(messageEntry, config)
                }
            } else {
                conversationClient.messagingRepository().sendEntry(messageEntry)
            }
        }
        // A failed resend still reaches updateLastEntry, which acts only on results that carry
        // data.
        if (result != null) {
            updateLastEntry(result)
        }
        logger.log(
            Level.INFO,
            "Retry Entry: $entry"
        )
    }

    /**
     * Upload and send attachments.
     *
     * @param context The context.
     * @param attachmentList The attachments to upload.
     * @param message The message to send with the attachments.
     */
    fun sendAttachments(context: Context, attachmentList: List<Uri>, message: String?) {
        // Unless there is exactly one attachment, the message is sent
        // on its own instead of together with the attachment.
        val attachmentsMessage =
            if (attachmentList.size != 1) {
                // Example: with two attachments and the text "hi", "hi" goes out as its own text
                // message and the upload gets null; with no attachments the text is still sent,
                // and the upload call gets an empty list. The text and the upload run in separate
                // coroutines with no ordering between them.
                message?.let { sendMessage(it) }
                null
            } else {
                message
            }

        // Only the newest successful upload result can update the last entry; an upload call
        // without data changes nothing.
        viewModelScope.launch {
            updateLatestEntry(
                conversationClient.messagingRepository()
                    .uploadAttachments(context, attachmentList, attachmentsMessage).getData()
            )
        }
        logger.log(
            Level.INFO,
            "Send Attachments: $attachmentList"
        )
    }

    /**
     * Send an entry to the server.
     *
     * @param entry The entry to send.
     */
    fun sendEntry(entry: ConversationEntry) {
        // Unlike the other send methods, the result is discarded, so the last entry does not
        // change.
        viewModelScope.launch {
            conversationClient.messagingRepository().submitEntry(entry)
        }
    }

    /**
     * Suspends until fetchHistory returns, unlike loadChatHistory, which launches the same call
     * and returns at once.
     */
    override suspend fun refresh() = conversationClient.fetchHistory()

    fun sendMessage(message: String): Job {
        // The returned Job lets callers wait for the submission; the log line below is written at
        // once, even for a blank message that is never sent.
        val job = viewModelScope.launch {
            // Blank messages are not sent
            if (message.isNotBlank()) {
                updateLastEntry(conversationClient.messagingRepository().submitText(message))
            }
        }
        logger.log(
            Level.INFO,
            "Send Message: $message"
        )
        return job
    }

    fun loadChatHistory() = viewModelScope.launch {
        conversationClient.fetchHistory()
    }

    fun startStream() {
        // Start the stream.
        coreClient.start(viewModelScope)

        logger.log(Level.INFO, "Start Stream")
    }

    fun stopStream() {
        coreClient.stop()

        logger.log(
            Level.INFO,
            "Stop Stream"
        )
    }

    companion object {
        private val CLASS_NAME: String = TelleTixViewModel::class.java.name
    }

    /**
     * Passes on only Success results and drops Loading and Error, so the fallback chain never
     * handles a configuration without data.
     */
    private class SuccessResultFlow(
        private val source: Flow<Result<RemoteConfiguration>>
    ) : Flow<Result.Success<RemoteConfiguration>> {
        override suspend fun collect(
            collector: FlowCollector<Result.Success<RemoteConfiguration>>
        ) {
            source.filterIsInstance<Result.Success<RemoteConfiguration>>().collect(
                collector
            )
        }
    }

    private fun Flow<Result<RemoteConfiguration>>.toSuccessResultFlow():
            Flow<Result.Success<RemoteConfiguration>> {
        return SuccessResultFlow(
            source = this
        )
    }

    private class UnreadCountFlow(
        private val source: Flow<Result<Conversation>>
    ) : Flow<Int> {
        /**
         * Emits once per conversation emission, including repeats of the same count.
         */
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect {
                val unreadMessageCount = it.getData()
                    ?.unreadMessageCount ?: 0
                collector.emit(unreadMessageCount)
            }
        }
    }

    /**
     * Drops configurations that are disabled or have null content and emits the others unchanged.
     */
    private class FallbackMessageFlow(
        private val source: Flow<FallbackMessageConfiguration>
    ) : Flow<FallbackMessageConfiguration> {

        override suspend fun collect(collector: FlowCollector<FallbackMessageConfiguration>) {
            source.collect {
                if (it.isEnabled && it.content != null) {
                    collector.emit(it)
                }
            }
        }
    }

    private fun Flow<FallbackMessageConfiguration>.fallbackMessageFlow() = FallbackMessageFlow(this)

    /**
     * Maps each successful configuration to its fallback message configuration, emitting every
     * time, even when it equals the previous one.
     */
    private class FallbackConfigFlow(
        private val source: Flow<Result.Success<RemoteConfiguration>>
    ) : Flow<FallbackMessageConfiguration> {
        override suspend fun collect(
            collector: FlowCollector<FallbackMessageConfiguration>
        ) {
            source.collect {
                collector.emit(it.data.fallbackMessage)
            }
        }
    }

    private fun Flow<Result.Success<RemoteConfiguration>>.fallbackConfigFlow(): Flow<FallbackMessageConfiguration> {
        return FallbackConfigFlow(this)
    }

    /**
     * Content is nullable by type, but in this chain only configurations with content reach this
     * step.
     */
    private class FallbackContentFlow(
        private val source: Flow<FallbackMessageConfiguration>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect {
                collector.emit(it.content)
            }
        }
    }

    private fun Flow<FallbackMessageConfiguration>.fallbackContentFlow(): Flow<String?> =
        FallbackContentFlow(this)

    /**
     * Takes attachments from message entries only (component entries are skipped), newest entry
     * first, and flattens the per-entry lists; a null snapshot gives an empty list. Example:
     * entries at 10 with [a] and at 20 with [b, c] yield [b, c, a].
     */
    private class AttachmentListFlow(
        private val source: Flow<TelleTixPagingState>
    ) : Flow<List<FileAsset>> {
        override suspend fun collect(
            collector: FlowCollector<List<FileAsset>>
        ) {
            source.collect { pagingState ->
                collector.emit(
                    pagingState.itemSnapshotList?.items
                        ?.filterIsInstance<ConversationEntryState.MessageEntry>()
                        ?.sortedByDescending { it.timestamp }
                        ?.mapNotNull { (it.messageFormat() as? StaticContentFormat.AttachmentsFormat)?.attachments }
                        ?.flatten() ?: emptyList()
                )
            }
        }
    }
}
