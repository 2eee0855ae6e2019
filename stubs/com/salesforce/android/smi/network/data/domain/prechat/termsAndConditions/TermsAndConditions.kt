// Stand-in for the Salesforce In-App Messaging SDK (not served here): the terms-and-conditions setting of
// the pre-chat form.
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean = false,
    var isChecked: Boolean = false,
    var label: String? = null,
    var errorType: PreChatErrorType = PreChatErrorType.None
)
