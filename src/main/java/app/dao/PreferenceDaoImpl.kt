/*
 * Reads and writes preferences rows keyed by key through Room's connection API. Each entity's type
 * goes through DataTypeCodec: the insert and update adapters encode it to text when binding, and
 * it is decoded whenever a row is read. findByKey runs its query once inside performSuspending.
 * observeByKey wraps the same query in a Flow through createFlow, which re-runs it when the
 * preferences table changes. Writes are writable and transactional, and every statement is closed
 * in finally.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converters.DataTypeCodec
import entity.PreferenceEntity
import kotlinx.coroutines.flow.Flow

class PreferenceDaoImpl(private val database: RoomDatabase) : MemberDao3 {

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<PreferenceEntity>
    private val insertAdapter: EntityInsertAdapter<PreferenceEntity>
    private val updateAdapter: EntityDeleteOrUpdateAdapter<PreferenceEntity>

    init {
        this.insertAdapter = PreferenceInsertAdapter()
        this.deleteAdapter = PreferenceDeleteAdapter()
        this.updateAdapter = PreferenceUpdateAdapter()
    }

    /**
     * Runs read-only with no transaction and returns the first matching row, or null when the key
     * is absent.
     */
    override suspend fun findByKey(key: String): PreferenceEntity? {
        return performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * from preferences WHERE `key` = ?")
            try {
                statement.bindText(1, key)
                // Indexes are looked up after binding and before stepping, and a missing column
                // throws before any row is read.
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                if (statement.step()) {
                    PreferenceEntity(
                        statement.getText(keyIndex),
                        DataTypeCodec.decode(statement.getText(typeIndex)),
                        statement.getText(valueIndex)
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    internal class PreferenceInsertAdapter : EntityInsertAdapter<PreferenceEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `preferences` (`key`,`type`,`value`) VALUES (?,?,?)"

        /**
         * Binds in createQuery's column order: 1 key, 2 encoded type, 3 value. A row that breaks a
         * unique constraint is replaced rather than failing.
         */
        override fun bind(statement: SQLiteStatement, entity: PreferenceEntity) {
            statement.bindText(1, entity.key)
            statement.bindText(2, DataTypeCodec.encode(entity.type))
            statement.bindText(3, entity.value)
        }
    }

    internal class PreferenceDeleteAdapter : EntityDeleteOrUpdateAdapter<PreferenceEntity>() {
        override fun createQuery(): String = "DELETE FROM `preferences` WHERE `key` = ?"

        override fun bind(statement: SQLiteStatement, entity: PreferenceEntity) {
            statement.bindText(1, entity.key)
        }
    }

    internal class PreferenceUpdateAdapter : EntityDeleteOrUpdateAdapter<PreferenceEntity>() {
        override fun createQuery(): String =
            "UPDATE OR REPLACE `preferences` SET `key` = ?,`type` = ?,`value` = ? WHERE `key` = ?"

        /**
         * Parameter 4 repeats the key for the WHERE clause, so the entity's own key selects the
         * row it rewrites.
         */
        override fun bind(statement: SQLiteStatement, entity: PreferenceEntity) {
            statement.bindText(1, entity.key)
            statement.bindText(2, DataTypeCodec.encode(entity.type))
            statement.bindText(3, entity.value)
            statement.bindText(4, entity.key)
        }
    }

    override fun observeByKey(key: String): Flow<PreferenceEntity?> {
        // The table list tells Room which table to watch. Each change to preferences re-runs the
        // block and emits the current row or null, so after deleteByKey removes the key, the Flow
        // emits null.
        return createFlow(database, false, arrayOf("preferences")) { connection ->
            val statement = connection.prepare("SELECT * from preferences WHERE `key` = ?")
            try {
                statement.bindText(1, key)
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                if (statement.step()) {
                    PreferenceEntity(
                        statement.getText(keyIndex),
                        DataTypeCodec.decode(statement.getText(typeIndex)),
                        statement.getText(valueIndex)
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    // Untyped entry point of the base interface; forwards to the typed insert.
    override suspend fun upsert(preference: Any) = insertPreference(preference as PreferenceEntity)

    /**
     * Deleting a key that is not stored matches no row and completes without error.
     */
    override suspend fun deleteByKey(key: String) {
        performSuspending<Unit>(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM preferences WHERE `key` = ?")
            try {
                statement.bindText(1, key)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Runs writable and in a transaction, and the adapter's OR REPLACE overwrites a conflicting
     * row instead of throwing.
     */
    suspend fun insertPreference(preference: PreferenceEntity) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, preference)
        }
    }

    companion object {
        fun requiredTypes(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
