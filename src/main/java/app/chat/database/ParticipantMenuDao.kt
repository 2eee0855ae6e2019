package app.chat.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import app.database.model.DatabaseParticipantMenu

@Dao
internal abstract class ParticipantMenuDao : EntryBaseDao<DatabaseParticipantMenu>() {

    /**
     * When an entry already exists, the stored row is kept and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override suspend fun insert(entry: DatabaseParticipantMenu): Long

    /**
     * On conflict, the existing row is deleted and the new one inserted, so every column takes the
     * new values rather than being merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun replace(entry: DatabaseParticipantMenu): Long

    /**
     * Delete participant menus based on matching EntryIDs.
     */
    @Delete
    abstract override suspend fun delete(vararg entry: DatabaseParticipantMenu): Int

    /**
     * Update just the participant menu entry IDs.
     * Returns `Int` the number of participant menu entry IDs updated.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract override suspend fun update(vararg entry: DatabaseParticipantMenu): Int

    companion object {
        /**
         * Returns a fresh empty list, never null, for callers that need a default value.
         */
        fun empty(): List<DatabaseParticipantMenu> = emptyList()
    }
}
