/*
 * Wraps a remote configuration with its timestamp and prepares it once, at construction. The
 * stored configuration is the result of embeddedServiceConfig.copy with that timestamp. In it,
 * choice list fields of the first form get their list from the global choice list configuration,
 * and hidden form fields are flagged.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.DorveNoConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RemoteConfigurationResponse(
    embeddedServiceConfig: RemoteConfiguration,
    val timestamp: Long
) {
    val embeddedServiceConfig: RemoteConfiguration

    init {
        val remoteConfig = embeddedServiceConfig.copy(timestamp = timestamp)

        // Link each choice list field of the first form to the matching choice list of the global configuration.
        val globalChoiceListConfig = remoteConfig.choiceListConfiguration
        // Only the first form is examined. An empty forms list gives null and skips both steps,
        // and a first form of another type makes this cast throw. A field whose id has no match
        // keeps its existing choice list.
        val dorvenoConfig = remoteConfig.forms.firstOrNull() as DorveNoConfiguration?
        dorvenoConfig?.formFields?.filterIsInstance(ChoiceListField::class.java)?.forEach { field ->
            field.choiceList = globalChoiceListConfig?.choiceList?.firstOrNull { choiceList ->
                choiceList.choiceListId == field.choiceListId
            } ?: return@forEach
        }
        // Mark the hidden form fields as hidden.
        dorvenoConfig?.hiddenFormFields?.forEach {
            it.hidden = true
        }
        this.embeddedServiceConfig = remoteConfig
    }
}
