package parser

/** Reads the Int flags (1 = true) that Room rows store in place of Booleans, and writes them. */
object BooleanFormatter {
    fun parse(value: Int): Boolean = value == 1

    fun format(value: Boolean): Int = if (value) 1 else 0

    fun toInt(value: Boolean): Int = format(value)
}
