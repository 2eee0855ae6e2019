package chat.session

import androidx.test.core.app.ApplicationProvider
import api.ContractApi
import api.LocationApi
import api.PingApi
import api.SessionApi
import app.auth2.JwtAccess
import app.member.MemberCounter
import arrow.core.Either
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import com.salesforce.android.smi.network.api.auth.UserVerificationToken
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import member2.Member
import messaging.SMIHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result2
import testing.proxy
import usecase.EnvVarFlagUseCase
import java.util.UUID

/** The help chat (ChatbotPresenterFactory's ChatSessionManager) opened from the app's screens. */
@RunWith(RobolectricTestRunner::class)
class ChatSessionManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun manager(jwtEnabled: Boolean) = ChatSessionManager(
        context = context,
        getJWTUseCase = JwtAccess(proxy<PingApi> { _, _ -> Result2.Success("member-jwt") }),
        isChatbotJwtTokenEnabledUseCase = EnvVarFlagUseCase(proxy<SessionApi> { _, _ -> Result2.Success(jwtEnabled) }),
        getMemberUseCase = MemberCounter(proxy<ContractApi> { _, _ ->
            Either.Right(Member(id = 1, email = "ana@example.com", name = "Ana", lastName1 = "Souza", registeredDate = null))
        }),
        preferences = proxy<LocationApi> { _, _ -> Unit },
        coroutineScope = CoroutineScope(Dispatchers.Unconfined)
    )

    /** The chat client of the conversation the last startChat opened. */
    private fun openedClient(): SMIHelper = SMIHelper.instance().getInstance(context, UIClient.opened!!)

    @Test
    fun `a chat started for a group opens that conversation with the member's name and e-mail in the pre-chat form`() {
        val groupId = UUID.randomUUID().toString()
        manager(jwtEnabled = false).startChat(groupId)

        assertEquals(UUID.fromString(groupId), UIClient.opened!!.conversationId)
        val fields = listOf("FirstName", "LastName", "Email", "Phone").map { PreChatField(it) }
        runBlocking { openedClient().preChatFieldsListeners.single().dorveNoFieldsCheck(fields) }
        assertEquals(listOf("Ana", "Souza", "ana@example.com", ""), fields.map { it.userInput })
        // With the JWT flag off the member is not verified.
        assertNull(openedClient().userVerificationProvider)
    }

    @Test
    fun `with the JWT flag on, every verification challenge is answered with the member's JWT`() {
        manager(jwtEnabled = true).startChat(UUID.randomUUID().toString())

        val token = runBlocking {
            openedClient().userVerificationProvider!!.userVerificationChallenge(UserVerificationProvider.ChallengeReason.EXPIRED)
        }
        assertEquals(UserVerificationToken(UserVerificationToken.UserVerificationType.JWT, "member-jwt"), token)
    }
}
