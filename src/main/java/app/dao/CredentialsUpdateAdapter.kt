package app.dao

import da.d_2
import entity.CredentialsEntity
import s9.f_2

internal class CredentialsUpdateAdapter : f_2<CredentialsEntity>() {
    protected override fun b(): String =
        "UPDATE OR REPLACE `credentials` SET `email` = ?,`password` = ? WHERE `email` = ?"

    protected override fun a(statement: d_2, entity: CredentialsEntity) {
        statement.S(1, entity.email)
        statement.S(2, entity.password)
        statement.S(3, entity.email)
    }
}
