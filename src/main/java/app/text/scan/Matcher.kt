package app.text.scan

/**
 * Interface for text matching operations.
 */
interface Matcher {

    /**
     * Finds matches starting at the given position.
     *
     * @param pos Starting position for the search
     */
    fun findMatches(pos: jn0.c_2.a_2, holder: jn0.g_2, case: jn0.e_2.a_2): List<Any?>

    /**
     * Checks the position against the given constraints
     */
    fun isAtLineEnd(pos: jn0.c_2.a_2, constraints: kn0.b_2): Boolean

    /**
     * Helper providing common matching operations
     */
    companion object MatchHelpers {
        /**
         * Checks if the position sits right after the characters taken by the constraints
         */
        fun isAtCursorEnd(pos: jn0.c_2.a_2, constraints: kn0.b_2): Boolean {
            val endCursor = kn0.c_2.f(constraints, pos.c())
            // True only when the offset equals the index f returns.
            return pos.i() == endCursor
        }

        /**
         * Skips up to three leading spaces in text
         */
        fun skipSpaces(text: CharSequence, startIndex: Int = 0): Int {
            var index = startIndex
            // Skips at most three spaces, e.g. "  x" gives 2 and "    x" gives 3.
            repeat(3) {
                if (index < text.length && text[index] == ' ') {
                    index++
                }
            }
            return index
        }
    }

}
