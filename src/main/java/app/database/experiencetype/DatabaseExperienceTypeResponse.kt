package app.database.experiencetype

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse

/**
 * The answer to a message shown as a custom experience, keyed to its message by parentEntryId: its
 * kind and the values the user selected (each a map of the experience's fields).
 */
data class DatabaseExperienceTypeResponse(
    val id: String,
    val parentEntryId: String,
    val responseType: ExperienceTypeChoicesResponse.ExperienceTypeResponseType,
    val selectedValues: List<Map<String, Any>>,
)
