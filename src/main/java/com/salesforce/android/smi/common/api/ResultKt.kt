@file:JvmName("ResultKt")

package com.salesforce.android.smi.common.api

/**
 * Convert <code>this.data</code> on <code>Success</code> <br>
 * or <br>
 * return <code>null</code>
 *
 * @see [Result.Success]
 * @see [Result]
 *
 */
fun <T> Result<T>.getData() = (this as? Result.Success<T>)?.data

/**
 * Transform function for <code>Result.data</code>.
 *
 * @see [Result.Success]
 * @see [Result]
 *
 */
fun <T, R> Result<T>.map(block: T.() -> Result<R>): Result<R> = when (this) {
    // Loading and Empty are singletons typed as Result of Nothing, so they pass through unchanged
    // under the new type.
    Result.Loading -> Result.Loading
    Result.Empty -> Result.Empty
    is Result.Error -> Result.Error(this.exception)
    is Result.Success -> this.data.block()
}
