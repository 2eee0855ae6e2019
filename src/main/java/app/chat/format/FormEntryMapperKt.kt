/*
 * Converts form messages in both directions between the messaging SDK's form domain types and the
 * local database entities. Writing goes through the to...Entry functions, which flatten a form,
 * its inputs, sections, submitted values, options, results and errors into separate rows keyed by
 * a parent entry or section id. Reading goes back through toFormFormat, toSingleInputSection,
 * toPickerInput and toInputValues, which rebuild domain objects from an entity and its related
 * rows. Several fields are stored under other column names and must be read back from those same
 * columns, such as a text input's placeholder kept in suffixText. Null lists read back as empty
 * lists, and rows that can't be rebuilt are dropped rather than failing.
 */
package app.chat.format

import app.database.form2.DatabaseFormInput
import app.database.form2.DatabaseFormInputWithRelated
import app.database.form2.DatabaseInput
import app.database.form2.DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated
import app.database.form2.DatabaseInputValue
import app.database.form2.DatabaseInputValueWithOptions
import app.database.form2.DatabaseSingleInputSection
import app.database.form2.DatabaseSingleInputSectionWithRelated
import app.database.option.FormOptionItemEntity
import app.database.result.FormErrorEntity
import app.database.result.FormResponse
import app.database.result.RecordResultEntity
import app.mapper.mapList
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SingleInputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.SelectionsOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.DefaultTitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

/**
 * Used by toFormFormat to rebuild each related section; the result can be null, and the caller
 * filters those out.
 */
private fun mapSingleInputSection(section: DatabaseSingleInputSectionWithRelated) =
    toSingleInputSection(section)

/**
 * Rebuilds one option of an option picker. The input's parentSectionId is passed as the number
 * that toTitleOptionItem turns into the option's second identifier, so all options of one input
 * share it.
 */
private fun mapOptionPickerItem(
    input: DatabaseSelectInputWithRelated,
    optionItem: FormOptionItemEntity
) = toTitleOptionItem(optionItem, input.base.parentSectionId)

/**
 * Same mapping as mapOptionPickerItem, used for the options of a plain select input.
 */
private fun mapSelectOptionItem(
    input: DatabaseSelectInputWithRelated,
    optionItem: FormOptionItemEntity
) = toTitleOptionItem(optionItem, input.base.parentSectionId)

/**
 * Parses the stored text back into a typed value using the stored simpleValueType; a null result
 * makes toInputValues skip this value.
 */
fun DatabaseInputValue.toResponseValue(): Value? {
    return Value.stringValueToResponseValue(value, simpleValueType)
}




/**
 * Flattens a value into the text kept in DatabaseInputValue.value. URLs and numbers go through
 * toString, while text and date values are stored as they are. A StructuredValue is stored as an
 * empty string, so its content is not kept.
 */
fun Value.valueToString(): String {
    return when (this) {
        is Value.UrlValue -> urlValue.toString()
        is Value.IntegerValue -> integerValue.toString()
        is Value.DateTimeValue -> dateTimeValue
        is Value.DateValue -> dateValue
        is Value.DoubleValue -> doubleValue.toString()
        is Value.TextValue -> textValue
        is Value.StructuredValue -> ""
    }
}

private fun mapFormError(entity: FormErrorEntity): FormError {
    return FormError(
        errorType = entity.errorType,
        errorMessage = entity.errorMessage,
        errorCode = entity.errorCode
    )
}

private fun mapRecordResult(entity: RecordResultEntity): RecordResult {
    return RecordResult(
        recordReferenceId = entity.recordReferenceId,
        resultMessage = entity.resultMessage,
        isCreated = entity.isCreated
    )
}


/**
 * Builds option rows for one parent. Only TitleOptionItem entries become rows; any other kind is
 * dropped. The position is the index in the original list, so dropped items leave gaps: for [title
 * A, other, title B] the rows get positions 0 and 2. Every row is tagged with the Inputs format
 * type.
 */
