/*
 * Room DAO for DatabaseChoiceListValue rows, where inserts skip conflicting rows instead of
 * failing.
 */
package app.chat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import dorveno.database.DatabaseChoiceListValue

@Dao
abstract class ChoiceListValueDao : EntityDao<DatabaseChoiceListValue>() {

    /**
     * IGNORE keeps the stored row on a conflict, and Room then returns -1 as the row ID.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override suspend fun insert(entity: DatabaseChoiceListValue): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override suspend fun insert(entities: List<DatabaseChoiceListValue>): List<Long>

    /**
     * Returns how many rows, matched by primary key, were updated; zero if none matched.
     */
    @Update
    abstract override suspend fun update(entity: DatabaseChoiceListValue): Int

    companion object {

        /**
         * Get an empty list of [DatabaseChoiceListValue].
         */
        fun empty(): List<DatabaseChoiceListValue> {
            return emptyList()
        }
    }
}
