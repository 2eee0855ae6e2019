package app.dao

import da.d_2
import entity.MemberAddressEntity
import s9.f_2

internal class MemberAddressDeleteAdapter : f_2<MemberAddressEntity>() {
    protected override fun b(): String = "DELETE FROM `member_address` WHERE `pk` = ?"

    protected override fun a(statement: d_2, entity: MemberAddressEntity) {
        statement.j(1, entity.pk)
    }
}
