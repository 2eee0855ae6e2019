package formatter

/**
 * Flags kept as numbers (MemberEntity's hasCPFValidated / hasSMSValidated columns): true is 1,
 * false is 0, and only 1 reads back as true.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

fun Int.fromInt(): Boolean = this == 1
