/*
 * Supplies the SQL and binding for deleting a member_address row by pk, the only value bound;
 * every other field of the entity is ignored.
 */
package app.dao

import androidx.sqlite.SQLiteStatement
import entity.MemberAddressEntity
import androidx.room.EntityDeleteOrUpdateAdapter

internal class MemberAddressDeleteAdapter : EntityDeleteOrUpdateAdapter<MemberAddressEntity>() {
    override fun createQuery(): String = "DELETE FROM `member_address` WHERE `pk` = ?"

    override fun bind(statement: SQLiteStatement, entity: MemberAddressEntity) {
        statement.bindLong(1, entity.pk)
    }
}
