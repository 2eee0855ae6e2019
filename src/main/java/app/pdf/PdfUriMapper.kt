package app.pdf

import android.net.Uri
import app.filehelpers.createRequestFromUri
import app.filehelpers.getMimeType
import coil3.map.Mapper
import coil3.request.Options
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

/**
 * Maps [Uri]s to the expected type depending on their mime type.
 *
 * For non PDF uris the uri is passed on unchanged, but PDF uris are first converted with
 * [createRequestFromUri], starting at page 0.
 */
internal object PdfUriMapper : Mapper<Uri, Any> {
    /**
     * The output type is Any because the result is either a PdfPageReference or the unchanged Uri,
     * so later fetchers pick by the runtime type.
     */
    override fun map(
        data: Uri,
        options: Options
    ): Any = when (getMimeType(options.context, data)) {
        // PDFs map to their first page, index 0, so a thumbnail shows only that page.
        FileAsset.PdfAsset.PdfMimeType.PDF.value -> createRequestFromUri(data, 0)
        else -> data
    }
}
