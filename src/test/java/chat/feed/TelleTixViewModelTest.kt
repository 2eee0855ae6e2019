package chat.feed

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.test.core.app.ApplicationProvider
import app.filehelpers.collectPagingItems
import app.resources2.ChatConfig
import app.resources2.EntryUiModel.SystemEntryUiModel
import app.resources2.isOutgoing
import chat.session.ChatSessionManager
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.UIClient
import destination.SMIDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.chatSessions
import testing.composeDispatcherFreed
import ui.globalstate.ConversationEntryState
import ui.globalstate.SMIGlobalState
import java.time.Duration
import java.util.UUID

/** The help chat's feed over the conversation of the configuration the app opens (ChatSessionManager.startChat). */
@RunWith(RobolectricTestRunner::class)
class TelleTixViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var viewModel: TelleTixViewModel

    /** The chat configuration the app builds when the help chat is opened for a conversation. */
    private fun openedConfig(): ChatConfig {
        chatSessions().startChat(UUID.randomUUID().toString())
        return UIClient.opened!!
    }

    /** The feed as the chat screen hosts it: the UI client's global state, its view model and the paged entries. */
    private fun openFeed(uiClient: UIClient) {
        composeDispatcherFreed()
        // Frames run only as the clock advances (as appOn sets it): else an endless animation of an earlier test's screen keeps the looper busy
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state = SMIGlobalState.rememberGlobalState(activity, uiClient) {}
            // The feed's destinations, where its model opens the deployment's pre-chat form (NavigationHost draws them)
            NavHost(state.navController, SMIDestination.TelleTix()) { composable<SMIDestination.TelleTix> {}; composable<SMIDestination.DorveNo> {} }
            val model = remember { TelleTixViewModel(state) }
            viewModel = model
            model.messageFlow.collectPagingItems(model::setPagingItems)
        }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun feed() = viewModel.optionsFlow.value.itemSnapshotList!!.items.map { it as SystemEntryUiModel }

    private val SystemEntryUiModel.text: String?
        get() = ((message as? Message.StaticContentMessage)?.content as? StaticContentFormat.TextFormat)?.text

    @Test
    fun `a message sent from the feed shows as sent, the agent's reply shows after it and reading it acknowledges it`() {
        val config = openedConfig()
        val uiClient = UIClient.Factory.create(config)
        openFeed(uiClient)
        // The deployment's configuration (read off the main thread) asks for its pre-chat form before the conversation starts
        repeat(50) { if (viewModel.telleTixStateFlow.value == TelleTixStateManager.ChatState.Loading) { Thread.sleep(10); idle() } }
        assertEquals(TelleTixStateManager.ChatState.DorveNo, viewModel.telleTixStateFlow.value)

        viewModel.sendMessage("Olá, meu pedido não chegou")
        idle()
        val mine = feed().single()
        assertTrue(mine is ConversationEntryState.MessageEntry && mine.isOutgoing)
        assertEquals("Olá, meu pedido não chegou", mine.text)
        assertEquals(ConversationEntryStatus.Sent, mine.status)

        uiClient.createBridge(context).service.addAgentEntry(config.conversationId, "Oi! Vou verificar o seu pedido.")
        idle()
        val agent = feed().last()
        assertEquals(listOf("Olá, meu pedido não chegou", "Oi! Vou verificar o seu pedido."), feed().map { it.text })
        assertEquals(ParticipantRoleType.Agent, agent.sender.roleType)

        viewModel.markEntryRead(agent)
        // The acknowledgement is sent off the main thread.
        repeat(50) { if (feed().last().status != ConversationEntryStatus.Read) { Thread.sleep(10); idle() } }
        assertEquals(ConversationEntryStatus.Read, feed().last().status)
    }

    @Test
    fun `a blank message is not sent and the last entry follows the newest message`() {
        openFeed(UIClient.Factory.create(openedConfig()))

        viewModel.sendMessage("   ")
        idle()
        assertTrue(feed().isEmpty())
        assertNull(viewModel.lastEntryStateFlow.value)

        viewModel.sendMessage("Oi")
        idle()
        Thread.sleep(2)
        viewModel.sendMessage("Alguém aí?")
        idle()
        assertEquals(listOf("Oi", "Alguém aí?"), feed().map { it.text })
        assertEquals("Alguém aí?", (viewModel.lastEntryStateFlow.value as SystemEntryUiModel).text)
    }
}
