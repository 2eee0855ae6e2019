package app.database.dao

import app.database.entity.AttachmentEntity

/** The attachments of the conversation store: what AttachmentDao carries out on the database. */
internal abstract class AttachmentBaseDao {
    abstract suspend fun insertAttachment(entity: AttachmentEntity): Long

    abstract suspend fun insertAndReturnIdsList(entities: List<AttachmentEntity>): List<Long>

    abstract suspend fun updateAttachment(entity: AttachmentEntity): Int
}
