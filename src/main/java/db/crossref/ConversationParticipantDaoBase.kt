package db.crossref

import app.database.crossref.DatabaseConversationParticipantCrossRef

/** The conversation / participant links of the conversation store: what ConversationParticipantDao carries out on the database. */
abstract class ConversationParticipantDaoBase {
    abstract suspend fun insertConversationParticipant(crossRef: DatabaseConversationParticipantCrossRef): Long

    abstract suspend fun insertAllConversationParticipants(crossRefs: List<DatabaseConversationParticipantCrossRef>): List<Long>

    abstract suspend fun updateConversationParticipant(crossRef: DatabaseConversationParticipantCrossRef): Int
}