fun List<OptionItem>.toOptionItemEntries(parentId: String) =
    mapIndexedNotNull { position, optionItem ->
        when (optionItem) {
            is OptionItem.TypedOptionItem.TitleOptionItem ->
                FormOptionItemEntity(
                    optionItem.optionId,
                    optionItem.titleItem.title,
                    FormFormat.FormFormatType.Inputs,
                    position,
                    parentId = parentId,
                )

            else -> null
        }
    }

/**
 * A null list, as when no result rows were loaded, reads back as an empty list rather than null.
 */
fun List<RecordResultEntity>?.toRecordResults(): List<RecordResult> {
    return this?.let { entities ->
        entities.mapList(::mapRecordResult)
    } ?: listOf()
}

/**
 * As with toRecordResults, a null list of error rows gives an empty list.
 */
fun List<FormErrorEntity>?.toFormErrors(): List<FormError> {
    return this?.let { entities ->
        entities.mapList(::mapFormError)
    } ?: listOf()
}

/**
 * Stores the form header row. For InputsFormat only the two titles go into this row; its sections
 * come back through the related sections in toFormFormat. For ExperienceTypeFormat the title is
 * empty, a missing message becomes an empty string, and the confirm message is kept as
 * submitLabel, which toFormFormat turns back into a ConfirmSection.
 */
fun FormFormat.toFormEntry(parentEntryId: String): DatabaseFormInput {
    return when (this) {
        is FormFormat.InputsFormat -> {
            DatabaseFormInput(
                parentEntryId = parentEntryId,
                formTitle = formTitle.title,
                message = message.title,
                formatType = FormFormat.FormFormatType.Inputs
            )
        }

        is FormFormat.ExperienceTypeFormat -> {
            DatabaseFormInput(
                parentEntryId = parentEntryId,
                formTitle = "",
                message = message ?: "",
                sections = inputs,
                submitLabel = confirm?.message,
                formatType = FormFormat.FormFormatType.ExperienceType
            )
        }
    }

}

/**
 * Stores one input under the given parent section id. The input's options are not part of this
 * row; they are written as separate rows by toOptionItemEntries.
 */
fun Input.toInputEntry(formInputId: Long): DatabaseInput {
    return when (this) {
        is Input.SelectInput -> {
            // A SelectInput row is written without an inputType here, and toPickerInput reads any
            // type other than OptionPickerInput back as a SelectInput.
            DatabaseInput.DatabaseSelectInput(
                parentSectionId = formInputId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                multipleSelection = multipleSelection
            )
        }

        is Input.TextInput -> {
            // The placeholder goes into suffixText and the maximum character count into maxLength;
            // toTextInput reads the same columns back.
            DatabaseInput.DatabaseTextInput(
                parentSectionId = formInputId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                textInputType = textInputType,
                prefixText = prefixText,
                suffixText = placeholder,
                maxLength = maximumCharacterCount,
                contentType = textContentType,
                keyboardType = keyboardType
            )

        }

        is Input.OptionPickerInput -> {
            // An option picker shares the select row type. The inputType tag is what lets
            // toPickerInput rebuild it as an OptionPickerInput rather than a SelectInput, and
            // multipleSelection is fixed to false.
            DatabaseInput.DatabaseSelectInput(
                parentSectionId = formInputId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                multipleSelection = false,
                selectedOptionIndex = selectedOptionIndex,
                inputType = Input.InputType.OptionPickerInput
            )
        }

        is Input.DatePickerInput -> {
            // startDate is stored as defaultDate, and toDatePickerInput maps it back the same way.
            DatabaseInput.DatabaseDatePickerInput(
                parentSectionId = formInputId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                dateFormat = dateFormat,
                defaultDate = startDate,
                minDate = minimumDate,
                maxDate = maximumDate
            )
        }
    }
}

/**
 * Stores one submitted value. A SingleInputValue keeps both its value type and its text form so
 * that toResponseValue can parse it back.
 */
