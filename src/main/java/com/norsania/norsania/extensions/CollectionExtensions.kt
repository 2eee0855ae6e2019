/*
 * Small collection helpers; join falls back to joinToString's default comma-space separator when
 * no separator is given.
 */
package com.norsania.norsania.extensions

fun Iterable<String>.join(separator: CharSequence? = null): String? {
    return separator?.let { this.joinToString(separator) }
        ?: this.joinToString()
}

fun containsInt(array: IntArray, value: Int): Boolean = array.contains(value)
