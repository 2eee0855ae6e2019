package app.filehelpers

import java.text.BreakIterator

/**
 * Moves the iterator to the first boundary at or after [index] and answers it, so a following
 * next() goes on from there. Null when [index] lies outside the iterator's text (a shorter text
 * than the index reached so far) or no boundary follows.
 */
fun BreakIterator.nextBoundary(index: Int): Int? {
    val characters = text
    if (index < characters.beginIndex || index > characters.endIndex) return null
    isBoundary(index)
    return current().takeIf { it != BreakIterator.DONE }
}
