/*
 * Writes rows of the DatabaseWebView table through adapters from the app.db.room package. Each
 * suspend method passes its adapter a connection from DbUtils.performInTransaction, with the same
 * false and true arguments. The insert and update adapters bind the same seven columns in the same
 * order. url and formattedUrl go through StringConverter.toStringOrNull and become NULL when that
 * returns null, while queryParams and pathParams are always stored as the text
 * ListConverter.toJson returns. Updates and deletes find a row by id alone.
 */
package app.database.dao

import app.db.DbUtils
import app.db.connection.DbStatement
import app.db.room.EntityDeletionOrUpdateAdapter
import app.db.room.EntityInsertionAdapter
import app.db.room.RoomDatabase
import app.database.converters.ListConverter
import app.database.converters.StringConverter
import app.database.entity.WebViewEntity

internal open class WebViewDao(private val db: RoomDatabase) : BaseDao() {
    private val insertAdapter = WebViewInsertAdapter()

    private val deleteAdapter = WebViewDeleteAdapter()

    private val updateAdapter = WebViewUpdateAdapter()

    public override suspend fun insertWebView(entity: WebViewEntity): Long = DbUtils.performInTransaction(
        db,
        false,
        true,
    ) { _connection -> this@WebViewDao.insertAdapter.insertAndReturnId(_connection, entity) }

    public override suspend fun updateWebView(entity: WebViewEntity): Int = DbUtils.performInTransaction(
        db,
        false,
        true,
    ) { _connection -> this@WebViewDao.updateAdapter.handle(_connection, entity) }

    /**
     * Writes the whole list through the insert adapter on one connection and returns its list of
     * ids.
     */
    public override suspend fun insertAndReturnIdsList(entities: List<WebViewEntity>): List<Long> = DbUtils.performInTransaction(
        db,
        false,
        true,
    ) { _connection -> this@WebViewDao.insertAdapter.insertAndReturnIdsList(_connection, entities) }

    private class WebViewInsertAdapter internal constructor() : EntityInsertionAdapter<WebViewEntity>() {
        /**
         * Because of OR IGNORE, an insert whose row conflicts with an existing one leaves the
         * table as it was instead of failing.
         */
        public override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) VALUES (?,?,?,?,?,?,?)"

        public override fun bind(statement: DbStatement, entity: WebViewEntity): Unit {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            // Placeholder 3 gets NULL exactly when the converter yields null; any other result is
            // stored as text.
            val _tmp: String? = StringConverter.toStringOrNull(entity.url)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            // The list fields have no null branch: the converter's result is bound as text
            // directly.
            statement.bindText(4, ListConverter.toJson(entity.queryParams))
            statement.bindText(5, ListConverter.toJson(entity.pathParams))
            statement.bindText(6, entity.parentEntryId)
            val _tmp_1: String? = StringConverter.toStringOrNull(entity.formattedUrl)
            if (_tmp_1 == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmp_1)
            }
        }
    }

    private class WebViewDeleteAdapter internal constructor() : EntityDeletionOrUpdateAdapter<WebViewEntity>() {
        public override fun createQuery(): String = "DELETE FROM `DatabaseWebView` WHERE `id` = ?"

        public override fun bind(statement: DbStatement, entity: WebViewEntity): Unit {
            statement.bindText(1, entity.id)
        }
    }

    private class WebViewUpdateAdapter internal constructor() : EntityDeletionOrUpdateAdapter<WebViewEntity>() {
        /**
         * The SET list includes id, fed from the same entity as the WHERE key at placeholder 8, so
         * the row keeps its id. OR ABORT ends the statement with an error on a constraint
         * violation.
         */
        public override fun createQuery(): String = "UPDATE OR ABORT `DatabaseWebView` SET `id` = ?,`title` = ?,`url` = ?,`queryParams` = ?,`pathParams` = ?,`parentEntryId` = ?,`formattedUrl` = ? WHERE `id` = ?"

        public override fun bind(statement: DbStatement, entity: WebViewEntity): Unit {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            val _tmp: String? = StringConverter.toStringOrNull(entity.url)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            statement.bindText(4, ListConverter.toJson(entity.queryParams))
            statement.bindText(5, ListConverter.toJson(entity.pathParams))
            statement.bindText(6, entity.parentEntryId)
            val _tmp_1: String? = StringConverter.toStringOrNull(entity.formattedUrl)
            if (_tmp_1 == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmp_1)
            }
            statement.bindText(8, entity.id)
        }
    }

    public companion object {
        /**
         * Returns an empty list, so no converters are declared here for this DAO.
         */
        public fun getRequiredConverters(): List<Any> = emptyList()
    }
}
