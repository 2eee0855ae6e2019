package parser

/** Reads the Int flags (1 = true) that Room rows store in place of Booleans. */
object BooleanFormatter {
    fun parse(value: Int): Boolean = value == 1

    /** The Int flag stored for a Boolean: 1 for true, 0 for false (parse's inverse). */
    fun toInt(value: Boolean): Int = if (value) 1 else 0

    /** Same flag as [toInt]; the analytics and payment mappers send it as the selected/flag value. */
    fun format(value: Boolean): Int = toInt(value)
}
