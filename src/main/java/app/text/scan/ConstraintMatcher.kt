package app.text.scan

/**
 * Base class for text constraint matching operations.
 *
 * @param constraints The constraint set defining matching rules
 * @param marker The marker handed to the applied action
 */
abstract class ConstraintMatcher(
    private val constraints: kn0.b_2,
    private val marker: jn0.g_2.a_2
) : ln0.b_2 {

    private var cachedResult: ln0.b_2.c_2? = null
    /**
     * -2 means no index computed yet; -1 is handled separately by resolveWithCache and d.
     */
    private var lastIndex: Int = -2

    final override fun b(): kn0.b_2 = constraints

    final override fun c(pos: jn0.c_2.a_2, currentConstraints: kn0.b_2): ln0.b_2.c_2 {
        return when {
            // Resolves only at the stored index or while nothing is cached; every other call
            // returns d.a().
            lastIndex == pos.h() || cachedResult == null -> resolveWithCache(pos, currentConstraints)
            else -> ln0.b_2.c_2.d.a()
        }
    }

    private fun resolveWithCache(
        pos: jn0.c_2.a_2,
        currentConstraints: kn0.b_2
    ): ln0.b_2.c_2 {
        return when {
            // An index of -1, one past the position, or an earlier one that a() rejects gives
            // d.c().
            lastIndex == -1 -> ln0.b_2.c_2.d.c()
            lastIndex > pos.h() -> ln0.b_2.c_2.d.c()
            lastIndex < pos.h() && !a(pos) -> ln0.b_2.c_2.d.c()
            else -> cachedResult ?: computeResult(pos, currentConstraints)
        }
    }

    /**
     * Computes the result for the current position and constraints.
     * Subclasses must implement this with their specific matching logic.
     */
    protected abstract fun computeResult(
        pos: jn0.c_2.a_2,
        constraints: kn0.b_2
    ): ln0.b_2.c_2

    /**
     * Computes the new index based on current position.
     * Subclasses define how index advancement works for their type.
     */
    protected abstract fun computeIndex(pos: jn0.c_2.a_2): Int

    final override fun d(pos: jn0.c_2.a_2): Int {
        return when {
            // Once a result is cached, the index is one past the position, e.g. h() 7 gives 8.
            cachedResult != null -> pos.h() + 1
            // -1 or an index ahead of the position is returned without recomputing.
            lastIndex == -1 || lastIndex > pos.h() -> lastIndex
            else -> {
                lastIndex = computeIndex(pos)
                lastIndex
            }
        }
    }

    override fun e(action: ln0.b_2.a_2): Boolean {
        // The action is applied even when it is NOTHING; only the return value tells them apart.
        val resolvedAction = if (action == ln0.b_2.a_2.DEFAULT) defaultAction() else action

        resolvedAction.b(marker, createOutcome())

        return resolvedAction != ln0.b_2.a_2.NOTHING
    }

    /**
     * Returns the action used in place of DEFAULT
     */
    protected abstract fun defaultAction(): ln0.b_2.a_2

    /**
     * Returns the value passed with the marker to the applied action
     */
    abstract fun createOutcome(): ym0.a_2

    protected fun getConstraintSet(): kn0.b_2 = constraints

    /**
     * Updates cache with new result
     */
    protected fun cacheResult(newIndex: Int, result: ln0.b_2.c_2) {
        // Index and result are always set together.
        lastIndex = newIndex
        cachedResult = result
    }
}
