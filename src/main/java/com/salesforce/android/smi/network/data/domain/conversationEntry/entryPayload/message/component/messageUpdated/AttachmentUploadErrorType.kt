package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

/**
 * Reasons an attachment upload can fail, carried by AttachmentUploadResult.Error as its required
 * errorType. The adapter for this enum maps JSON values to these constant names, so renaming one
 * changes what parses.
 */
enum class AttachmentUploadErrorType {
    /**
     * The attachment failed to upload because the file storage limit has been exceeded.
     */
    StorageLimitExceeded,

    /**
     * The attachment failed to upload because the file was too large.
     */
    AttachmentTooLarge,

    /**
     * The attachment failed to upload because the attachment was not found.
     */
    AttachmentNotFound,

    /**
     * The attachment failed to upload because attachment uploading is not enabled.
     */
    AttachmentUploadNotEnabled,

    /**
     * The attachment failed to upload because attachment uploading was not allowed.
     */
    AttachmentUploadNotAllowed,

    /**
     * The attachment failed to upload because of an internal server error.
     */
    InternalServerError,
}
