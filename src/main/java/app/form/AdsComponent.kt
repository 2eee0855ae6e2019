package app.form

import androidx.lifecycle.ViewModel
import app.resources2.EntryUiModel
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import form.components.MoveDirection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * The form screen's view model: the inputs form that [entry] carries, one section at a time (a
 * section names the input of the next one), and its leave dialog. [submitForm] sends the answers
 * and tells whether the entry carried a form.
 */
class AdsComponent(
    entry: EntryUiModel.SystemEntryUiModel,
    private val submitForm: () -> Boolean,
) : ViewModel() {
    private val form = ((entry.message as? Message.FormMessage)?.content as? FormFormat.InputsFormat)
    private val sections: List<InputSection> = form?.sections.orEmpty()

    // Busy while the leave dialog asks whether to leave.
    private val busy = MutableStateFlow(false)
    // None when the entry carries no form or a form without sections.
    private val section = MutableStateFlow<Pair<InputSection, Int>?>(sections.firstOrNull()?.let { it to 0 })
    private var submitted = false

    /** How far the shown section is through the form, from above 0 to 1 on the last. */
    private val progress: StateFlow<Float> =
        section.map { ((it?.second ?: 0) + 1f) / sections.size.coerceAtLeast(1) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 1f / sections.size.coerceAtLeast(1))

    fun busyState(): StateFlow<Boolean> = busy.asStateFlow()

    // One flow for the view model's life: the screen asks for it on every recomposition.
    fun progressState(): StateFlow<Float> = progress

    fun sectionState(): StateFlow<Pair<InputSection, Int>?> = section.asStateFlow()

    fun formTitle(): String = form?.formTitle?.title.orEmpty()

    /** Moves through the form; true when the screen is to be left (a leave once the form is sent or the dialog asked). */
    fun moveSection(action: MoveDirection): Boolean {
        val (current, index) = section.value ?: (null to 0)
        when (action) {
            MoveDirection.Back -> if (index > 0) section.value = sections[index - 1] to index - 1
            MoveDirection.Next -> {
                val nextId = (current as? InputSection.SingleInputSection)?.nextSectionInputId
                val next = sections.indexOfFirst { nextId != null && (it as? InputSection.SingleInputSection)?.input?.id == nextId }
                    .takeIf { it >= 0 } ?: (index + 1)
                if (next < sections.size) section.value = sections[next] to next
            }
            MoveDirection.Submit -> submitted = submitForm()
            MoveDirection.Leave -> {
                if (submitted || busy.value) return true
                busy.value = true
            }
            MoveDirection.CancelLeave -> busy.value = false
        }
        return false
    }
}
