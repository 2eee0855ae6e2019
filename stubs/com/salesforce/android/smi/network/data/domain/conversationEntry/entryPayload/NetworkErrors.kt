// Stand-in for the Salesforce In-App Messaging SDK (not served here): why the service refused an entry the
// user sent (a file over the size limit or of a type it does not take, a failed precondition or expectation).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

sealed class NetworkError : Exception() {
    data class FileSizeLimitError(val fileSizeLimit: Long) : NetworkError()
    object PreconditionFailedError : NetworkError()
    object UnsupportedFileTypeError : NetworkError()
    object ExpectationFailedError : NetworkError()
}
