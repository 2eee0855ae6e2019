/*
 * Supplies the SQL and binding for deleting a member row by pk; only pk is bound, so every other
 * field of the entity is ignored.
 */
package app.dao

import androidx.sqlite.SQLiteStatement
import entity.MemberEntity
import androidx.room.EntityDeleteOrUpdateAdapter

internal class MemberDeleteAdapter : EntityDeleteOrUpdateAdapter<MemberEntity>() {
    override fun createQuery(): String = "DELETE FROM `member` WHERE `pk` = ?"

    override fun bind(statement: SQLiteStatement, entity: MemberEntity) {
        statement.bindLong(1, entity.pk)
    }
}
