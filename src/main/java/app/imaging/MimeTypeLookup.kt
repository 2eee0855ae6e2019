package app.imaging

object MimeTypeLookup {
    /**
     * For example, "a/b/photo.JPG?w=1#top" yields "JPG". A last segment with no dot yields "",
     * which returns null.
     */
    fun mimeTypeFromUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        // Strip the fragment and the query, then take the extension of the last path segment.
        return mimeTypeFromExtension(
            url
                .substringBeforeLast('#')
                .substringBeforeLast('?')
                .substringAfterLast('/')
                .substringAfterLast('.', "")
        )
    }

    /** Return the mime type for the provided file extension. */
    fun mimeTypeFromExtension(extension: String?): String? {
        if (extension.isNullOrBlank()) return null
        // Lowercased so that "JPG" and "jpg" hit the same key. The known table is checked before
        // lookupMimeType.
        val temp = extension.lowercase()
        return knownMimeTypes[temp]
            ?: lookupMimeType(temp)
    }
}
