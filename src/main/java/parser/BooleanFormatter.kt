package parser

/** Reads the Int flags (1 = true) that Room rows store in place of Booleans. */
object BooleanFormatter {
    fun parse(value: Int): Boolean = value == 1
}
