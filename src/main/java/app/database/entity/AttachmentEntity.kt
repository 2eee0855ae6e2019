package app.database.entity

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResultType

/**
 * An attachment of a message (table DatabaseAttachment), keyed by its id and its entry: its name,
 * MIME type and address (none until uploaded), and how its upload went (none before it is known).
 */
data class AttachmentEntity(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
    val uploadInfo: UploadInfo?,
) {
    /** The upload's result: its kind, the reference the service gave it, or its error. */
    data class UploadInfo(
        val resultType: AttachmentUploadResultType,
        val referenceId: String?,
        val errorMessage: String?,
        val errorType: String?,
    )
}
