package app.chat.bubble

/** The document kinds that get their own file icon, read from a MIME type; any other type is OTHER. */
enum class FileType {
    TEXT,
    CSV,
    EXCEL,
    WORD,
    XML,
    OTHER;

    companion object {
        fun fromMimeType(mimeType: String?): FileType = when (mimeType?.lowercase()?.substringBefore(';')?.trim()) {
            "text/plain" -> TEXT
            "text/csv" -> CSV
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> EXCEL
            "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> WORD
            "application/xml", "text/xml" -> XML
            else -> OTHER
        }
    }
}
