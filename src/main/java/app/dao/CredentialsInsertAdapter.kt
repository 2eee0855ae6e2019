package app.dao

import da.d_2
import entity.CredentialsEntity
import s9.g_2

internal class CredentialsInsertAdapter : g_2<CredentialsEntity>() {
    protected override fun b(): String =
        "INSERT OR REPLACE INTO `credentials` (`email`,`password`) VALUES (?,?)"

    protected override fun a(statement: d_2, entity: CredentialsEntity) {
        statement.S(1, entity.email)
        statement.S(2, entity.password)
    }
}
