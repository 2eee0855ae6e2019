/*
 * Derives consent and form requirements from a remote configuration, looking only at the first
 * entry of forms for hidden or visible fields.
 */
package app.filehelpers

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

fun RemoteConfiguration.hasHiddenFormFields(): Boolean {
    if (hasForms()) {
        val dorveNoConfiguration = forms.firstOrNull()
        if (!dorveNoConfiguration?.hiddenFormFields.isNullOrEmpty()) {
            return true
        }
    }
    return false
}

/**
 * True only when consent is not required but the first form still has hidden fields.
 */
fun RemoteConfiguration.needsDorveNoForm(): Boolean {
    return !requiresUserConsent() && hasHiddenFormFields()
}

fun RemoteConfiguration.hasForms(): Boolean {
    return forms.isNotEmpty()
}

fun RemoteConfiguration.hasTermsAndConditionsEnabled(): Boolean {
    return termsAndConditions?.isTermsAndConditionsEnabled ?: false
}

fun RemoteConfiguration.hasFormFields(): Boolean {
    if (hasForms()) {
        val dorveNoConfiguration = forms.firstOrNull()
        if (!dorveNoConfiguration?.formFields.isNullOrEmpty()) {
            return true
        }
    }
    return false
}

/**
 * Consent is required when terms and conditions are enabled or the first form has visible form
 * fields.
 */
fun RemoteConfiguration.requiresUserConsent() =
    hasTermsAndConditionsEnabled() || (hasForms() && hasFormFields())
