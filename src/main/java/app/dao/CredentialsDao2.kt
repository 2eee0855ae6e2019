/*
 * Reads and writes the credentials table through a Room database. The two reads, getCredentials
 * (blocking) and loadCredentials (suspending), run the same SELECT and turn the first row into a
 * CredentialsEntity, or return null when the table is empty. The writes are insertCredentials,
 * which passes the entity to the insert adapter, and deleteAll, which clears the table. Each call
 * prepares its own statement on the connection Room lends for that call and closes it before
 * returning, so no statement or connection is kept between calls.
 */
package app.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.CredentialsEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

/**
 * Implements CredentialsDao over one RoomDatabase; methods borrow a connection per call through
 * performBlocking or performSuspending instead of holding one.
 */
@Suppress("unchecked_cast", "LocalVariableName", "REDUNDANT_PROJECTION")
internal class CredentialsDao2(
    __db: RoomDatabase,
) : CredentialsDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfCredentialsEntity: EntityInsertAdapter<CredentialsEntity>

    private val __deleteAdapterOfCredentialsEntity: EntityDeleteOrUpdateAdapter<CredentialsEntity>

    private val __updateAdapterOfCredentialsEntity: EntityDeleteOrUpdateAdapter<CredentialsEntity>

    /**
     * The adapters hold only their SQL text and binding logic, so one instance of each is built
     * here and reused by every call.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfCredentialsEntity = CredentialsInsertAdapter()
        this.__deleteAdapterOfCredentialsEntity = CredentialsDeleteAdapter()
        this.__updateAdapterOfCredentialsEntity = CredentialsUpdateAdapter()
    }

    /**
     * Blocks the calling thread until the query is done; the two flags ask performBlocking for a
     * read-only connection with no transaction around the work.
     */
    override fun getCredentials(): CredentialsEntity? {
        val _cmd: String = "SELECT * FROM credentials"
        return performBlocking(__db, true, false) {
            _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_cmd)
            try {
                // Both column indexes are looked up by name once, before stepping; if the table
                // lacks either column the lookup throws and the statement is still closed by the
                // finally block.
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
                val _result: CredentialsEntity?
                if (_stmt.step()) {
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpPassword: String
                    _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                    _result = CredentialsEntity(email = _tmpEmail, password = _tmpPassword)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement whether the mapping returns or throws.
                _stmt.close()
            }
        }
    }

    /**
     * Runs as a write inside a transaction (read-only false, transaction true); the adapter's
     * INSERT OR REPLACE means a row that clashes on a unique or primary key is replaced instead of
     * failing.
     */
    override suspend fun insertCredentials(credentials: CredentialsEntity) {
        return performSuspending(__db, false, true) {
            _connection: SQLiteConnection ->
            __insertAdapterOfCredentialsEntity.insert(_connection,
                    credentials)
        }
    }

    /**
     * A single step runs the DELETE. It yields no rows, so its Boolean result is not used, and on
     * an empty table nothing is removed and no error is raised.
     */
    override suspend fun deleteAll() {
        val _cmd: String = "DELETE FROM credentials"
        return performSuspending(__db, false, true) {
            _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_cmd)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same query, column lookup and first-row mapping as getCredentials, but it suspends instead
     * of blocking, so a coroutine can call it without holding up its thread.
     */
    override suspend fun loadCredentials(): CredentialsEntity? {
        val _cmd: String = "SELECT * FROM credentials"
        return performSuspending(this.__db, true, false) {
            _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_cmd)
            try {
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
                val _result: CredentialsEntity?
                if (_stmt.step()) {
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpPassword: String
                    _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                    _result = CredentialsEntity(email = _tmpEmail, password = _tmpPassword)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        public fun emptyList(): List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList()
    }
}
