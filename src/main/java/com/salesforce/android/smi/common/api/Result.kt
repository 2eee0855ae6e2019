package com.salesforce.android.smi.common.api

/**
 * Class representing the different state results of an API call.
 */
sealed class Result<out R> {

    /**
     * Class representing a successful state for an API call.
     */
    data class Success<out T>(val data: T) : Result<T>()

    /**
     * Class representing an error state for an API call. Use this to pass
     * any Exceptions that have occurred during the operation.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * Class represent a no result for your operation.
     */
    object Empty : Result<Nothing>()

    /**
     * Class representing a loading state for an API call.
     */
    object Loading : Result<Nothing>()

    /**
     * Every subclass is listed, so adding a new Result subclass makes this when fail to compile
     * until it is handled.
     */
    override fun toString(): String {
        /**
         * Success and Error print their payload; Empty and Loading print only their name.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Empty -> "Empty"
            is Loading -> "Loading"
        }
    }
}
