package db.crossref

import app.database.crossref.DatabaseConversationEntryParticipantCrossRef

/** The conversation-entry / participant links of the conversation store: what ConversationEntryParticipantDao carries out on the database. */
abstract class ConversationEntryParticipantDaoBase {
    abstract suspend fun insertConversationEntryParticipant(crossRef: DatabaseConversationEntryParticipantCrossRef): Long

    abstract suspend fun insertAllConversationEntryParticipants(crossRefs: List<DatabaseConversationEntryParticipantCrossRef>): List<Long>

    abstract suspend fun updateConversationEntryParticipant(crossRef: DatabaseConversationEntryParticipantCrossRef): Int
}
