/*
 * Supplies the SQL and binding for deleting the credentials rows whose email matches the entity's;
 * only the email is bound, so the entity's password plays no part.
 */
package app.dao

import androidx.sqlite.SQLiteStatement
import entity.CredentialsEntity
import androidx.room.EntityDeleteOrUpdateAdapter

internal class CredentialsDeleteAdapter : EntityDeleteOrUpdateAdapter<CredentialsEntity>() {
    override fun createQuery(): String = "DELETE FROM `credentials` WHERE `email` = ?"

    override fun bind(statement: SQLiteStatement, entity: CredentialsEntity) {
        statement.bindText(1, entity.email)
    }
}
