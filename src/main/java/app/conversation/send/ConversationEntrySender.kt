/*
 * Filters incoming conversation entries and posts the accepted ones to the REST service. Streaming
 * tokens get Result.Empty at once, and all other entries go to a ChatScope built with runWithEntry
 * as its onNewMessage callback. That callback rejects entries from the local sender, reads the
 * last stored timestamp on the IO dispatcher, and posts only entries that are not older than it.
 */
package app.conversation.send

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import network.rest.RestService
import network.state.ChatScope
import data.store.ConversationRepository

class ConversationEntrySender private constructor(
    private val conversationStore: ConversationRepository,
    private val restService: RestService,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Built once per sender instance, so every entry it receives runs through the same
     * runWithEntry callback.
     */
    private val scope = ChatScope.create(
        onNewMessage = ::runWithEntry
    )

    suspend fun submitEntry(entry: ConversationEntry): Result<*> =
        if (entry.entryType != ConversationEntryType.StreamingToken) {
            scope.submit(entry)
        } else {
            Result.Empty
        }

    private suspend fun runWithEntry(entry: ConversationEntry): Result<*> {
        if (entry.sender.isLocal) return Result.Error(IllegalArgumentException("Sender cannot be the local participant")) else {
            return withContext(ioDispatcher) {
                val timeStamp = conversationStore.getLastTimestamp(entry.conversationId)
                // With a stored timestamp of 1000, an entry at 999 returns Result.Empty without
                // posting, while an entry at 1000 or later is posted.
                return@withContext if (isAtOrAfter(timeStamp, entry)) {
                    persistEntry(entry)
                } else Result.Empty
            }
        }
    }

    // An entry is accepted when no timestamp is stored yet or it is not older than the stored one.
    private fun isAtOrAfter(lastTimestamp: Long?, entry: ConversationEntry): Boolean {
        val timestamp = entry.timestamp
        return lastTimestamp == null || timestamp >= lastTimestamp
    }

    private suspend fun persistEntry(entry: ConversationEntry): Result<*> =
        try {
            // Only the conversation id and entry identifier are sent, and any thrown exception
            // comes back as Result.Error instead of propagating to the caller.
            restService.postEntry(entry.conversationId, entry.identifier)
            Result.Success(entry)
        } catch (e: Exception) {
            Result.Error(e)
        }

    companion object {
        /**
         * The constructor is private, so instances come only from here, and another dispatcher can
         * be passed in place of Dispatchers.IO.
         */
        fun create(
            conversationStore: ConversationRepository,
            restService: RestService,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ) = ConversationEntrySender(conversationStore, restService, ioDispatcher)
    }
}
