package formatter

import parser.BooleanFormatter

/**
 * Flags kept as numbers (MemberEntity's hasCPFValidated / hasSMSValidated columns), read and
 * written by [BooleanFormatter].
 */
fun Boolean.toInt(): Int = BooleanFormatter.format(this)

fun Int.fromInt(): Boolean = BooleanFormatter.parse(this)
