/*
 * Carries a single choice-list value with its sort order, label, default flag and owning ids.
 */
package dorveno.database

import java.util.UUID

data class DatabaseChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String,
    val choiceListId: String,
    val conversationId: UUID,
)
