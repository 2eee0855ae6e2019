// Stand-in for the Salesforce In-App Messaging SDK (not served here): a file a message carries (an image of
// a carousel or a rich link, a PDF, any other file), where it is served and, once fetched, the local file.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import java.io.File

sealed class FileAsset {
    abstract val id: String
    abstract val name: String?
    abstract val url: String?
    abstract val file: File?
    abstract val mimeType: String

    /** The kind of file, read from the MIME type's top-level part (image/..., video/...). */
    val attachmentType: AttachmentType
        get() = if (mimeType == PdfAsset.PdfMimeType.PDF.value) AttachmentType.Pdf
        else AttachmentType.enumValueOfOrDefault(mimeType.substringBefore('/').lowercase())

    sealed class ImageAsset : FileAsset() {
        data class CarouselImage(
            override val id: String,
            override val name: String? = null,
            override val url: String? = null,
            override val file: File? = null,
            override val mimeType: String
        ) : ImageAsset()

        data class RichLinkImage(
            override val id: String,
            override val name: String? = null,
            override val url: String? = null,
            override val file: File? = null,
            override val mimeType: String
        ) : ImageAsset()
    }

    data class PdfAsset(
        override val id: String,
        override val name: String? = null,
        override val url: String? = null,
        override val file: File? = null
    ) : FileAsset() {
        override val mimeType: String get() = PdfMimeType.PDF.value

        enum class PdfMimeType(val value: String) { PDF("application/pdf") }
    }

    data class GenericAsset(
        override val id: String,
        val localId: String? = null,
        override val url: String? = null,
        override val name: String,
        override val file: File? = null,
        override val mimeType: String,
        val attachmentUploadResult: AttachmentUploadResult? = null
    ) : FileAsset()

    /** The id of the entry that carries the file (the attachment viewer goes back to it); null until known. */
    var parentEntryId: String? = null
}