fun InputValue.toInputValueEntry(parentEntryId: String): DatabaseInputValue {
    return when (this) {
        is InputValue.SingleInputValue -> {
            DatabaseInputValue(
                parentEntryId = parentEntryId,
                inputValueType = inputValueType,
                inputValueId = inputId,
                valueText = inputlabel?.title,
                simpleValueType = this.value.valueType,
                value = this.value.valueToString()
            )
        }

        is InputValue.SelectedOptionsInputValue -> {
            // Selected options carry no simple value, so both columns stay null; toInputValues
            // rebuilds the selections from the row's selectedOptions instead.
            DatabaseInputValue(
                parentEntryId = parentEntryId,
                inputValueType = inputValueType,
                inputValueId = inputId,
                valueText = inputlabel?.title,
                simpleValueType = null,
                value = null
            )
        }
    }
}

/**
 * Stores only a section's navigation data, its next section id and submit flag; the section's
 * input is not part of this row.
 */
fun InputSection.toInputSectionEntry(parentEntryId: String): DatabaseSingleInputSection {
    return when (this) {
        is InputSection.SingleInputSection -> {
            DatabaseSingleInputSection(
                parentEntryId = parentEntryId,
                nextSectionInputId = nextSectionInputId,
                submitForm = submitForm,
            )
        }

    }
}

/**
 * Stores the header of a form response. Only the inputs response sets formResultType and the
 * title. The experience-type response keeps only its inputValues, and a result response keeps only
 * the parent id, with all other fields left to FormResponse's defaults.
 */
fun FormResponseFormat.toFormResultEntry(parentEntryId: String): FormResponse {
    return when (this) {
        is FormResponseFormat.InputsFormResponseFormat -> {
            FormResponse(
                parentEntryId = parentEntryId,
                formResultType = FormResult.FormResultType.FormInputsResponse,
                formTitle = formTitle.title
            )
        }

        is FormResponseFormat.ExperienceTypeResponseFormat -> {
            when (val response = experienceTypeResponse) {
                is ExperienceTypeFormResponse.ExperienceTypeFormResponseValues -> {
                    FormResponse(
                        parentEntryId = parentEntryId,
                        inputValues = response.inputValues
                    )
                }

            }
        }

        is FormResponseFormat.ResultFormResponseFormat -> {
            FormResponse(
                parentEntryId = parentEntryId
            )
        }
    }

}

fun RecordResult.toRecordResultEntry(parentEntryId: String): RecordResultEntity {
    return RecordResultEntity(
        parentEntryId = parentEntryId,
        recordReferenceId = recordReferenceId,
        isCreated = isCreated,
        resultMessage = resultMessage
    )
}

fun FormError.toFormErrorEntry(parentEntryId: String): FormErrorEntity {
    return FormErrorEntity(
        parentEntryId = parentEntryId,
        errorMessage = errorMessage,
        errorType = errorType,
        errorCode = errorCode
    )
}

/**
 * Rebuilds a section from its row and related inputs. It returns null when none of the three
 * inputs is present, and toFormFormat then drops that section.
 */
fun DatabaseSingleInputSectionWithRelated.toSingleInputSection(): SingleInputSection? {
    val singleSection =
        when (base.sectionType) {
            InputSection.SectionType.SingleInputSection -> {
                // Prefer the select input, then the date picker, then the text input
                val input = this.selectInput?.let { input ->
                    input.toPickerInput()
                } ?: this.datePickerInput?.toDatePickerInput() ?: textInput?.toTextInput()
                input?.let {
                    SingleInputSection(it, base.nextSectionInputId, base.submitForm)
                }
            }

        }

    return singleSection
}


/**
 * Rebuilds either kind of input kept in a select row. The OptionPickerInput tag gives an option
 * picker with its selectedOptionIndex, and any other tag gives a SelectInput with its
 * multipleSelection flag. Each related option item is mapped through toTitleOptionItem.
 */
