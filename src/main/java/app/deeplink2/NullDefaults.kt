package app.deeplink2

/** false for a missing value (ApplinkUriParser's segment checks). */
fun Boolean?.orFalse(): Boolean = this ?: false

/** 0 for a missing or non-numeric segment (ApplinkUriParser's ids). */
fun Int?.orZero(): Int = this ?: 0
