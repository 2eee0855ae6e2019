/*
 * Thin wrappers over map and mapIndexed; the indexed one passes the item first, then its index.
 */
package app.mapper

fun <T, R> List<T>.mapList(mapSingle: (T) -> R): List<R> = map(mapSingle)

fun <T, R> List<T>.mapListIndexed(mapSingle: (T, Int) -> R): List<R> = mapIndexed { index, item -> mapSingle(item, index) }
