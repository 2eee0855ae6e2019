/*
 * Supplies the SQL and binding that rewrite every column of the member_address row chosen by pk.
 * UPDATE OR REPLACE makes a clash on a unique constraint remove the clashing row instead of
 * failing the statement.
 */
package app.dao

import androidx.sqlite.SQLiteStatement
import entity.MemberAddressEntity
import androidx.room.EntityDeleteOrUpdateAdapter

internal class MemberAddressUpdateAdapter : EntityDeleteOrUpdateAdapter<MemberAddressEntity>() {
    override fun createQuery(): String =
        "UPDATE OR REPLACE `member_address` SET `pk` = ?,`typePk` = ?,`zipCode` = ?,`streetType` = ?,`streetName` = ?,`streetNumber` = ?,`streetNumberType` = ?,`streetDetails` = ?,`houseFraction` = ?,`houseDetails` = ?,`city` = ?,`state` = ?,`cpf` = ?,`district` = ?,`memberFullName` = ?,`memberPhone` = ?,`isSelected` = ?,`isValidated` = ? WHERE `pk` = ?"

    /**
     * Indexes 1 to 18 follow the SET list in order, with the same conversions as the insert
     * adapter; index 19 is the WHERE pk, so adding a column shifts that last index too.
     */
    override fun bind(statement: SQLiteStatement, entity: MemberAddressEntity) {
        statement.bindLong(1, entity.pk)
        statement.bindLong(2, entity.typePk)
        statement.bindText(3, entity.zipCode)
        statement.bindText(4, entity.streetType)
        statement.bindText(5, entity.streetName)
        statement.bindText(6, entity.streetNumber)
        statement.bindText(7, entity.streetNumberType)
        statement.bindText(8, entity.streetDetails)
        statement.bindText(9, entity.houseFraction)
        statement.bindText(10, entity.houseDetails)
        statement.bindText(11, entity.city)
        statement.bindText(12, entity.state)
        statement.bindText(13, entity.cpf)
        statement.bindText(14, entity.district)
        statement.bindText(15, entity.memberFullName)
        statement.bindText(16, entity.memberPhone)
        statement.bindLong(17, entity.isSelected.toLong())
        statement.bindLong(18, entity.isValidated.toLong())
        // The WHERE pk takes the entity's own pk, the same value SET writes, so the key stays put:
        // an entity with pk 42 updates the row whose pk is 42 and leaves it at 42. If no row has
        // that pk, nothing changes.
        statement.bindLong(19, entity.pk)
    }
}
