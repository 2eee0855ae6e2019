/*
 * Models a form response as a sealed type tagged by an enum; its one case carries input values as
 * a list of string-keyed maps.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import com.squareup.moshi.JsonClass

sealed interface ExperienceTypeFormResponse {

    val responseType: ExperienceTypeFormResponseType

    enum class ExperienceTypeFormResponseType {
        ExperienceTypeFormResponseValues,
    }

    @JsonClass(generateAdapter = true)
    class ExperienceTypeFormResponseValues(
        val inputValues: List<Map<String, Any>>
    ) : ExperienceTypeFormResponse {

        /**
         * Set by the class itself, so the tag always matches the concrete case.
         */
        override val responseType: ExperienceTypeFormResponseType = ExperienceTypeFormResponseType.ExperienceTypeFormResponseValues
    }
}
