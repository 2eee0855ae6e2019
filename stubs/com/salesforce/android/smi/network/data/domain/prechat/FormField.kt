// Stand-in for the Salesforce In-App Messaging SDK (not served here): a field of the pre-chat form
// (a PreChatField or the terms and conditions) that takes the user's input and validates it.
package com.salesforce.android.smi.network.data.domain.prechat

interface FormField {
    var errorType: PreChatErrorType
    val isValid: Boolean
    fun validate(): PreChatErrorType
    fun setUserInput(input: String)
}
