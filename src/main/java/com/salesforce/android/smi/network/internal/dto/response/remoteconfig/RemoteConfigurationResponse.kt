/*
 * Pairs a remote configuration with its timestamp. Construction copies the configuration with that
 * timestamp and then prepares the copy's first form, so embeddedServiceConfig is always read
 * already linked and flagged, never as raw input.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListField
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RemoteConfigurationResponse(
    embeddedServiceConfig: RemoteConfiguration,
    val timestamp: Long
) {

    val embeddedServiceConfig: RemoteConfiguration

    init {
        // Links choice list fields to their choice lists and marks hidden pre-chat fields as hidden.
        this.embeddedServiceConfig = embeddedServiceConfig.copy(timestamp = timestamp).apply {
            val choiceListConfig = choiceListConfiguration
            // Only the first form is examined. An empty forms list gives null, which skips both
            // steps below.
            val dorveNoConfiguration = forms.firstOrNull() as DorveNoConfiguration?

            dorveNoConfiguration?.formFields?.filterIsInstance<ChoiceListField>()?.forEach { field ->
                choiceListConfig?.choiceList?.find { it.choiceListId == field.choiceListId }?.let { field.choiceList = it }
            }

            dorveNoConfiguration?.hiddenFormFields?.forEach { field -> field.hidden = true }
        }
    }
}
