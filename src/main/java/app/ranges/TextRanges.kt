/*
 * Maps entries over a text onto cursors, so callers can walk entries and read their offsets,
 * positions and neighbouring characters. Subclasses supply the text, its inclusive bounds and two
 * entry lists. validateIndices requires each start entry to sit at its own startIndex and each end
 * entry at its own endIndex. A Cursor picks the end entry with its index, then steps through the
 * start list from that entry's startIndex. A RangeCursor does the same but visits only the indices
 * inside a list of ranges.
 */
package app.ranges

import entries.Entry
import source.Position
import source.ValidationException

@Suppress("LeakingThis")
abstract class TextRanges {
    /**
     * Any index outside the inclusive bounds reads as the NUL character instead of throwing.
     */
    fun charAt(index: Int): Char {
        if (index < bounds.first) {
            return 0.toChar()
        }
        if (index > bounds.last) {
            return 0.toChar()
        }

        return text[index]
    }

    // every start entry must sit at its own list index, and likewise every end entry
    protected fun validateIndices() {
        starts.indices.forEach { if (starts[it].startIndex != it) throw ValidationException("") }
        ends.indices.forEach { if (ends[it].endIndex != it) throw ValidationException("") }
    }

    abstract val starts: List<Entry>
    abstract val ends: List<Entry>

    abstract val text: CharSequence
    abstract val bounds: IntRange

    open inner class Cursor(val index: Int) {
        open fun next(): Cursor = Cursor(index + 1)

        val start: Int get() = localEntry(0).startPos
        val end: Int get() = localEntry(0).endPos
        val char: Char get() = charAt(start)
        val length: Int get() = end - start
        val position: Position? get() = localEntry(0).position

        open fun getPositionAt(pos: Int): Position? = localEntry(pos).position
        fun getStartAt(pos: Int): Int = localEntry(pos).startPos

        // indices outside the entry lists resolve to empty entries placed at the bounds
        private fun localEntry(pos: Int): Entry {
            if (index < 0) return Entry(null, bounds.first, bounds.first, 0, 0)
            if (index > ends.size) return Entry(null, bounds.last + 1, bounds.last + 1, 0, 0)
            val i0 = if (index < ends.size) ends[index].startIndex else starts.size
            val i1 = i0 + pos
            if (i1 < 0) return Entry(null, bounds.first, bounds.first, 0, 0)
            if (i1 >= starts.size) return Entry(null, bounds.last + 1, bounds.last + 1, 0, 0)
            return starts[i1]
        }

        /**
         * Lookahead 1 reads the character at the current end. Larger lookaheads read the start of
         * the entry that many ahead. Negative ones read the character just before the start of
         * entry lookahead+1, so -2 reads one before the previous entry's start.
         */
        open fun peekChar(lookahead: Int): Char
            = when (lookahead) {
                0 -> charAt(start)
                -1 -> charAt(start - 1)
                1 -> charAt(end)
                else -> charAt(if (lookahead > 0) getStartAt(lookahead) else getStartAt(lookahead + 1) - 1)
            }

        override fun toString(): String {
            return "Iterator: ${index}: ${position}"
        }
    }

    /**
     * Visits, in order, only the indices that lie inside the given inclusive ranges.
     */
    inner class RangeCursor private constructor(private val ranges: List<IntRange>, private val rangeIndex: Int,
            index: Int) : Cursor(index) {
        /**
         * An empty range list starts at index -1, which resolves to an empty entry at
         * bounds.first.
         */
        constructor(ranges: List<IntRange>) : this(ranges, 0, ranges.firstOrNull()?.start ?: -1)

        /**
         * At a range's last index it jumps to the next range's start, or to ends.size once no
         * ranges remain. After that, further calls return the same cursor.
         */
        override fun next(): RangeCursor {
            if (rangeIndex >= ranges.size) return this
            if (index == ranges[rangeIndex].last) {
                return RangeCursor(ranges, rangeIndex + 1, ranges.getOrNull(rangeIndex + 1)?.start ?: ends.size)
            } else {
                return RangeCursor(ranges, rangeIndex, index + 1)
            }
        }

        /**
         * Returns null when index plus pos leaves the current range, so position lookups never
         * cross range edges. It also returns null once every range has been passed.
         */
        override fun getPositionAt(pos: Int): Position? {
            val range = ranges.getOrNull(rangeIndex) ?: return null
            val start = range.first
            val end = range.last
            val z = index + pos
            return when {
                z < start -> null
                z > end -> null
                else -> super.getPositionAt(pos)
            }
        }
    }
}
