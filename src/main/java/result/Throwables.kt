package result

import cancellation.CancellationHandle
import cancellation.ErrorMapper
import cancellation.CancellationException

/**
 * Fatal throwables (VM errors, thread death, linkage errors, interruption) are thrown at once;
 * any other throwable is handed back so the caller rethrows it.
 */
fun Throwable.nonFatalOrThrow(): Throwable = when (this) {
    is VirtualMachineError, is ThreadDeath, is InterruptedException, is LinkageError -> throw this
    else -> this
}

object Throwables {
    fun nonFatalOrThrow(throwable: Throwable): Throwable = throwable.nonFatalOrThrow()
}

fun Throwable.toThrowable(): Throwable = nonFatalOrThrow()

fun rethrow(throwable: Throwable): Throwable = throwable.nonFatalOrThrow()

fun wrapException(throwable: Throwable): Throwable = throwable.nonFatalOrThrow()

/**
 * Runs [block]; the first failed `bind()` stops it and becomes the returned Failure.
 */
inline fun <T> cancellation(block: CancellationHandle.() -> T): Result2<T> {
    val handle = CancellationHandle(false)
    return try {
        val value = block(handle)
        handle.close()
        Result2.Success(value)
    } catch (e: CancellationException) {
        handle.close()
        Result2.Failure(ErrorMapper.map(e, handle))
    } catch (t: Throwable) {
        handle.close()
        throw t.nonFatalOrThrow()
    }
}
