/*
 * Supplies the SQL and binding for writing a credentials row: email fills placeholder 1 and
 * password placeholder 2, and a row that clashes on a unique or primary key is replaced instead of
 * raising an error.
 */
package app.dao

import androidx.sqlite.SQLiteStatement
import entity.CredentialsEntity
import androidx.room.EntityInsertAdapter

internal class CredentialsInsertAdapter : EntityInsertAdapter<CredentialsEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `credentials` (`email`,`password`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: CredentialsEntity) {
        statement.bindText(1, entity.email)
        statement.bindText(2, entity.password)
    }
}
