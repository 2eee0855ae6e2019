/*
 * Holds a pre-chat form's terms-and-conditions state as a data class, built by copying every field
 * from a network TermsAndConditions.
 */
package app.terms

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

data class DatabaseTermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    var label: String?,
    val isChecked: Boolean,
    val errorType: PreChatErrorType,
) {
    /**
     * Copies all five values one for one; label is the only var, so it can be reassigned after the
     * copy.
     */
    internal constructor(termsAndConditions: TermsAndConditions) : this(
        isTermsAndConditionsEnabled = termsAndConditions.isTermsAndConditionsEnabled,
        isTermsAndConditionsRequired = termsAndConditions.isTermsAndConditionsRequired,
        label = termsAndConditions.label,
        isChecked = termsAndConditions.isChecked,
        errorType = termsAndConditions.errorType
    )
}
