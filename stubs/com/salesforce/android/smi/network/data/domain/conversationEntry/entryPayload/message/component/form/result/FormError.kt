// Stand-in for the Salesforce In-App Messaging SDK (not served here): one error the service found in a
// submitted form.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

data class FormError(
    val errorType: ErrorType,
    val errorMessage: String,
    val errorCode: String? = null
) {
    enum class ErrorType { InvalidFormResponse, FormRequestExpired, ApiResultErrorCode, InternalServerError }
}
