package util

/** A Boolean as the 0/1 Int flag that Room rows store. */
val Boolean.format: Int get() = if (this) 1 else 0
