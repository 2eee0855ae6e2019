/*
 * Counts attempts and turns that count into a retry decision and a delay in whole seconds. reset
 * zeroes the count and returns the same instance.
 */
package network.client

import math.Fibonacci.fibonacci

data class FibonacciBackoff(
    private val maxRetry: Int,
    private val ceiling: Int
) {
    companion object {
        private const val MILLIS = 1_000L
    }

    private var attempts: Int = 0

    private val cappedAttempts: Int
        get() = if (attempts < ceiling) attempts else ceiling

    val delayMillis: Long
        get() = (fibonacci(cappedAttempts, 0, 1) * MILLIS).coerceAtLeast(MILLIS)

    // A maxRetry of -1 allows unlimited retries
    fun shouldRetry(): Boolean = maxRetry == -1 || attempts < maxRetry

    /**
     * Post-increment returns the count before this attempt, so the first call returns 0.
     */
    fun nextAttempt(): Int = attempts++

    fun reset(): FibonacciBackoff {
        attempts = 0
        return this
    }
}
