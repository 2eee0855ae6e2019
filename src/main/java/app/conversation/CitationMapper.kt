/*
 * Stores each citation in a message's citation content in the local database for one conversation.
 * It writes the citation row and, when the citation has one, its chunk parent and chunk items.
 */
package app.conversation

import citation.toDatabaseCitation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

internal class CitationMapper(
  private val content: CitationContent,
  private val conversationId: String,
  private val repository: ConversationEntryRepository
) {

  suspend fun runCollect() {
    for (citation in content.citations) {
      val citationMapper =
        citation.toDatabaseCitation(
          conversationId = conversationId,
          storeCitationChunk = { chunk ->
            repository.database.citationSourceDao().insert(chunk)
          }
        )

      repository.database.citationDao().insert(citationMapper.citation)

      // The chunk is optional. The chunk parent is inserted before its child items.
      citationMapper.citationChunk?.let { citationChunk ->
        repository.database.citationChunkDao().insert(citationChunk.parent)
        repository.database.citationChunkItemDao().insertAll(citationChunk.child)
      }
    }
  }
}
