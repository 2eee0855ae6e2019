/*
 * Stores a participant-changed payload in the local database, one entry at a time, and returns the
 * IDs from each change-row insert in payload order. For each entry it writes the change row and
 * saves the participant as a sender under the entry's display name. It then links the two and,
 * when the entry has menu metadata, stores a menu with button options.
 */
package app.conversation

import app.chat.format.ChoicesFormatMapper
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import app.database.crossref.EntriesParticipantCrossRef
import event.ParticipantChangedEntryMapper
import app.database.model.DatabaseParticipantMenu
import app.mapper.ParticipantMapper

internal class ParticipantChangedMapper(
  private val payload: EntryPayload.ParticipantChangedPayload,
  private val repository: ConversationEntryRepository,
  private val conversationId: String
) {

  suspend fun runMapping(): List<Long> {
    val entryIDs = mutableListOf<Long>()

    payload.entries.forEach { entry ->
      val participantEntryId =
        repository
          .database
          .participantChangedDao()
          .insert(ParticipantChangedEntryMapper.toEntity(conversationId, entry))

      repository
        .database
        .senderDao()
        .insert(
          ParticipantMapper.fromParticipant(entry.participant)
            .copy(displayName = entry.displayName)
        )

      // The link uses the ID generated by the change-row insert, so that insert must run first.
      repository
        .database
        .entryParticipantCrossRefDao()
        .insert(
          EntriesParticipantCrossRef(
            entryId = participantEntryId,
            participantId = entry.participant.subject
          )
        )

      // Both the menu and its options are keyed only by the conversation ID, not by this entry.
      entry.menuMetadata?.let { menuMetadata ->
        repository.database.participantMenuDao().insert(DatabaseParticipantMenu(conversationId = conversationId))
        repository
          .database
          .choiceOptionDao()
          .insertAll(
            ChoicesFormatMapper.toFormatOptions(
              conversationId = conversationId,
              optionsObjects = menuMetadata.optionItems,
              type = ChoicesFormat.ChoicesFormatType.Buttons
            )
          )
      }

      entryIDs.add(participantEntryId)
    }

    return entryIDs
  }
}
