package app.dao

import da.d_2
import entity.CredentialsEntity
import s9.f_2

internal class CredentialsDeleteAdapter : f_2<CredentialsEntity>() {
    protected override fun b(): String = "DELETE FROM `credentials` WHERE `email` = ?"

    protected override fun a(statement: d_2, entity: CredentialsEntity) {
        statement.S(1, entity.email)
    }
}
