package testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.ContractApi
import api.LocationApi
import api.PingApi
import api.SessionApi
import app.auth2.JwtAccess
import app.member.MemberCounter
import arrow.core.Either
import chat.session.ChatSessionManager
import member2.Member
import result.Result2
import usecase.EnvVarFlagUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** An interface of the app answered by [answer] (method name, arguments): doubles for the rule tests (a job test runs the real wiring). */
inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

/** The events [flow] emits while [action] runs and the main looper drains. */
fun <E> eventsOf(flow: Flow<E>, action: () -> Unit): List<E> {
    val events = mutableListOf<E>()
    val scope = CoroutineScope(Dispatchers.Main.immediate)
    scope.launch { flow.collect { events += it } }
    action()
    shadowOf(Looper.getMainLooper()).idle()
    scope.cancel()
    return events
}

/** The help chat's session manager over doubles: the member ana@example.com, her JWT "member-jwt", the JWT flag [jwtEnabled]. */
fun chatSessions(jwtEnabled: Boolean = false) = ChatSessionManager(
    context = ApplicationProvider.getApplicationContext(),
    getJWTUseCase = JwtAccess(proxy<PingApi> { _, _ -> Result2.Success("member-jwt") }),
    isChatbotJwtTokenEnabledUseCase = EnvVarFlagUseCase(proxy<SessionApi> { _, _ -> Result2.Success(jwtEnabled) }),
    getMemberUseCase = MemberCounter(proxy<ContractApi> { _, _ ->
        Either.Right(Member(id = 1, email = "ana@example.com", name = "Ana", lastName1 = "Souza", registeredDate = null))
    }),
    preferences = proxy<LocationApi> { _, _ -> Unit },
    coroutineScope = CoroutineScope(Dispatchers.Unconfined)
)
