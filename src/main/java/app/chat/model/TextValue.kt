package app.chat.model

/**
 * The text a system entry shows: a message and, for a routing result, the additional line (the
 * estimated wait) shown under it.
 */
data class TextValue(
    val message: String,
    val additionalInfo: String? = null,
) {
    companion object {
        fun of(message: String): TextValue = TextValue(message)
    }
}
