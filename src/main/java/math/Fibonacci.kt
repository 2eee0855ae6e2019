package math

/** The n-th Fibonacci number (fibonacci(0) = 0, fibonacci(1) = 1); used for retry back-off. */
fun fibonacci(n: Int): Long {
    var previous = 0L
    var current = 1L
    repeat(n) {
        val next = previous + current
        previous = current
        current = next
    }
    return previous
}
