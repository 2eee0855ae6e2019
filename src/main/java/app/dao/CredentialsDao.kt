/*
 * Declares Room access to the credentials table: a blocking read and a suspending read of the same
 * query, a replacing insert and a clear.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.CredentialsEntity

/** DAO of the `credentials` table (implemented by the generated CredentialsDao2). */
@Dao
interface CredentialsDao {

    /**
     * This read does not suspend, so it runs on the caller's thread; Room gives the first row, or
     * null when the table is empty.
     */
    @Query("SELECT * FROM credentials")
    fun getCredentials(): CredentialsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCredentials(credentials: CredentialsEntity)

    @Query("DELETE FROM credentials")
    suspend fun deleteAll()

    @Query("SELECT * FROM credentials")
    suspend fun loadCredentials(): CredentialsEntity?
}
