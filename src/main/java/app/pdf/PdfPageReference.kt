package app.pdf

import android.net.Uri

/**
 * Refers to a "page" within a PDF Uri, using the Uri and a page number.
 */
internal data class PdfPageReference(val uri: Uri, val pageNumber: Int)
