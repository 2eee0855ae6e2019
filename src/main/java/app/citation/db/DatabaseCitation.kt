package app.citation.db

/**
 * One citation of a message, keyed to its entry by parentEntryId; the id is generated on insert
 * (0 until then).
 */
data class DatabaseCitation(
    val parentEntryId: String,
    val id: Long = 0,
)
