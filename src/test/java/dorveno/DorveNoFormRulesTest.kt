package dorveno

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.DorveNoConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.composeDispatcherFreed
import testing.composeRoot

/** The pre-chat form: which fields it shows, and that it is submitted only when every shown field is valid. */
@RunWith(RobolectricTestRunner::class)
class DorveNoFormRulesTest {

    private class Required(name: String) : PreChatField(name) {
        override val required = true
    }

    private val name = Required("Name")
    private val email = Required("Email")
    private val origin = PreChatField("Origin").apply { hidden = true }
    private val terms = TermsAndConditions(isTermsAndConditionsEnabled = true, isTermsAndConditionsRequired = true)
    private var submitted = 0

    private val shared = object : ChatSharedViewModel {
        override val dorveNoFlow: Flow<Result<RemoteConfiguration>> = MutableStateFlow(
            Result.Success(RemoteConfiguration(listOf(DorveNoConfiguration(listOf(name, origin, email), listOf(origin))), terms)),
        )
        override val conversation: Flow<Result<Conversation>> = MutableStateFlow(
            Result.Success(object : Conversation {
                override val identifier: UUID = UUID.randomUUID()
                override val dorveNoFields: List<PreChatField> = listOf(name, origin)
                override val termsAndConditions: TermsAndConditions? = null
            }),
        )
        override fun setStatus(status: ChatSharedViewModel.SubmissionStatus) = Unit
    }

    private fun form(mode: DorveNoViewMode, filter: ((List<PreChatField>) -> List<PreChatField>)? = null) =
        DorveNoFormViewModel(shared, mode, filter) { submitted++ }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun hiddenFieldsAreDroppedAndTheTermsComeLastEvenAfterAFilter() {
        val vm = form(DorveNoViewMode.ConversationStart) { fields -> fields.filter { it.name != "Email" } }
        assertEquals(listOf(name, terms), vm.visibleFieldsFlow.value)
    }

    @Test
    fun theReceiptShowsTheConversationsFields() {
        val vm = form(DorveNoViewMode.SubmissionReceipt)
        assertEquals(listOf(name), vm.visibleFieldsFlow.value)
    }

    @Test
    fun theFormIsSubmittedOnlyWhenEveryShownFieldIsValid() {
        val vm = form(DorveNoViewMode.SessionStart)
        name.setUserInput("Ana")
        vm.showErrors()
        vm.submit()
        assertEquals(0, submitted)
        assertTrue(vm.submittedState.value)
        assertEquals(PreChatErrorType.None, name.errorType)
        assertEquals(PreChatErrorType.RequiredField, email.errorType)
        assertEquals(PreChatErrorType.RequiredField, terms.errorType)

        email.setUserInput("ana@example.com")
        terms.setUserInput("true")
        vm.submit()
        assertEquals(1, submitted)
    }

    @Test
    fun aChoiceStartsOnTheLastDefaultAndTypedTextIsCutToTheFieldsLength() {
        val subject = ChoiceListField("Subject", "subjects").apply {
            choiceList = ChoiceList("subjects", listOf(ChoiceListValue(2, "returns", "r", true, "Trocas"), ChoiceListValue(1, "orders", "o", false, "Pedidos")))
        }
        val code = object : PreChatField("Code") { override val maxLength = 4 }
        composeDispatcherFreed()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DorveNoFormContainer(visibleFields = listOf(subject, code), enabled = false, viewMode = DorveNoViewMode.ConversationStart) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("returns", subject.userInput)

        fun editable(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap(::editable)
        val fields = editable(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(fields.isNotEmpty())
        fields.forEach { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("ABCDEFG")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ABCD", code.userInput)
        assertEquals("returns", subject.userInput)
    }
}
