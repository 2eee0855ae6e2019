package chat

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.NorsaniaBackend
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.UIClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.enabled
import testing.eventually
import testing.myAccount
import testing.nodes
import testing.settle
import testing.shows
import testing.showsOver
import testing.tap
import testing.tapOver
import testing.texts
import testing.typeIn
import testing.waitFor
import java.util.UUID

/**
 * The help chat from the app's start: My account -> "Ajuda", whose chat row (with the chat enabled
 * by its remote flag) opens the conversation screen. The deployment's pre-chat form comes first, filled
 * with the member's name and e-mail; once sent, a message the member sends shows in it as sent, and the
 * agent's answer shows too. Ending the conversation (its options) leaves its messages without the input.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun thePreChatFormComesFilledAndAMessageSentShowsAsSentAndTheAgentsAnswerShows() {
        val chat = openedChat()
        // The pre-chat form shows the member's name and e-mail; the member gives another e-mail and sends it
        assertEquals("Ana", field(chat, "Nome *").config.getOrNull(SemanticsProperties.EditableText)?.text)
        assertEquals("ana@example.com", field(chat, "E-mail *").config.getOrNull(SemanticsProperties.EditableText)?.text)
        type(field(chat, "E-mail *"), "ana.souza@example.com")
        tap(chat, "Enviar")

        send(chat, "Onde está meu pedido?")
        assertTrue(shows(chat, "Onde está meu pedido?"))
        assertTrue(shows(chat, "Enviada"))
        // The conversation started on the service with the form's values
        val conversation = UIClient.opened!!
        val service = CoreClient.create(chat, conversation.coreConfiguration).service
        val started = runBlocking { service.fetchConversation(conversation.conversationId) }.getData()!!
        assertEquals(listOf("Ana", "Souza", "ana.souza@example.com"), started.dorveNoFields!!.map { it.userInput })

        service.addAgentEntry(conversation.conversationId, "Seu pedido sai hoje", "Bia")
        assertTrue(shows(chat, "Seu pedido sai hoje"))
    }

    /** The conversation's options -> "Encerrar conversa" -> "Encerrar": the feed says it ended and takes no more messages. */
    @Test
    fun anEndedConversationKeepsItsMessagesAndTakesNoMore() {
        val chat = openedChat()
        tap(chat, "Enviar")
        send(chat, "Onde está meu pedido?")

        // The options are the top bar's last button (an icon without a label); "Encerrar" confirms in a dialog
        val options = nodes(chat.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.enabled() && it.texts().isEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() }.maxBy { it.boundsInRoot.right }
        options.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        tap(chat, "Encerrar conversa")
        tapOver("Encerrar")

        assertTrue(shows(chat, "Esta conversa foi encerrada"))
        assertTrue(shows(chat, "Onde está meu pedido?"))
        assertNull(nodes(chat.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null })
    }

    /** The agent's inputs form without sections: its entry opens the form screen, which has no section to show and offers to leave. */
    @Test
    fun anAgentsFormWithoutSectionsOpensOnItsLeaveDialog() {
        val chat = openedChat()
        tap(chat, "Enviar")
        send(chat, "Onde está meu pedido?")
        val conversation = UIClient.opened!!
        val service = CoreClient.create(chat, conversation.coreConfiguration).service
        val id = UUID.randomUUID().toString()
        val form = Message.FormMessage(id, content = FormFormat.InputsFormat(
            TitleItem.DefaultTitleItem("Avalie o atendimento"), TitleItem.DefaultTitleItem("Conte como foi"), emptyList()))
        val agent = CoreParticipant("agent", false, roleType = ParticipantRoleType.Agent, displayName = "Bia")
        runBlocking {
            service.saveEntry(CoreConversationEntry("Bia", conversation.conversationId, agent, EntryPayload.MessagePayload(id, form),
                ConversationEntryType.Message, id, null, System.currentTimeMillis(), ConversationEntryStatus.Delivered))
        }

        tap(chat, "Avalie o atendimento")
        assertTrue(showsOver("Sair desta tela?"))
    }

    /** Help's "Falar com o atendimento" detail: its chat button (ChatSessionManager.openChat) opens the conversation too. */
    @Test
    fun theHelpDetailsChatButtonOpensTheConversation() {
        val main = myAccount(backend, "Ajuda")
        tap(main, "Dúvidas frequentes")
        tap(main, "Falar com o atendimento")
        tapDescribed(main, "Atendimento por chat")
        assertTrue(eventually { startedConversation() != null })
    }

    /** The conversation screen that Help's chat row opens (the remote flag enables the chat), set up. */
    private fun openedChat(): Activity {
        val main = myAccount(backend, "Ajuda")
        // The help menu's chat row opens the chat: the remote side's flag (its data file) enables it
        tap(main, "link_chat")
        // The chat's configuration is built on the backend's answers before the conversation opens
        // (the app may ask for a permission first).
        var opened: Intent? = null
        assertTrue(eventually { opened = startedConversation(); opened != null })
        return Robolectric.buildActivity(MessagingInappActivity::class.java, opened).setup().get()
    }

    /** The conversation screen the app started, if any. */
    private fun startedConversation(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className == MessagingInappActivity::class.java.name }

    /** The text field labelled [label] in [activity]. */
    private fun field(activity: Activity, label: String): SemanticsNode =
        waitFor(activity) { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() } ?: error("no \"$label\" field")

    /** Types [text] into [field]. */
    private fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Types [text] into the message field of [activity] and sends it. */
    private fun send(activity: Activity, text: String) {
        typeIn(activity, "MESSAGE_INPUT_FIELD", text)
        tapDescribed(activity, "Enviar mensagem")
    }

    /** Taps the enabled button described (for accessibility) as [description] in [activity]. */
    private fun tapDescribed(activity: Activity, description: String) {
        val button = waitFor(activity) {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.enabled() &&
                description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        } ?: error("no \"$description\" to tap")
        button.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
