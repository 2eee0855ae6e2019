package app.filehelpers

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import messaging.MessagingService
import network.state.ChatScope
import network.state.SingletonHolder

/**
 * Repository layer for messaging operations such as sending messages and attachments.
 */
class MessagingRepository private constructor(
    private val service: MessagingService
) {

    private val optionItemAction = ChatScope.create(100) { item: OptionItem ->
        service.submitOption(item)
    }

    private val stringAction = ChatScope.create(100) { text: String ->
        service.submitText(text)
    }

    private val formAction = ChatScope.create(100) { message: Message.FormMessage ->
        service.submitForm(message)
    }

    private val entryAction = ChatScope.create(100) { entry: ConversationEntry ->
        service.submitEntry(entry)
    }

    private val resetAction = ChatScope.create(100) { _: Unit ->
        service.reset()
    }

    /**
     * Each action takes a single argument, so the context, URIs and description travel together in
     * one Triple, as the entry and configuration do in a Pair.
     */
    private val uploadAction = ChatScope.create(100) { payload: Triple<Context, List<Uri>, String?> ->
        val (context, uris, identifier) = payload
        // Uploads are only launched here; each one switches to Dispatchers.IO inside
        // uploadFromUri, so they run concurrently.
        withContext(Dispatchers.Main) {
            // Results keep the order of uris, and an empty list gives Success with an empty list.
            // A missing file becomes a Result.Error element rather than failing the batch.
            uris.map { uri ->
                async {
                    uploadFromUri(context, uri, identifier)
                }
            }.awaitAll()
        }.let { Result.Success(it) }
    }

    private val sendAction = ChatScope.create(100) { input: Pair<ConversationEntry, RemoteConfiguration?> ->
        val entry = input.first
        val config = input.second

        // A missing configuration, or a configured send that returns null, falls back to the plain
        // sendEntry call, so a null result from the configured path is retried without it.
        if (config != null) {
            service.sendEntryWithConfiguration(entry, config)
        } else {
            null
        } ?: service.sendEntry(entry)
    }

    /**
     * Resets the messaging state through the service.
     */
    suspend fun reset() = resetAction(Unit)

    /**
     * Sends a conversation entry with optional remote configuration.
     */
    suspend fun sendEntry(
        entry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration? = null
    ) = sendAction(entry to remoteConfiguration)

    /**
     * Uploads multiple file URIs in parallel, each with the given description.
     */
    suspend fun uploadAttachments(
        context: Context,
        uris: List<Uri>,
        description: String?
    ) = uploadAction(Triple(context, uris, description))

    /**
     * Submit a raw conversation entry.
     */
    suspend fun submitEntry(entry: ConversationEntry) = entryAction(entry)

    /**
     * Submit a structured form message.
     */
    suspend fun submitForm(message: Message.FormMessage) = formAction(message)

    /**
     * Submit a plain text message.
     */
    suspend fun submitText(text: String) = stringAction(text)

    /**
     * Submit a selection option message.
     */
    suspend fun submitOption(item: OptionItem) = optionItemAction(item)

    /**
     * Copies the given URI to a file and uploads it; returns an error result
     * when no file could be obtained or the upload gave no result.
     */
    private suspend fun uploadFromUri(
        context: Context,
        uri: Uri?,
        description: String?
    ) = withContext(Dispatchers.IO) {
        // A null uri, a URI that yields no file and an upload that returns null all end in the
        // same "File not found" error.
        uri?.let { uriToFile(context, it) }?.let { file ->
            service.uploadFile(file, description)
        } ?: Result.Error(Exception("File not found"))
    }

    /**
     * Singleton holder creating the repository from its service.
     */
    companion object : SingletonHolder<MessagingRepository, MessagingService>(::MessagingRepository)
}
