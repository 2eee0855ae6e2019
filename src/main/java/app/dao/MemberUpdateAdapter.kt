/*
 * Supplies the SQL and binding that rewrite every column of the member row chosen by pk, with the
 * same conversions as the insert adapter. UPDATE OR REPLACE makes a clash on a unique constraint
 * remove the clashing row instead of failing the statement. Indexes 1 to 17 follow the SET list
 * and index 18 is the WHERE pk.
 */
package app.dao

import converters.DateConverter
import converters.DateConverter2
import converters.StatusCodec
import androidx.sqlite.SQLiteStatement
import entity.MemberEntity
import androidx.room.EntityDeleteOrUpdateAdapter

@Suppress("RemoveRedundantQualifierName")
internal class MemberUpdateAdapter : EntityDeleteOrUpdateAdapter<MemberEntity>() {
    override fun createQuery(): String =
        "UPDATE OR REPLACE `member` SET `pk` = ?,`email` = ?,`name` = ?,`lastName1` = ?,`lastName2` = ?,`phone` = ?,`mobile` = ?,`birthdate` = ?,`sex` = ?,`lastDeliveryZone` = ?,`publisherCode` = ?,`frequency` = ?,`channels` = ?,`cpf` = ?,`registeredDate` = ?,`hasCPFValidated` = ?,`hasSMSValidated` = ? WHERE `pk` = ?"

    /**
     * The binds must stay in step with the SET list; pk appears at index 1 and at index 18 with
     * the same value, so the row is found by the entity's key and the key is left unchanged. If no
     * row has that pk, nothing is updated.
     */
    override fun bind(statement: SQLiteStatement, entity: MemberEntity) {
        statement.bindLong(1, entity.pk)
        statement.bindText(2, entity.email)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.lastName1)
        statement.bindText(5, entity.lastName2)
        statement.bindText(6, entity.phone)
        statement.bindText(7, entity.mobile)
        // A null date string from the converter is bound as NULL, since bindText takes a non-null
        // String; registeredDate at index 15 follows the same rule.
        val _tmp: String? = DateConverter.fromLocalDate(date = entity.birthdate)
        if (_tmp == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmp)
        }
        statement.bindText(9, StatusCodec.encode(gender = entity.sex))
        statement.bindText(10, entity.lastDeliveryZone)
        statement.bindText(11, entity.publisherCode)
        statement.bindText(12, entity.frequency)
        statement.bindText(13, entity.channels)
        statement.bindText(14, entity.cpf)
        val _tmp_1: String? = DateConverter2.fromLocalDateTime(dateTime =
                entity.registeredDate)
        if (_tmp_1 == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmp_1)
        }
        statement.bindLong(16, entity.hasCPFValidated.toLong())
        statement.bindLong(17, entity.hasSMSValidated.toLong())
        // 'pk' field
        statement.bindLong(18, entity.pk)
    }
}
