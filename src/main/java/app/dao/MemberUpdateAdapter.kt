package app.dao

import converters.DateConverter
import converters.DateConverter2
import converters.StatusCodec
import da.d_2
import entity.MemberEntity
import s9.f_2

@Suppress("RemoveRedundantQualifierName")
internal class MemberUpdateAdapter : f_2<MemberEntity>() {
    protected override fun b(): String =
        "UPDATE OR REPLACE `member` SET `pk` = ?,`email` = ?,`name` = ?,`lastName1` = ?,`lastName2` = ?,`phone` = ?,`mobile` = ?,`birthdate` = ?,`sex` = ?,`lastDeliveryZone` = ?,`publisherCode` = ?,`frequency` = ?,`channels` = ?,`cpf` = ?,`registeredDate` = ?,`hasCPFValidated` = ?,`hasSMSValidated` = ? WHERE `pk` = ?"

    protected override fun a(statement: d_2, entity: MemberEntity) {
        statement.j(1, entity.pk)
        statement.S(2, entity.email)
        statement.S(3, entity.name)
        statement.S(4, entity.lastName1)
        statement.S(5, entity.lastName2)
        statement.S(6, entity.phone)
        statement.S(7, entity.mobile)
        val _tmp: String? = DateConverter.fromLocalDate(date = entity.birthdate)
        if (_tmp == null) {
            statement.t(8)
        } else {
            statement.S(8, _tmp)
        }
        statement.S(9, StatusCodec.encode(status = entity.sex))
        statement.S(10, entity.lastDeliveryZone)
        statement.S(11, entity.publisherCode)
        statement.S(12, entity.frequency)
        statement.S(13, entity.channels)
        statement.S(14, entity.cpf)
        val _tmp_1: String? = DateConverter2.fromLocalDateTime(dateTime =
                entity.registeredDate)
        if (_tmp_1 == null) {
            statement.t(15)
        } else {
            statement.S(15, _tmp_1)
        }
        statement.j(16, entity.hasCPFValidated.toLong())
        statement.j(17, entity.hasSMSValidated.toLong())
        // 'pk' field
        statement.j(18, entity.pk)
    }
}
