package db.crossref

import app.database.crossref.DatabaseEntriesParticipantCrossRef

/** The participant-changed entry / participant links of the conversation store: what EntriesParticipantDao carries out on the database. */
abstract class EntriesParticipantDaoBase {
    abstract suspend fun insertEntriesParticipant(crossRef: DatabaseEntriesParticipantCrossRef): Long

    abstract suspend fun insertAllEntriesParticipants(crossRefs: List<DatabaseEntriesParticipantCrossRef>): List<Long>

    abstract suspend fun updateEntriesParticipant(crossRef: DatabaseEntriesParticipantCrossRef): Int
}
