package cancellation

import app.errors.ApiError
import arrow.core.Either
import result.Result2

/**
 * Scope of one failable run: `execute`/`unwrap`/`bind` give a success's value or stop the run by
 * throwing [CancellationException] tagged with this handle. The run closes the handle on every
 * exit path; a closed handle can no longer stop anything.
 */
class CancellationHandle(private val traced: Boolean = false) {

    private var active = true

    fun <T> execute(result: Result2<T>): T = when (result) {
        is Result2.Success -> result.value
        is Result2.Failure -> {
            check(active) { "Result bound after its run was closed" }
            throw CancellationException(result.error, this, traced)
        }
    }

    /** The same for an arrow Either result, as the repositories typed on Either return. */
    fun <T> execute(result: Either<ApiError, T>): T = when (result) {
        is Either.Right -> result.value
        is Either.Left -> {
            check(active) { "Result bound after its run was closed" }
            throw CancellationException(result.value, this, traced)
        }
    }

    fun <T> unwrap(result: Result2<T>): T = execute(result)

    @JvmName("unwrapReceiver")
    fun <T> Result2<T>.unwrap(): T = execute(this)

    fun <T> Result2<T>.bind(): T = execute(this)

    fun close() {
        active = false
    }

    fun cancel() = close()

    fun dispose() = close()
}

/**
 * Carries a failure out of a run; without [traced] it skips the stack trace.
 */
class CancellationException(
    val error: ApiError,
    val handle: CancellationHandle,
    traced: Boolean = false
) : kotlin.coroutines.cancellation.CancellationException(error.message) {
    init {
        if (!traced) stackTrace = emptyArray()
    }
}

object ErrorMapper {
    /**
     * The failure a run's own handle raised; one raised by another run keeps travelling.
     */
    fun map(e: CancellationException, handle: CancellationHandle): ApiError =
        if (e.handle === handle) e.error else throw e
}
