// Stand-in for the Salesforce In-App Messaging SDK (not served here): the terms-and-conditions setting of
// the pre-chat form.
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean = false,
    var isChecked: Boolean = false,
    var label: String? = null,
    override var errorType: PreChatErrorType = PreChatErrorType.None
) : FormField {
    // Required terms must be ticked (pre-chat screens); the checkbox's input is "true" while ticked.
    override val isValid: Boolean get() = validate() == PreChatErrorType.None

    override fun validate(): PreChatErrorType =
        if (isTermsAndConditionsEnabled && isTermsAndConditionsRequired && !isChecked) PreChatErrorType.RequiredField else PreChatErrorType.None

    override fun setUserInput(input: String) {
        isChecked = input == "true"
    }
}
