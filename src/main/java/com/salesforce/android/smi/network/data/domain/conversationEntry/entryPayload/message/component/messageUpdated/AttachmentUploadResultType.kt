package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

/**
 * An indication as to the submission status of the attachment uploading operation.
 */
enum class AttachmentUploadResultType {
    /**
     * The attachment uploading operation has completed.
     */
    CompletedAttachmentUploadResult,

    /**
     * The attachment uploading operation is pending.
     */
    PendingAttachmentUploadResult,

    /**
     * The attachment upload operation has failed.
     */
    ErrorAttachmentUploadResult,
}
