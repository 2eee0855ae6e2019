/*
 * Models an attachment upload outcome as one of three cases: Pending, Completed or Error. Each
 * case pins resultType to its matching AttachmentUploadResultType constant, and each has its own
 * Moshi adapter for reading and writing it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonClass
import java.util.UUID

sealed interface AttachmentUploadResult {
    @JsonClass(generateAdapter = true)
    class Pending(val referenceId: UUID = UUID.randomUUID()) : AttachmentUploadResult {
        override val resultType: AttachmentUploadResultType =
            AttachmentUploadResultType.PendingAttachmentUploadResult
    }

    @JsonClass(generateAdapter = true)
    class Completed : AttachmentUploadResult {
        override val resultType: AttachmentUploadResultType =
            AttachmentUploadResultType.CompletedAttachmentUploadResult
    }

    @JsonClass(generateAdapter = true)
    class Error(
        val errorMessage: String? = null,
        val errorType: AttachmentUploadErrorType,
    ) : AttachmentUploadResult {
        override val resultType: AttachmentUploadResultType =
            AttachmentUploadResultType.ErrorAttachmentUploadResult
    }

    val resultType: AttachmentUploadResultType
}
