// Stand-in for the Salesforce In-App Messaging SDK (not served here): the deployment's remote
// configuration (its pre-chat forms and terms and conditions).
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

data class RemoteConfiguration(
    val forms: List<DorveNoConfiguration> = emptyList(),
    val termsAndConditions: TermsAndConditions? = null
)
