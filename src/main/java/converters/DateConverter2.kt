package converters

import java.time.LocalDateTime

/** Room type converter: a LocalDateTime column is stored as its ISO text. */
object DateConverter2 {

    @JvmStatic
    fun toLocalDateTime(dateTime: String?): LocalDateTime? = dateTime?.let { LocalDateTime.parse(it) }

    @JvmStatic
    fun fromLocalDateTime(dateTime: LocalDateTime?): String? = dateTime?.toString()

    @JvmStatic
    fun fromText(text: String?): LocalDateTime? = toLocalDateTime(text)

    @JvmStatic
    fun toText(dateTime: LocalDateTime?): String? = fromLocalDateTime(dateTime)
}
