/*
 * Holds an optional error message and code; either may be null.
 */
package app.database

data class DatabaseNetworkError(val errorMessage: String?,
                                val errorCode: Int?)
