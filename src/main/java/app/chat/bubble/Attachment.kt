/*
 * Pairs a Uri with a MIME type string that may be null.
 */
package app.chat.bubble

import android.net.Uri

data class Attachment(
    val uri: Uri,
    val mimeType: String?
)
