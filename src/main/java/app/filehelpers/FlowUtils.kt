package app.filehelpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Returns an empty string.
 */
fun String.Companion.emptyString(): String {
    return ""
}

/**
 * Returns any initials from the string. Split by " ".
 * Will be either 0 characters, 1 character, or 2 characters.
 */
fun String.initials(): String {
    val splits = trim().split(String.space()).filter { it.isNotEmpty() }
    // For "  ada  king lovelace " this gives "AL": first word and last word only, skipping middle
    // words.
    return "${ splits.firstOrNull()?.first()?.uppercase() ?: String.emptyString()}${splits.takeIf { it.size > 1 }?.last()?.first()?.uppercase() ?: String.emptyString()}"
}

/**
 * Returns " " for appending in string.
 */
fun String.Companion.space(): String {
    return " "
}

/**
 * Returns the value if non-negative otherwise returns the alternative.
 */
fun Int.nonNegativeOr(alternative: Int): Int {
    return if (this < 0) alternative else this
}

/**
 * Executes the test with at least the minimumDelay
 */
suspend fun <T> withMinimumDelay(
    minimumDelay: Long,
    test: suspend () -> T
): T {
    val startTime = TimeUtils.getCurrentTimeInMs()
    val result = test()
    val elapsedTime = TimeUtils.getCurrentTimeInMs() - startTime
    // Clamped so a slow test adds no delay and a backwards clock jump never waits longer than
    // minimumDelay, e.g. 500 ms minimum with 120 ms elapsed waits 380 ms.
    val delta = (minimumDelay - elapsedTime).coerceIn(0L, minimumDelay)
    delay(delta)
    return result
}

internal fun <T> Flow<T>.stateInScope(
    scope: CoroutineScope,
    initialValue: T
): MutableStateFlow<T> {
    val state = MutableStateFlow(initialValue)
    // The collector lives as long as scope, and the state holds initialValue until the flow emits.
    scope.launch {
        // This collector here will update its value with the most recent value from this flow.
        collect(state)
    }
    return state
}
