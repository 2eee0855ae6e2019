/*
 * Converts pre-chat fields and their choice-list values between domain objects and database rows
 * scoped to a conversation. Writing flattens each field into one row, recording a choice list id
 * only for choice-list fields, and writes the values as separate rows that carry the choice list
 * id and the conversation UUID. Reading takes each field joined with its value rows and uses that
 * id to decide whether to rebuild an InternalChoiceListField or a plain InternalPreChatField.
 */
package app.mapper

import app.terms.DatabaseDorveNoField
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import dorveno.database.DatabaseChoiceListValue
import dorveno.database.DatabaseDorveNoFieldWithChoiceList
import java.util.UUID

internal object DorveNoMapper {

    fun toDorveNoFields(input: List<DatabaseDorveNoFieldWithChoiceList>): List<PreChatField> {
        return input.mapList(::toDorveNoField)
    }

    fun toChoiceListValues(input: List<DatabaseChoiceListValue>): List<ChoiceListValue> {
        return input.mapList(::toChoiceListValue)
    }

    /**
     * Copies every value field unchanged; no link to a choice list or conversation is read back.
     */
    fun toChoiceListValue(input: DatabaseChoiceListValue): ChoiceListValue {
        return ChoiceListValue(
            order = input.order,
            choiceListValueName = input.choiceListValueName,
            choiceListValueId = input.choiceListValueId,
            isDefaultValue = input.isDefaultValue,
            label = input.label,
        )
    }

    /**
     * Mapper to create database versions of ChoiceListValue
     */
    fun toChoiceListValueEntity(
        input: ChoiceListValue,
        choiceListValueId: String,
        conversationId: UUID
    ): DatabaseChoiceListValue {
        // The choiceListValueId argument goes into choiceListId, tying the row to its parent
        // choice list, while the value's own choiceListValueId comes from input; conversationId
        // scopes the row to one conversation.
        return DatabaseChoiceListValue(
            order = input.order,
            choiceListValueName = input.choiceListValueName,
            choiceListValueId = input.choiceListValueId,
            isDefaultValue = input.isDefaultValue,
            label = input.label,
            choiceListId = choiceListValueId,
            conversationId = conversationId
        )
    }

    fun toChoiceListValueEntities(
        input: List<ChoiceListValue>,
        choiceListValueId: String,
        conversationId: UUID
    ): List<DatabaseChoiceListValue> {
        // Every value in the list gets the same choice list id and conversation UUID.
        return input.mapList {
            toChoiceListValueEntity(it, choiceListValueId, conversationId)
        }
    }

    /**
     * Mapper to create database versions of PreChatField
     */
    fun toDorveNoFieldEntity(input: PreChatField, conversationId: UUID): DatabaseDorveNoField {
        // choiceListId is set only for ChoiceListField inputs; toDorveNoField later uses its
        // presence to decide which field type to rebuild.
        return DatabaseDorveNoField(
            name = input.name,
            order = input.order,
            labels = input.labels,
            type = input.type,
            isRequired = input.required,
            maxLength = input.maxLength,
            userInput = input.userInput,
            errorType = input.errorType,
            isHidden = input.isHidden,
            conversationId = conversationId,
            choiceListId = (input as? ChoiceListField)?.choiceListId
        )
    }

    fun toDorveNoFieldEntities(input: List<PreChatField>, conversationId: UUID): List<DatabaseDorveNoField> {
        // Output keeps input order, one row per field.
        return input.mapList {
            toDorveNoFieldEntity(it, conversationId)
        }
    }

    /**
     * Builds a plain field from a row and ignores any choiceListId; the row's isRequired becomes
     * required.
     */
    fun toInternalDorveNoField(input: DatabaseDorveNoField) = InternalPreChatField(
        name = input.name,
        order = input.order,
        labels = input.labels,
        type = input.type,
        required = input.isRequired,
        maxLength = input.maxLength,
        userInput = input.userInput,
        errorType = input.errorType,
        isHidden = input.isHidden
    )

    fun toDorveNoField(input: DatabaseDorveNoFieldWithChoiceList): PreChatField {
        // A non-null choiceListId selects the choice-list form even when the joined value list is
        // empty; a null id gives a plain field, and any joined values are dropped.
        return if (input.databaseDorveNoField.choiceListId != null) {
            toInternalChoiceListField(input.databaseDorveNoField, input.choiceListValues, input.databaseDorveNoField.choiceListId)
        } else {
            toInternalDorveNoField(input.databaseDorveNoField)
        }
    }

    fun toInternalChoiceListField(
        databaseDorveNoField: DatabaseDorveNoField,
        choiceListValues: List<DatabaseChoiceListValue>,
        choiceListId: String,
    ): InternalChoiceListField {
        // The same choiceListId labels both the field and its ChoiceList, and the row's type goes
        // into fieldType. The values keep the order of the joined list and are not sorted by their
        // order field here.
        return InternalChoiceListField(
            name = databaseDorveNoField.name,
            order = databaseDorveNoField.order,
            labels = databaseDorveNoField.labels,
            fieldType = databaseDorveNoField.type,
            isRequired = databaseDorveNoField.isRequired,
            maxLength = databaseDorveNoField.maxLength,
            choiceListId = choiceListId,
            userInput = databaseDorveNoField.userInput,
            errorType = databaseDorveNoField.errorType,
            choiceList = ChoiceList(
                choiceListId = choiceListId,
                values = toChoiceListValues(choiceListValues)
            ),
            isHidden = databaseDorveNoField.isHidden
        )
    }
}