fun DatabaseSelectInputWithRelated.toPickerInput(): Input {
    return with(base) {
        when (inputType) {
            Input.InputType.OptionPickerInput -> {
                Input.OptionPickerInput(
                    id = id,
                    label = DefaultTitleItem(label),
                    hintText = hintText,
                    required = required,
                    options = optionItems.mapList { optionItem ->
                        mapOptionPickerItem(this@toPickerInput, optionItem)
                    },
                    selectedOptionIndex = selectedOptionIndex
                )
            }

            else -> {
                Input.SelectInput(
                    id = id,
                    label = DefaultTitleItem(label),
                    hintText = hintText,
                    required = required,
                    options = optionItems.mapList { optionItem ->
                        mapSelectOptionItem(this@toPickerInput, optionItem)
                    },
                    multipleSelection = multipleSelection
                )
            }

        }
    }
}

/**
 * Reverse of the text branch of toInputEntry: suffixText goes back to placeholder and maxLength to
 * maximumCharacterCount.
 */
fun DatabaseInput.DatabaseTextInput.toTextInput(): Input.TextInput {
    return with(this) {
        Input.TextInput(
            id = id,
            label = DefaultTitleItem(label),
            hintText = hintText,
            required = required,
            textInputType = textInputType,
            prefixText = prefixText,
            placeholder = suffixText,
            maximumCharacterCount = maxLength,
            textContentType = contentType,
            keyboardType = keyboardType
        )
    }
}

/**
 * Reverse of the date branch of toInputEntry: defaultDate becomes startDate again.
 */
fun DatabaseInput.DatabaseDatePickerInput.toDatePickerInput(): Input.DatePickerInput {
    return with(this) {
        Input.DatePickerInput(
            id = id,
            label = DefaultTitleItem(label),
            hintText = hintText,
            required = required,
            minimumDate = minDate,
            maximumDate = maxDate,
            startDate = defaultDate,
            dateFormat = dateFormat
        )
    }
}

// The given number is used as the option's second identifier
fun FormOptionItemEntity.toTitleOptionItem(position: Long): TypedOptionItem.TitleOptionItem {
    // The number becomes its decimal string, so 42 gives "42"; a null title becomes an empty
    // title.
    return TitleOptionItem(optionId, "$position", DefaultTitleItem(title ?: ""))
}

/**
 * Any format type other than ExperienceType is rebuilt as InputsFormat. The experience type takes
 * its sections column as stored, with a missing one becoming an empty list, while InputsFormat
 * rebuilds its sections from the related rows and drops those that come back null.
 */
fun DatabaseFormInputWithRelated.toFormFormat(): FormFormat {
    return if (base.formatType == FormFormat.FormFormatType.ExperienceType) {
        FormFormat.ExperienceTypeFormat(
            message = base.message,
            inputs = base.sections ?: listOf(),
            confirm = base.submitLabel?.let { msg -> ConfirmSection(msg) })
    } else {
        FormFormat.InputsFormat(
            formTitle = DefaultTitleItem(base.formTitle),
            message = DefaultTitleItem(base.message),
            sections = sections.mapList(::mapSingleInputSection).filterNotNull()
        )
    }
}

/**
 * Rebuilds submitted values in the order they were loaded; a null list gives an empty list. Each
 * selected option becomes a SelectionsOptionItem that carries only its option id.
 */
fun List<DatabaseInputValueWithOptions>?.toInputValues(): List<InputValue> {
    return this?.let { values ->
        buildList {
            for (value in values) {
                val inputValue: InputValue? = when (value.base.inputValueType) {

                    InputValue.InputValueType.SelectedOptionsInputValue -> {
                        InputValue.SelectedOptionsInputValue(
                            inputId = value.base.inputValueId,
                            inputlabel = value.base.valueText?.let { DefaultTitleItem(it) },
                            value = value.selectedOptions.map { selectedOption -> SelectionsOptionItem(selectedOption.optionId) }

                        )
                    }

                    InputValue.InputValueType.SingleInputValue -> {
                        // Values that cannot be parsed are skipped
                        value.base.toResponseValue()?.let { responseValue ->
                            InputValue.SingleInputValue(
                                inputId = value.base.inputValueId,
                                inputlabel = value.base.valueText?.let { DefaultTitleItem(it) },
                                value = responseValue
                            )
                        }

                    }

                }
                // A null here can come only from the SingleInputValue branch.
                inputValue?.let { add(it) }
            }

        }
    } ?: listOf()

}
