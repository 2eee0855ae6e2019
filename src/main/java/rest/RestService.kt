/*
 * Declares the suspending service calls that the chat core makes; most are keyed by conversation
 * id and answer a Result.
 */
package rest

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import java.util.UUID

/**
 * The messaging service's endpoints as the chat's core calls them.
 */
interface RestService {
    suspend fun getAccessToken(): String?
    suspend fun notifyEntrySent()
    suspend fun fetchHistory(conversationId: UUID): Result<Unit>
    suspend fun startSession(conversationId: UUID): Result<Unit>
    suspend fun fetchMetadata(conversationId: UUID): Result<Unit>
    /**
     * Unlike the other Result calls, a success here carries a Conversation rather than Unit.
     */
    suspend fun sendConfiguration(conversationId: UUID): Result<Conversation>
}
