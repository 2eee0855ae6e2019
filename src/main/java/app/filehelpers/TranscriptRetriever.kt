package app.filehelpers

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.CoreClient
import java.io.InputStream
import java.util.UUID

/** Fetches the transcript (a PDF) of the conversation [conversationId] from the messaging service of [coreClient]. */
class TranscriptRetriever(private val coreClient: CoreClient, private val conversationId: UUID) {
    suspend fun retrieveTranscript(): Result<InputStream> = coreClient.service.retrieveTranscript(conversationId)
}

fun createTranscriptRetriever(coreClient: CoreClient, conversationId: UUID) = TranscriptRetriever(coreClient, conversationId)
