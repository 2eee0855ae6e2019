/*
 * Writes attachment rows to the DatabaseAttachment table through Room adapter objects; each
 * suspend method hands its adapter a connection from performSuspending on the held database. The
 * insert and update adapters bind the same nine columns in the same order. They flatten the
 * optional uploadInfo into four nullable columns and store its result type as a fixed name from
 * resultTypeName. Updates and deletes find a row by the pair of id and parentEntryId, not by id
 * alone.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.entity.AttachmentEntity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResultType

internal open class AttachmentDao(private val db: RoomDatabase) : AttachmentBaseDao() {
    /**
     * Because of OR IGNORE, an insert that conflicts with an existing row is skipped rather than
     * failing.
     */
    private val insertAdapter = object : EntityInsertAdapter<AttachmentEntity>() {
        public override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`,`resultType`,`referenceId`,`errorMessage`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: AttachmentEntity): Unit {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.mimeType)
            val _tmp: String? = entity.url
            if (_tmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmp)
            }
            statement.bindText(5, entity.parentEntryId)
            // With no uploadInfo, placeholders 6 to 9 are all bound to NULL. With it, resultType
            // is always non-null text and the other three follow their own nullability.
            val _tmpUploadInfo = entity.uploadInfo
            if (_tmpUploadInfo != null) {
                statement.bindText(6, this@AttachmentDao.resultTypeName(_tmpUploadInfo.resultType))
                val _tmp_1: String? = _tmpUploadInfo.referenceId
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_1)
                }
                val _tmp_2: String? = _tmpUploadInfo.errorMessage
                if (_tmp_2 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_2)
                }
                val _tmp_3: String? = _tmpUploadInfo.errorType
                if (_tmp_3 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_3)
                }
            } else {
                statement.bindNull(6)
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
            }
        }
    }

    private val deleteAdapter = AttachmentDeleteAdapter()

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
        // The SET list rewrites id and parentEntryId from the same entity that supplies the WHERE
        // key, so the row keeps its key. OR ABORT makes a constraint violation end the statement
        // with an error.
        public override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAttachment` SET `id` = ?,`name` = ?,`mimeType` = ?,`url` = ?,`parentEntryId` = ?,`resultType` = ?,`referenceId` = ?,`errorMessage` = ?,`errorType` = ? WHERE `id` = ? AND `parentEntryId` = ?"

        public override fun bind(statement: SQLiteStatement, entity: AttachmentEntity): Unit {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.mimeType)
            val _tmp: String? = entity.url
            if (_tmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmp)
            }
            statement.bindText(5, entity.parentEntryId)
            val _tmpUploadInfo = entity.uploadInfo
            if (_tmpUploadInfo != null) {
                statement.bindText(6, this@AttachmentDao.resultTypeName(_tmpUploadInfo.resultType))
                val _tmp_1: String? = _tmpUploadInfo.referenceId
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_1)
                }
                val _tmp_2: String? = _tmpUploadInfo.errorMessage
                if (_tmp_2 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_2)
                }
                val _tmp_3: String? = _tmpUploadInfo.errorType
                if (_tmp_3 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_3)
                }
            } else {
                statement.bindNull(6)
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
            }
            // Placeholders 10 and 11 are the WHERE key; for example, id a1 with parentEntryId e9
            // updates only the row that holds both values.
            statement.bindText(10, entity.id)
            statement.bindText(11, entity.parentEntryId)
        }
    }

    /**
     * The flags passed to performSuspending ask for a writable connection inside a transaction;
     * every write method here uses the same pair.
     */
    public override suspend fun insertAttachment(entity: AttachmentEntity): Long = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@AttachmentDao.insertAdapter.insertAndReturnId(_connection, entity) }

    /**
     * Inserts the whole list on one connection and returns one row id per entity, in list order.
     */
    public override suspend fun insertAndReturnIdsList(entities: List<AttachmentEntity>): List<Long> = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@AttachmentDao.insertAdapter.insertAndReturnIdsList(_connection, entities) }

    /**
     * Returns the count of rows the UPDATE changed, which is 0 when no row has this id and
     * parentEntryId.
     */
    public override suspend fun updateAttachment(entity: AttachmentEntity): Int = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@AttachmentDao.updateAdapter.handle(_connection, entity) }

    /**
     * The when has no else branch, so a new AttachmentUploadResultType case must be mapped here
     * before the code compiles. These names are what the resultType column holds.
     */
    private fun resultTypeName(type: AttachmentUploadResultType): String = when (type) {
        AttachmentUploadResultType.CompletedAttachmentUploadResult -> "CompletedAttachmentUploadResult"
        AttachmentUploadResultType.PendingAttachmentUploadResult -> "PendingAttachmentUploadResult"
        AttachmentUploadResultType.ErrorAttachmentUploadResult -> "ErrorAttachmentUploadResult"
    }

    private class AttachmentDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
        /**
         * Deletes by the same id and parentEntryId pair that the update uses as its key.
         */
        public override fun createQuery(): String = "DELETE FROM `DatabaseAttachment` WHERE `id` = ? AND `parentEntryId` = ?"

        public override fun bind(statement: SQLiteStatement, entity: AttachmentEntity): Unit {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.parentEntryId)
        }
    }

    public companion object {
        /**
         * Returns an empty list, so no type converters are declared for this DAO.
         */
        public fun getRequiredConverters(): List<Any> = emptyList()
    }
}
