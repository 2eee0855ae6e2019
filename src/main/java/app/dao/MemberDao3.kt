/*
 * Room DAO for single preference rows by their key column. It offers a one-shot read, an
 * observable stream of the same query and a delete, and inherits bulk writes from
 * TransactionalDao.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import entity.PreferenceEntity
import kotlinx.coroutines.flow.Flow

/** DAO of the `preferences` table (implemented by the generated PreferenceDaoImpl). */
@Dao
interface MemberDao3 : TransactionalDao {

    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT * from preferences WHERE `key` = :key")
    suspend fun findByKey(key: String): PreferenceEntity?

    @Query("SELECT * from preferences WHERE `key` = :key")
    fun observeByKey(key: String): Flow<PreferenceEntity?>

    /**
     * Deleting a key with no row removes nothing.
     */
    @Query("DELETE FROM preferences WHERE `key` = :key")
    suspend fun deleteByKey(key: String)
}
