/*
 * Supplies the SQL and binding for rewriting the credentials rows matched by email.
 */
package app.dao

import androidx.sqlite.SQLiteStatement
import entity.CredentialsEntity
import androidx.room.EntityDeleteOrUpdateAdapter

internal class CredentialsUpdateAdapter : EntityDeleteOrUpdateAdapter<CredentialsEntity>() {
    override fun createQuery(): String =
        "UPDATE OR REPLACE `credentials` SET `email` = ?,`password` = ? WHERE `email` = ?"

    override fun bind(statement: SQLiteStatement, entity: CredentialsEntity) {
        statement.bindText(1, entity.email)
        statement.bindText(2, entity.password)
        // Placeholder 3 is the WHERE email and gets the same value as placeholder 1, so the row is
        // found by the entity's email and its email stays the same; only the password can change.
        statement.bindText(3, entity.email)
    }
}
