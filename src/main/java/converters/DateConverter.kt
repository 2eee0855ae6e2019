package converters

import java.time.LocalDate

/** Room type converter: a LocalDate column is stored as its ISO text (yyyy-MM-dd). */
object DateConverter {

    @JvmStatic
    fun toLocalDate(date: String?): LocalDate? = date?.let { LocalDate.parse(it) }

    @JvmStatic
    fun fromLocalDate(date: LocalDate?): String? = date?.toString()
}
