// Stand-in for the Salesforce In-App Messaging SDK (not served here): the deployment's remote
// configuration (its pre-chat forms and their choice lists, terms and conditions, when it was fetched).
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

data class RemoteConfiguration(
    val forms: List<DorveNoConfiguration> = emptyList(),
    val termsAndConditions: TermsAndConditions? = null,
    val choiceListConfiguration: ChoiceListConfiguration? = null,
    val timestamp: Long = 0L
) {
    /** The message shown when the chat cannot be offered (the stand-in's deployment has none). */
    internal val fallbackMessage: FallbackMessageConfiguration get() = FallbackMessageConfiguration()
}
