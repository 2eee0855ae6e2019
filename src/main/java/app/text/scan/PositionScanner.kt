package app.text.scan

/**
 * Helper object for scanning positions within text
 */
object PositionScanner {

    /**
     * Counts consecutive matching steps at position
     */
    fun countMatchingSteps(pos: jn0.c_2.a_2, constraints: kn0.b_2): Int {
        // The starting position must report an offset of -1 in its line
        if (pos.i() != -1) {
            // Any offset other than -1 is rejected before counting starts.
            throw ym0.d_2("")
        }
        // Starts at 1 because the starting position itself counts.
        var count = 1
        var current: jn0.c_2.a_2 = pos

        // A position matches when g accepts the constraint start and either the index from f
        // reaches the line end or the position one past it has a null a().
        fun isMatching(p: jn0.c_2.a_2): Boolean {
            val start = constraints.a(p)
            val nextPos = kn0.c_2.f(start, p.c())
            return kn0.c_2.g(start, constraints) &&
                    (nextPos >= p.c().length ||
                    p.m(nextPos + 1)?.a() == null)
        }

        // Stops at the first failing position, when l() runs out, or after one step past 4, so at
        // most 5 is returned.
        while (isMatching(current)) {
            current = current.l() ?: break
            if (++count > 4) break
        }
        return count
    }

    /**
     * Finds valid position starting from given position
     */
    fun findValidPosition(constraints: kn0.b_2, pos: jn0.c_2.a_2): jn0.c_2.a_2? {
        var current: jn0.c_2.a_2? = pos
        while (current != null) {
            // Returns null at the first position whose constraint start fails g or e, and skips
            // positions whose text past that start is all blanks.
            val start = kn0.c_2.a(constraints, current)
            if (!kn0.c_2.g(start, constraints) ||
                !kn0.c_2.e(start, constraints)
            ) {
                return null
            }
            if (!isBlank(kn0.c_2.c(start, current.c()))) {
                return current
            }
            current = current.l()
        }
        return null
    }

    /**
     * Advances positions by given count
     */
    fun advancePositions(pos: jn0.c_2.a_2, count: Int): jn0.c_2.a_2? {
        var current: jn0.c_2.a_2? = pos
        // A count of 1 or less takes no step here.
        repeat(count - 1) {
            current = current?.l() ?: return null
        }
        // Moves on until a() is non-null; null if l() runs out first.
        while (current?.a() == null) {
            current = current?.l() ?: return null
        }
        return current
    }

    /**
     * Checks if the position lies four columns or a tab past the constraints
     */
    fun isWithinTabStop(pos: jn0.c_2.a_2, constraints: kn0.b_2): Boolean {
        val firstNonSpace = kn0.c_2.f(constraints, pos.c())
        return when {
            // At least four columns past f's index is enough, e.g. index 2 and offset 6.
            pos.i() >= firstNonSpace + 4 -> true
            firstNonSpace <= pos.i() -> {
                var i = firstNonSpace
                // Otherwise true only when a tab occurs from f's index up to the offset, the
                // offset itself included.
                while (pos.c()[i] != '\t') {
                    if (i == pos.i()) return false
                    i++
                }
                true
            }
            else -> false
        }
    }

    /**
     * Checks if string contains only blanks
     */
    fun isBlank(s: CharSequence): Boolean {
        // An empty sequence counts as blank.
        return s.all { it == ' ' || it == '\t' }
    }
}
