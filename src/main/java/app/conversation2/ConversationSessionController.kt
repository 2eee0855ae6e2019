/*
 * Serves one conversation, fixed by conversationId, by turning requests into entries built by the
 * entry factory and saved through the entry repository, some followed by a notifyEntrySent call to
 * the REST service. The conversation flow fetches the conversation once on collection, again after
 * each entry in entriesFlow, and again after each configuration submitted to start the
 * conversation at once. ensureConversation keeps the last successful fetch in lastResult until
 * reset clears it, and starting a session or acknowledging an entry needs that conversation to
 * exist. ackFlow narrows the shared core events to AckSuccess events of this conversation through
 * two nested filtering flows.
 */
package app.conversation2

import app.conversation.send.ConversationEntrySender
import api.ConversationSession
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.SharedFlow
import events.ConversationEvent
import factory.ConversationEntryFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import repository.ConversationEntryRepository
import repository.ConversationRepository
import repository.SessionContextRepository
import rest.RestService
import java.io.File
import java.util.UUID

/**
 * acknowledgeEntry, updateEntry and submitDorveNo return Result.Error for an entry whose
 * conversationId differs from this one, while submitEntry saves the given entry as it is; entries
 * built here always get this controller's conversationId.
 */
class ConversationSessionController(
    val conversationId: UUID,
    private val restService: RestService,
    private val conversationRepository: ConversationRepository,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val sessionContextRepository: SessionContextRepository,
    private val readAcknowledger: ConversationEntrySender,
    private val conversationEntryFactory: ConversationEntryFactory,
    coreEvents: SharedFlow<ConversationEvent>
) : ConversationSession {

    /**
     * Entries come from the conversation repository for this id; the conversation flow also maps
     * each of them to a refetch trigger, so every new entry costs one fetchConversation per
     * collector.
     */
    override val entriesFlow: Flow<ConversationEntry> =
        conversationRepository.entriesFlow(conversationId)

    /** Tells [conversation] that a submitted configuration may have started the conversation. */
    private val configurationSubmitted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Fetched at first and again on every entry and every submitted configuration. */
    override val conversation: Flow<Result<Conversation>> =
        merge(flowOf(Unit), configurationSubmitted, entriesFlow.map { })
            .map { conversationRepository.fetchConversation(conversationId) }
    /**
     * EventTypeFilter sits inside ConversationEntryFilter, so an event is first dropped unless it
     * is an AckSuccess and then dropped unless it belongs to this conversation; coreEvents is only
     * collected while ackFlow itself is collected.
     */
    override val ackFlow: Flow<ConversationEvent.AckSuccess> =
        ConversationEntryFilter(EventTypeFilter(coreEvents), this)

    /**
     * Starts as Empty and holds the result of the latest fetch done by ensureConversation, error
     * results included; only a Success is served again without a new fetch, and reset puts it back
     * to Empty.
     */
    private var lastResult: Result<Conversation> = Result.Empty

    /**
     * Used by sendAttachment, which turns any exception thrown here into Result.Error; the REST
     * service is notified after the save whatever the save returned.
     */
    private suspend fun sendFile(file: File, text: String?): Result<Unit> {
        val entry = conversationEntryFactory.createFileEntry(
            conversationId = conversationId,
            text = text,
            file = file
        )
        val result = conversationEntryRepository.saveEntry(entry)
        restService.notifyEntrySent()
        return result
    }

    /**
     * Example: the first call fetches Success(c), caches it and returns c; a second call returns c
     * with no repository call; if a fetch returns an error instead, null is returned and the next
     * call fetches again.
     */
    suspend fun ensureConversation(): Conversation? {
        if (lastResult is Result.Success<*>) {
            return (lastResult as Result.Success<Conversation>).data
        }

        // Only a successful result is reused; otherwise the conversation is fetched again next time.
        lastResult = conversationRepository.fetchConversation(conversationId)
        if (lastResult is Result.Success<Conversation>) {
            return (lastResult as Result.Success<Conversation>).data
        }

        return null
    }

    override suspend fun fetchHistory(): Result<Unit> =
        restService.fetchHistory(conversationId)

    /**
     * With no conversation yet, it returns an error asking for a first message and never calls
     * startSession; exceptions from the fetch or from startSession come back as Result.Error.
     */
    override suspend fun fetchSession(): Result<Unit> {
        return try {
            val conversation = ensureConversation()

            if (conversation == null) {
                val exception =
                    Exception("Conversation must be started first. Send a message to start a conversation.")
                Result.Error(exception)
            } else {
                restService.startSession(conversationId)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun fetchMetadata() =
        restService.fetchMetadata(conversationId)

    /**
     * Blank text, such as an empty string or only spaces, is refused before any entry is built;
     * otherwise notifyEntrySent runs after the save even when the save returned an error.
     */
    override suspend fun sendText(text: String): Result<Unit> =
        if (text.isBlank()) {
            Result.Error(Exception("Message cannot be blank"))
        } else {
            val entry = conversationEntryFactory.createTextEntry(conversationId, text)
            val result = conversationEntryRepository.saveEntry(entry)
            restService.notifyEntrySent()
            result
        }

    override suspend fun sendAttachment(file: File, text: String?): Result<Unit> {
        return try {
            sendFile(file = file, text = text)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * The new resend entry points at the given entry's entryId under this controller's
     * conversationId; unlike the text and file senders, this does not call notifyEntrySent.
     */
    override suspend fun resendEntry(entry: ConversationEntry): Result<Unit> {
        val resendEntry = conversationEntryFactory.createResendEntry(
            conversationId = conversationId,
            targetEntryId = entry.entryId
        )

        return conversationEntryRepository.saveEntry(resendEntry)
    }

    override fun observeEntries(limit: Int): Flow<ConversationEntry> =
        conversationEntryRepository.observeEntries(conversationId, limit)

    /**
     * The conversation check comes first, so an entry from another conversation never triggers a
     * fetch; only when a conversation exists does readAcknowledger receive the entry, and its
     * result is returned unchanged.
     */
    override suspend fun acknowledgeEntry(entry: ConversationEntry): Result<*> {
        return try {
            if (conversationId != entry.conversationId) {
                val error = "Provided conversation entry belongs to a different conversation."
                Result.Error(Exception(error))
            } else {
                val conversation = ensureConversation()

                if (conversation == null) {
                    val exception =
                        Exception("Conversation must be started first. Send a message to start a conversation.")
                    Result.Error(exception)
                } else {
                    readAcknowledger.submitEntry(entry)
                }
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Saves a form entry for this conversation without notifying the REST service.
     */
    override suspend fun sendFormResponse(message: Message.FormMessage): Result<Unit> {
        val entry = conversationEntryFactory.createFormEntry(
            conversationId = conversationId,
            message = message
        )
        return conversationEntryRepository.saveEntry(entry)
    }

    /**
     * The option entry targets the message named by the option's parentMessageId.
     */
    override suspend fun selectOption(item: OptionItem): Result<Unit> {
        val entry = conversationEntryFactory.createOptionEntry(
            conversationId = conversationId,
            option = item,
            targetMessageId = item.parentMessageId
        )
        return conversationEntryRepository.saveEntry(entry)
    }

    override suspend fun updateEntry(entry: ConversationEntry): Result<Unit> {
        // Unlike acknowledgeEntry and submitDorveNo, exceptions from updateEntry are not caught
        // here and propagate to the caller.
        if (entry.conversationId != conversationId) {
            val error = "Provided conversation entry belongs to a different conversation."
            return Result.Error(Exception(error))
        }

        return conversationEntryRepository.updateEntry(entry)
    }

    /**
     * The configuration is saved before the entry is updated, so if saving throws, the entry is
     * left as it was and the exception comes back as Result.Error.
     */
    override suspend fun submitDorveNo(
        entry: ConversationEntry,
        configuration: RemoteConfiguration
    ): Result<Unit> {
        return try {
            if (entry.conversationId != conversationId) {
                val error =
                    Exception("Provided conversation entry belongs to a different conversation.")
                Result.Error(error)
            } else {
                conversationRepository.saveConfiguration(conversationId, configuration = configuration)
                conversationEntryRepository.updateEntry(entry)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Example: empty forms with terms and conditions present but disabled throw before anything is
     * saved, and the catch below returns that as Result.Error; empty forms with no terms and
     * conditions, or with enabled ones, go on.
     */
    override suspend fun submitConfiguration(
        configuration: RemoteConfiguration,
        immediatelyStartConversation: Boolean
    ): Result<Conversation> {
        return try {
            if (configuration.forms.isEmpty()) {
                val termsAndConditions = configuration.termsAndConditions
                if (termsAndConditions != null && !termsAndConditions.isTermsAndConditionsEnabled) {
                    throw Exception("Submitting the remote configuration when pre-chat is disabled will have no effect.")
                }
            }

            conversationRepository.saveConfiguration(conversationId, configuration = configuration)

            // Starting now sends the configuration through the REST service and returns its
            // result; otherwise the saved configuration only waits and the current conversation is
            // fetched and returned.
            if (immediatelyStartConversation) {
                val conversationResult = restService.sendConfiguration(conversationId)

                // Stores the conversation returned by a successful request.
                (conversationResult as? Result.Success<Conversation>)?.data?.let { conversationRepository.storeConversation(it) }
                // Fires after every send, successful or not, so conversation collectors refetch;
                // tryEmit never suspends, and the signal is lost when nothing collects it or the
                // one spare buffer slot is still full.
                configurationSubmitted.tryEmit(Unit)

                conversationResult
            } else {
                conversationRepository.fetchConversation(conversationId)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The saved entry, or the error of its save. */
    private fun saved(entry: ConversationEntry, result: Result<Unit>): Result<ConversationEntry> =
        if (result is Result.Error) result else Result.Success(entry)

    /**
     * Same blank check as sendText, but a successful save returns the built entry; notifyEntrySent
     * runs whatever the save returned.
     */
    override suspend fun submitText(text: String): Result<ConversationEntry> =
        if (text.isBlank()) {
            Result.Error(Exception("Message cannot be blank"))
        } else {
            val entry = conversationEntryFactory.createTextEntry(conversationId, text)
            saved(entry, conversationEntryRepository.saveEntry(entry)).also { restService.notifyEntrySent() }
        }

    override suspend fun submitOption(item: OptionItem): Result<ConversationEntry> {
        val entry = conversationEntryFactory.createOptionEntry(conversationId, item, item.parentMessageId)
        return saved(entry, conversationEntryRepository.saveEntry(entry))
    }

    override suspend fun submitForm(message: Message.FormMessage): Result<ConversationEntry> {
        val entry = conversationEntryFactory.createFormEntry(conversationId, message)
        return saved(entry, conversationEntryRepository.saveEntry(entry))
    }

    /**
     * No conversation check is made here; the given entry is saved as it is and the REST service
     * is notified afterwards.
     */
    override suspend fun submitEntry(entry: ConversationEntry): Result<ConversationEntry> =
        saved(entry, conversationEntryRepository.saveEntry(entry)).also { restService.notifyEntrySent() }

    /**
     * On success the returned entry is the new resend entry, not the one passed in, and no
     * notification is sent.
     */
    override suspend fun sendEntry(entry: ConversationEntry): Result<ConversationEntry> {
        val resendEntry = conversationEntryFactory.createResendEntry(conversationId, entry.entryId)
        return saved(resendEntry, conversationEntryRepository.saveEntry(resendEntry))
    }

    /**
     * An error from submitDorveNo, including a conversation mismatch, is returned as the error;
     * any other result gives the passed entry as the success value.
     */
    override suspend fun sendEntryWithConfiguration(
        entry: ConversationEntry,
        configuration: RemoteConfiguration
    ): Result<ConversationEntry> = saved(entry, submitDorveNo(entry, configuration))

    /**
     * Unlike submitText, exceptions from building or saving the entry are caught and returned as
     * Result.Error, and notifyEntrySent runs only when the save returned normally.
     */
    override suspend fun uploadFile(file: File, description: String?): Result<ConversationEntry> =
        try {
            val entry = conversationEntryFactory.createFileEntry(conversationId, description, file)
            saved(entry, conversationEntryRepository.saveEntry(entry)).also { restService.notifyEntrySent() }
        } catch (e: Exception) {
            Result.Error(e)
        }

    /**
     * Only the cache is cleared, so the next ensureConversation fetches again; flows already being
     * collected keep running.
     */
    override suspend fun reset() {
        lastResult = Result.Empty
    }

    /**
     * Passes on only the events of this controller's conversation.
     */
    private class ConversationEntryFilter(
        private val source: Flow<ConversationEvent.AckSuccess>,
        private val controller: ConversationSessionController
    ) : Flow<ConversationEvent.AckSuccess> {

        /**
         * Each collection wraps the downstream collector, so the id check runs once for every
         * event that source emits.
         */
        override suspend fun collect(collector: FlowCollector<ConversationEvent.AckSuccess>) {
            source.collect(ConversationEntryFilterCollector(collector, controller))
        }

        private class ConversationEntryFilterCollector(
            val collector: FlowCollector<ConversationEvent.AckSuccess>,
            private val controller: ConversationSessionController
        ) : FlowCollector<ConversationEvent.AckSuccess> {
            override suspend fun emit(value: ConversationEvent.AckSuccess) {
                // The id is read from the controller at each event; since conversationId is a val,
                // the filter always compares against the same conversation.
                if (value.conversationId == controller.conversationId) {
                    collector.emit(value)
                }
            }
        }
    }

    /**
     * Passes on only the events of the [ConversationEvent.AckSuccess] type.
     */
    private class EventTypeFilter(private val source: Flow<ConversationEvent>) :
        Flow<ConversationEvent.AckSuccess> {
        /**
         * Each collection wraps the downstream collector, so every event of source passes through
         * the type check.
         */
        override suspend fun collect(collector: FlowCollector<ConversationEvent.AckSuccess>) =
            source.collect(EventTypeFilterCollector(collector))

        private class EventTypeFilterCollector(val collector: FlowCollector<ConversationEvent.AckSuccess>) :
            FlowCollector<ConversationEvent> {
            override suspend fun emit(value: ConversationEvent) {
                // Events of any other type are dropped without notice.
                if (value is ConversationEvent.AckSuccess) {
                    collector.emit(value)
                }
            }
        }
    }
}
