package app.dao

import da.d_2
import entity.MemberAddressEntity
import s9.f_2

internal class MemberAddressUpdateAdapter : f_2<MemberAddressEntity>() {
    protected override fun b(): String =
        "UPDATE OR REPLACE `member_address` SET `pk` = ?,`typePk` = ?,`zipCode` = ?,`streetType` = ?,`streetName` = ?,`streetNumber` = ?,`streetNumberType` = ?,`streetDetails` = ?,`houseFraction` = ?,`houseDetails` = ?,`city` = ?,`state` = ?,`cpf` = ?,`district` = ?,`memberFullName` = ?,`memberPhone` = ?,`isSelected` = ?,`isValidated` = ? WHERE `pk` = ?"

    protected override fun a(statement: d_2, entity: MemberAddressEntity) {
        statement.j(1, entity.pk)
        statement.j(2, entity.typePk)
        statement.S(3, entity.zipCode)
        statement.S(4, entity.streetType)
        statement.S(5, entity.streetName)
        statement.S(6, entity.streetNumber)
        statement.S(7, entity.streetNumberType)
        statement.S(8, entity.streetDetails)
        statement.S(9, entity.houseFraction)
        statement.S(10, entity.houseDetails)
        statement.S(11, entity.city)
        statement.S(12, entity.state)
        statement.S(13, entity.cpf)
        statement.S(14, entity.district)
        statement.S(15, entity.memberFullName)
        statement.S(16, entity.memberPhone)
        statement.j(17, entity.isSelected)
        statement.j(18, entity.isValidated)
        statement.j(19, entity.pk)
    }
}
