package result

import app.errors.ApiError
import arrow.core.Either

/**
 * Outcome of a repository or use-case call: the value on success, the [ApiError] on failure.
 * Callers read the payload as `value`, `data` or (on failure) `error`; all name the same field.
 */
sealed class Result2<out T> {

    data class Success<out T>(val value: T) : Result2<T>() {
        val data: T get() = value
    }

    data class Failure(val error: ApiError) : Result2<Nothing>() {
        val value: ApiError get() = error
        val data: ApiError get() = error
    }

    @get:JvmName("isFailureValue")
    val isFailure: Boolean get() = this is Failure

    fun isFailure(): Boolean = this is Failure

    fun isSuccess(): Boolean = this is Success

    fun getOrNull(): T? = (this as? Success)?.value

    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Failure -> throw IllegalStateException(error.message)
    }

    inline fun <R> fold(success: (T) -> R, failure: (ApiError) -> R): R = when (this) {
        is Success -> success(value)
        is Failure -> failure(error)
    }

    inline fun <R> map(transform: (T) -> R): Result2<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /** The same outcome as arrow's Either, as the Either-typed data sources answer. */
    fun toEither(): Either<ApiError, T> = when (this) {
        is Success -> Either.Right(value)
        is Failure -> Either.Left(error)
    }

    inline fun onFailure(action: (ApiError) -> Unit): Result2<T> {
        if (this is Failure) action(error)
        return this
    }
}

object ResultFactory {
    fun <T> success(value: T): Result2<T> = Result2.Success(value)
    fun failure(error: ApiError): Result2<Nothing> = Result2.Failure(error)
}

fun failure(error: ApiError): Result2<Nothing> = Result2.Failure(error)
