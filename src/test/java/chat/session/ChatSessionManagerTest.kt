/*
 * Checks what startChat sets up for the help chat: the conversation it opens, the pre-chat values
 * it fills in and the member verification it installs. Each test first calls startChat on the
 * chatSessions helper, then reads the opened configuration from UIClient.opened and the SMIHelper
 * client built for it. The JWT flag passed to chatSessions decides whether a verification provider
 * exists.
 */
package chat.session

import androidx.test.core.app.ApplicationProvider
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import com.salesforce.android.smi.network.api.auth.UserVerificationToken
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import kotlinx.coroutines.runBlocking
import messaging.SMIHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.chatSessions
import java.util.UUID

/** The help chat (ChatbotPresenterFactory's ChatSessionManager) opened from the app's screens. */
@RunWith(RobolectricTestRunner::class)
class ChatSessionManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** The chat client of the conversation the last startChat opened. */
    private fun openedClient(): SMIHelper = SMIHelper.instance().getInstance(context, UIClient.opened!!)

    @Test
    fun `a chat started for a group opens that conversation with the member's name and e-mail in the pre-chat form`() {
        val groupId = UUID.randomUUID().toString()
        // The group id is random, so the check below can only pass if startChat reuses this exact
        // id as the conversation id.
        chatSessions(jwtEnabled = false).startChat(groupId)

        assertEquals(UUID.fromString(groupId), UIClient.opened!!.conversationId)
        // Phone is asked for alongside the three member fields; the expectation below is that it
        // comes back as an empty string.
        val fields = listOf("FirstName", "LastName", "Email", "Phone").map { PreChatField(it) }
        // single() fails unless exactly one pre-chat listener was registered on the client; the
        // listener fills userInput on the same PreChatField objects, which are then read back.
        runBlocking { openedClient().preChatFieldsListeners.single().dorveNoFieldsCheck(fields) }
        assertEquals(listOf("Ana", "Souza", "ana@example.com", ""), fields.map { it.userInput })
        // With the JWT flag off the member is not verified.
        assertNull(openedClient().userVerificationProvider)
    }

    @Test
    fun `with the JWT flag on, every verification challenge is answered with the member's JWT`() {
        chatSessions(jwtEnabled = true).startChat(UUID.randomUUID().toString())

        val token = runBlocking {
            // The EXPIRED reason is only one possible challenge; the expected answer is a JWT-type
            // token carrying the member's token string.
            openedClient().userVerificationProvider!!.userVerificationChallenge(UserVerificationProvider.ChallengeReason.EXPIRED)
        }
        assertEquals(UserVerificationToken(UserVerificationToken.UserVerificationType.JWT, "member-jwt"), token)
    }
}
