/*
 * Stores and reads DatabaseDeployment rows, each a developerName with an organizationId, through
 * Room's SQLite connection API. Overridden methods delegate to private helpers that run in
 * performSuspending, with writes in a transaction and the full-table read on a read-only
 * connection. The adapters bind entity fields in placeholder order. Rows are picked out for update
 * and delete by developerName.
 */
package app.chat.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.DatabaseDeployment
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

class DeploymentDao(
    private val database: RoomDatabase
) : DeploymentDaoBase() {

    /**
     * OR IGNORE skips a row that breaks a constraint, and Room reports -1 as that entity's id.
     */
    private val insertAdapter = object : EntityInsertAdapter<DatabaseDeployment>() {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
            statement.bindText(1, entity.developerName)
            statement.bindText(2, entity.organizationId)
        }
    }

    /**
     * Deletes every row whose developerName equals the entity's, whatever its organizationId.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
        override fun createQuery(): String {
            return "DELETE FROM `DatabaseDeployment` WHERE `developerName` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
            statement.bindText(1, entity.developerName)
        }
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `DatabaseDeployment` SET `developerName` = ?,`organizationId` = ? WHERE `developerName` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
            statement.bindText(1, entity.developerName)
            statement.bindText(2, entity.organizationId)
            // The entity's developerName appears in both SET and WHERE, so an update can change
            // organizationId but not rename a row; ("dev", "org2") sets organizationId to "org2"
            // on the row named "dev".
            statement.bindText(3, entity.developerName)
        }
    }

    /**
     * Columns are located by name, so the SELECT may list them in any order, but both must be
     * present or getColumnIndexOrThrow throws. The statement is closed in finally even if reading
     * fails.
     */
    private fun queryDeployments(sql: String, connection: SQLiteConnection): List<DatabaseDeployment> {
        val statement = connection.prepare(sql)
        try {
            val developerNameIndex = getColumnIndexOrThrow(statement, "developerName")
            val organizationIdIndex = getColumnIndexOrThrow(statement, "organizationId")

            val deployments = ArrayList<DatabaseDeployment>()
            // step() returns false once the rows run out, so an empty table gives an empty list,
            // not null.
            while (statement.step()) {
                deployments.add(
                    DatabaseDeployment(
                        developerName = statement.getText(developerNameIndex),
                        organizationId = statement.getText(organizationIdIndex)
                    )
                )
            }
            return deployments
        } finally {
            statement.close()
        }
    }

    private suspend fun insertEntity(deployment: DatabaseDeployment): Long {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            insertAdapter.insertAndReturnId(connection, deployment)
        }
    }

    /**
     * All inserts share one transaction, so a failure rolls back the whole batch; ids return in
     * input order, with -1 for ignored rows.
     */
    private suspend fun insertEntities(deployments: List<DatabaseDeployment>): List<Long> {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, deployments)
        }
    }

    /**
     * Returns the number of rows changed, 0 when no row has the entity's developerName.
     */
    private suspend fun updateEntity(deployment: DatabaseDeployment): Int {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            updateAdapter.handle(connection, deployment)
        }
    }

    override suspend fun findAll(): List<DatabaseDeployment> {
        // There is no ORDER BY, so the list follows whatever order SQLite returns.
        return performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
            queryDeployments("SELECT * FROM DatabaseDeployment", connection)
        }
    }

    override suspend fun insert(entity: DatabaseDeployment): Long {
        return insertEntity(entity)
    }

    override suspend fun update(entity: DatabaseDeployment): Int {
        return updateEntity(entity)
    }

    override suspend fun insertAll(deployments: List<DatabaseDeployment>): List<Long> {
        return insertEntities(deployments)
    }

    /**
     * Every column is plain text bound directly, so no type converters are needed.
     */
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
