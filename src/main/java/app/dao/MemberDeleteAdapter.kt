package app.dao

import da.d_2
import entity.MemberEntity
import s9.f_2

internal class MemberDeleteAdapter : f_2<MemberEntity>() {
    protected override fun b(): String = "DELETE FROM `member` WHERE `pk` = ?"

    protected override fun a(statement: d_2, entity: MemberEntity) {
        statement.j(1, entity.pk)
    }
}
