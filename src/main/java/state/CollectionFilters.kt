package state

/**
 * Helper functions for operating over [Collection].
 */
object CollectionFilters {
    /**
     * Removes the elements matching the given predicate from the input collection and returns
     * them in a new collection.
     *
     * @param aCollection The collection possibly containing elements matching the given predicate.
     * @param predicate The predicate used to check elements.
     * @return The collection containing elements matching the given predicate.
     */
    fun <T> filter(aCollection: MutableCollection<T?>, predicate: (T?) -> Boolean): Collection<T> =
        filterImpl(aCollection, predicate)

    /**
     * Implementation backing [filter].
     *
     * @param aCollection The collection possibly containing elements matching the given predicate.
     * @param predicate The predicate used to check elements.
     * @return The collection containing elements matching the given predicate.
     */
    private fun <T> filterImpl(
        aCollection: MutableCollection<T?>,
        predicate: (T?) -> Boolean
    ): Collection<T> {
        // If nothing matches, the result is an empty list and the input is left unchanged.
        val filtered = mutableListOf<T>()
        // The input is changed in place: matching elements are removed from it and collected in
        // iteration order. The predicate also receives null elements.
        aCollection.removeAll {
            if (predicate(it)) {
                filtered.add(it as T)
                true
            } else {
                false
            }
        }
        return filtered
    }
}
