package util

/** Reads the top-level part of a MIME type ("image/png" is an image). */
object MimeTypes {
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/", ignoreCase = true) == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/", ignoreCase = true) == true
}
