package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorveNoConfiguration(
    val formFields: List<PreChatField>,
    val hiddenFormFields: List<PreChatField>
) {
    /**
     * Not serialized; every instance reports DorveNo whatever the JSON says.
     */
    @Transient
    val formType: FormType = FormType.DorveNo
}
