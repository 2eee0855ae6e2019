package app.chat.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.database.partial.ConversationInboundWatermarkUpdate
import app.database.partial.ConversationOutboundWatermarkUpdate
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * The [ConversationEntryReadDao] is used to read the internal database
 * tables associated with chat Conversation Entry records.
 *
 * @property readListAsFlow [Flow] a flow of conversation entries for the
 * given parameters.
 *
 * @property readList [DatabaseChoiceEntry] a list of conversation
 * entries for the given parameters.
 *
 * @property getEntry [DatabaseChoiceEntry]? a conversation entry
 * for the given parameters.
 */
@Dao
internal abstract class ConversationEntryReadDao : ChoiceDao() {

    @Transaction
    @Query(
        value = """
            SELECT *
            FROM DatabaseChoiceEntry
            WHERE
                entryTimestampMillis < :timestamp AND
                (:conversationId IS NULL OR entryPayload_conversationId = :conversationId) AND
                (:includeRead OR entryIndicators_hasRead = 0) AND
                (:includeHidden OR entryIndicators_hidden = 0)
            ORDER BY entryTimestampMillis DESC
            LIMIT :limit
        """,
    )
    /**
     * The timestamp test is strict, so paging with the oldest timestamp seen skips entries that
     * share that exact millisecond. The default Long.MAX_VALUE admits every entry. A null
     * conversationId matches all conversations. By default read entries are excluded and hidden
     * ones included. Results are newest first, capped at limit.
     */
    abstract suspend fun readList(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        includeRead: Boolean = false,
        includeHidden: Boolean = true,
    ): List<DatabaseChoiceEntry>

    @Transaction
    @Query(
        value = """
            SELECT *
            FROM DatabaseChoiceEntry
            WHERE
                entryTimestampMillis < :timestamp AND
                (:conversationId IS NULL OR entryPayload_conversationId = :conversationId) AND
                (:includeRead OR entryIndicators_hasRead = 0) AND
                (:includeHidden OR entryIndicators_hidden = 0)
            ORDER BY entryTimestampMillis DESC
            LIMIT :limit
        """,
    )
    /**
     * Keep this query identical to readList. The Flow emits again whenever the queried tables
     * change, instead of returning a single snapshot.
     */
    abstract fun readListAsFlow(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        includeRead: Boolean = false,
        includeHidden: Boolean = true,
    ): Flow<List<DatabaseChoiceEntry>>

    @Transaction
    @Query(
        value = """
            SELECT *
            FROM DatabaseChoiceEntry
            WHERE
                entryTimestampMillis > :timestamp AND
                entryPayload_conversationId = :conversationId
            ORDER BY entryTimestampMillis ASC
        """,
    )
    /**
     * The timestamp test is strict, so the entry at timestamp itself is excluded. Results run
     * oldest first and have no limit.
     */
    abstract suspend fun readListAfter(
        conversationId: UUID,
        timestamp: Long,
    ): List<DatabaseChoiceEntry>

    @Transaction
    @Query(
        value = """
            SELECT *
            FROM DatabaseChoiceEntry
            WHERE
                entryTimestampMillis < :timestamp AND
                entryPayload_conversationId = :conversationId
            ORDER BY entryTimestampMillis DESC
        """,
    )
    /**
     * The timestamp test is strict and there is no limit. Results run newest first, matching
     * readList.
     */
    abstract suspend fun readListBefore(
        conversationId: UUID,
        timestamp: Long,
    ): List<DatabaseChoiceEntry>

    @Transaction
    @Query(
        value = """
            SELECT *
            FROM DatabaseChoiceEntry
            WHERE entryId = :id
        """,
    )
    /**
     * Returns null when no entry has this id.
     */
    abstract suspend fun getEntry(id: UUID): DatabaseChoiceEntry?

    @Update(entity = DatabaseConversation::class)
    abstract suspend fun appendEntry(
        update: ConversationInboundWatermarkUpdate,
    ): Int

    /**
     * Updates the OutboundWatermark in the Conversation Database table.
     *
     * @param update The outbound watermark values to apply.
     *
     * @return The number of records affected by the update.
     */
    @Update(entity = DatabaseConversation::class)
    abstract suspend fun updateEntry(
        update: ConversationOutboundWatermarkUpdate,
    ): Int
}
