package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.MemberEntity

/** DAO of the `member` table (implemented by the generated MemberDao2). */
@Dao
interface MemberDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMember(member: MemberEntity)

    @Query("DELETE FROM member")
    suspend fun deleteAll()

    @Query("SELECT * FROM member")
    suspend fun getAll(): MemberEntity?
}
