package chat

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.NorsaniaBackend
import com.norsania.br.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.salesforce.android.smi.ui.MessagingInappActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.appOn
import testing.eventually
import testing.launchMain
import testing.openTab
import testing.settle
import testing.shows
import testing.tap
import testing.waitFor

/**
 * The help chat from the app's start: My account -> "Ajuda", whose chat row (with the chat enabled
 * by its remote flag) opens the conversation screen; a message the
 * member sends shows in it as sent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() {
        backend.stop()
        FirebaseRemoteConfig.getInstance().values.remove("enabled_chatbot")
    }

    @Test
    fun aMessageSentInTheHelpChatShowsAsSent() {
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.myAccountFragment)
        tap(main, "Ajuda")
        // The help menu's chat row opens the chat while the remote flag enables it
        FirebaseRemoteConfig.getInstance().values["enabled_chatbot"] = "true"
        tap(main, "link_chat")

        // The chat's configuration is built on the backend's answers before the conversation opens
        // (the app may ask for a permission first).
        var opened: Intent? = null
        assertTrue(eventually { opened = startedConversation(); opened != null })
        val chat = Robolectric.buildActivity(MessagingInappActivity::class.java, opened).setup().get()
        type(chat, "Onde está meu pedido?")
        tapDescribed(chat, "Enviar mensagem")
        assertTrue(shows(chat, "Onde está meu pedido?"))
        assertTrue(shows(chat, "Enviada"))
    }

    /** Help's "Falar com o atendimento" detail: its chat button (ChatSessionManager.openChat) opens the conversation too. */
    @Test
    fun theHelpDetailsChatButtonOpensTheConversation() {
        FirebaseRemoteConfig.getInstance().values["enabled_chatbot"] = "true"
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.myAccountFragment)
        tap(main, "Ajuda")
        tap(main, "Dúvidas frequentes")
        tap(main, "Falar com o atendimento")
        tapDescribed(main, "Atendimento por chat")
        assertTrue(eventually { startedConversation() != null })
    }

    /** The conversation screen the app started, if any. */
    private fun startedConversation(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className == MessagingInappActivity::class.java.name }

    /** Types [text] into the message field of [activity]. */
    private fun type(activity: Activity, text: String) {
        val field = waitFor(activity) { it.config.getOrNull(SemanticsActions.SetText) != null } ?: error("no field to type in")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Taps the button described (for accessibility) as [description] in [activity]. */
    private fun tapDescribed(activity: Activity, description: String) {
        val button = waitFor(activity) {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        } ?: error("no \"$description\" to tap")
        button.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
