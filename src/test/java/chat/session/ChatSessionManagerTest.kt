package chat.session

import androidx.test.core.app.ApplicationProvider
import api.ContractApi
import api.LocationApi
import api.PingApi
import api.SessionApi
import app.auth2.JwtAccess
import app.member.MemberCounter
import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result2
import testing.proxy
import ui.globalstate.UiClientCache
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

    @Test
    fun `a chat started for a group opens that conversation`() {
        val groupId = UUID.randomUUID().toString()
        manager(jwtEnabled = false).startChat(groupId)

        assertEquals(UUID.fromString(groupId), UiClientCache.getDefaultView().configuration.conversationId)
    }
}
