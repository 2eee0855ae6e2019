package parsing

/** The number this text spells, or [default] when it spells none. */
fun String.toLongOrDefault(default: Long): Long = toLongOrNull() ?: default
