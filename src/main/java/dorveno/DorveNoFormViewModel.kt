/*
 * Builds the list of fields a chat form shows and decides whether it may be submitted. Small Flow
 * and FlowCollector pairs turn remote configuration results into pre-chat fields and terms, and
 * conversation results into the fields already recorded. The view model picks one of these sources
 * from the view mode given at construction and holds it as an eagerly started state flow. submit
 * checks that flow's current value, and showErrors writes each field's validation result back into
 * the field objects.
 */
package dorveno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

internal class DorveNoFormViewModel(
    private val sharedViewModel: ChatSharedViewModel,
    dorveNoViewMode: DorveNoViewMode,
    fieldsFilter: ((List<PreChatField>) -> List<PreChatField>)?,
    private val submitForm: () -> Unit,
) : ViewModel(), ChatSharedViewModel by sharedViewModel {

    /**
     * Both state flows start at once with an empty list and null, so combine emits an empty form
     * before the configuration arrives.
     */
    private val formFields = dorveNoFlow.toFormFieldsFlow().stateIn(viewModelScope, SharingStarted.Eagerly, listOf())
    private val termsAndConditions = dorveNoFlow.getTermsAndConditions().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val conversationFields = conversation.getVisibleFields().distinctUntilChanged()
    private val logger = Logger.getLogger(TAG)
    private val submitted = MutableStateFlow(false)
    val submittedState = submitted.asStateFlow()
    private val viewMode = MutableStateFlow(dorveNoViewMode)
    val viewModeState = viewMode.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    val visibleFieldsFlow = when (dorveNoViewMode) {
        // combine reruns transform whenever either input changes; for fields [A, hidden B] and
        // terms T with no filter, the result is [A, T].
        DorveNoViewMode.ConversationStart, DorveNoViewMode.SessionStart -> combine(formFields, termsAndConditions, VisibleFieldsMapper(fieldsFilter)::transform)
        // The cast drops the nullable element type; VisibleFieldsCollector falls back to an empty
        // list, so it never emits null.
        DorveNoViewMode.SubmissionReceipt -> conversationFields as Flow<List<FormField>>
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    fun submit() {
        // all is true for an empty list, so a form with no visible fields calls submitForm.
        if (visibleFieldsFlow.value.all(FormField::isValid)) {
            submitForm()
        } else {
            logger.log(Level.INFO, "Form has not been submitted because one or more of its fields are invalid.")
        }
    }

    fun showErrors() {
        submitted.value = true
        // errorType is set on the existing field objects, so the state flow does not emit a new
        // value.
        visibleFieldsFlow.value.forEach { it.errorType = it.validate() }
    }

    override fun setStatus(status: ChatSharedViewModel.SubmissionStatus) = sharedViewModel.setStatus(status)

    // Drops hidden fields, applies the optional filter and appends the terms and conditions.
    private class VisibleFieldsMapper(private val fieldsFilter: ((List<PreChatField>) -> List<PreChatField>)?) {
        fun transform(fields: List<PreChatField>, termsAndConditions: TermsAndConditions?): List<FormField> {
            val initialList = fields.filterNot(PreChatField::isHidden)
            // plus(null) adds a null element that filterNotNull removes, so missing terms add
            // nothing; the filter only ever sees fields that are not hidden.
            return (fieldsFilter?.invoke(initialList) ?: initialList).plus(termsAndConditions).filterNotNull()
        }
    }

    private companion object {
        val TAG: String = DorveNoFormViewModel::class.java.name
    }
}

private fun Flow<Result<RemoteConfiguration>>.toFormFieldsFlow() = FormFieldsFlow(this)

private fun Flow<Result<RemoteConfiguration>>.getTermsAndConditions() = TermsFlow(this)

private fun Flow<Result<Conversation>>.getVisibleFields() = VisibleFieldsFlow(this)

/**
 * Each collect wraps the downstream collector and collects the upstream flow again, so the mapping
 * runs once per upstream emission.
 */
private class FormFieldsFlow(private val dorveNoFlow: Flow<Result<RemoteConfiguration>>) : Flow<List<PreChatField>> {
    override suspend fun collect(collector: FlowCollector<List<PreChatField>>) =
        dorveNoFlow.collect(FormFieldsCollector(collector))
}

private class TermsFlow(private val dorveNoFlow: Flow<Result<RemoteConfiguration>>) : Flow<TermsAndConditions?> {
    override suspend fun collect(collector: FlowCollector<TermsAndConditions?>) =
        dorveNoFlow.collect(TermsCollector(collector))
}

private class VisibleFieldsFlow(private val conversation: Flow<Result<Conversation>>) : Flow<List<FormField>?> {
    override suspend fun collect(collector: FlowCollector<List<FormField>?>) =
        conversation.collect(VisibleFieldsCollector(collector))
}

private class FormFieldsCollector(private val collector: FlowCollector<List<PreChatField>>) : FlowCollector<Result<RemoteConfiguration>> {
    override suspend fun emit(value: Result<RemoteConfiguration>) {
        // Only the first form's fields are used; missing data or an empty form list becomes an
        // empty list.
        collector.emit(value.getData()?.forms?.firstOrNull()?.formFields ?: listOf())
    }
}

private class TermsCollector(private val collector: FlowCollector<TermsAndConditions?>) : FlowCollector<Result<RemoteConfiguration>> {
    override suspend fun emit(value: Result<RemoteConfiguration>) {
        // Emits null when the result has no data, and VisibleFieldsMapper then leaves out the
        // terms.
        collector.emit(value.getData()?.termsAndConditions)
    }
}

private class VisibleFieldsCollector(private val collector: FlowCollector<List<FormField>?>) : FlowCollector<Result<Conversation>> {
    override suspend fun emit(value: Result<Conversation>) {
        // When the result has no data this emits an empty list.
        collector.emit(value.getData()?.dorveNoFields?.filterNot(PreChatField::isHidden)?.plus(value.getData()?.termsAndConditions)?.filterNotNull() ?: listOf())
    }
}
