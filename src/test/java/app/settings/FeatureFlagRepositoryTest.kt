/*
 * Checks how FeatureFlagRepository turns a remote flag value into a result. It also checks how the
 * repository writes the checkout projects into a shared VisibilityState. The first test feeds it a
 * proxied CartRepository with fixed answers. The second test runs it against BasketCartRepository
 * over a local NorsaniaBackend, then reuses the same VisibilityState with a failing project fetch.
 */
package app.settings

import app.api.LegacyBasketApi
import app.auth3.BasketCartRepository
import app.errors.ApiError
import app.repository.CartRepository
import backend.NorsaniaBackend
import com.norsania.remote.model.envVar.CheckoutProjectsEnabled
import com.norsania.remote.model.envVar.ValueRemote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result2
import state.holder.VisibilityState
import testing.proxy
import testing.service

/** The remote feature flags and checkout projects (secured address, promotion code) the address and checkout jobs read. */
class FeatureFlagRepositoryTest {

    /**
     * The proxied repository answers flag to calls named "deleteItem" and projects to every other
     * call. Unconfined lets the repository's suspending work run in the caller's thread.
     */
    private fun repository(flag: Result2<ValueRemote>, projects: Result2<CheckoutProjectsEnabled>, local: VisibilityState = VisibilityState()) =
        FeatureFlagRepository(proxy<CartRepository> { name, _ -> if (name == "deleteItem") flag else projects }, local, Dispatchers.Unconfined)

    @Test
    fun `a flag is on only for the value 1 and a failed fetch stays a failure`() = runBlocking {
        val failed = Result2.Failure(ApiError.UnauthorizedError)
        val projects = Result2.Success(CheckoutProjectsEnabled())

        // The value "1" gives true, while "true" on the next line gives false. checkSession reads
        // "3" as the number 3, and a failed fetch comes back as the same failure.
        assertEquals(Result2.Success(true), repository(Result2.Success(ValueRemote("1")), projects).getSession())
        assertEquals(Result2.Success(false), repository(Result2.Success(ValueRemote("true")), projects).renewSession())
        assertEquals(failed, repository(failed, projects).getSessionInfo())
        assertEquals(Result2.Success(3), repository(Result2.Success(ValueRemote("3")), projects).checkSession())
    }

    @Test
    fun `checkout projects from the backend turn the secured address on, and a failed fetch turns both off`() = runBlocking {
        val backend = NorsaniaBackend().start(0)
        try {
            val local = VisibilityState()
            val flags = FeatureFlagRepository(BasketCartRepository(backend.service<LegacyBasketApi>()), local, Dispatchers.IO)

            // clearSession fetches the projects from the backend and writes them into local.
            // isLoggedIn and isExpired then read them back.
            flags.clearSession()
            assertTrue(flags.isLoggedIn())
            assertTrue(flags.isExpired())
            assertEquals(Result2.Success(false), flags.getSession())
            // The flag lookup goes to the backend with this name as the query parameter.
            assertEquals("navigation.chatbot.enabled.android", backend.requests().last().query["name"])

            // A second repository shares the same local state but its project fetch fails. Its
            // clearSession sets both checks back to false.
            repository(Result2.Success(ValueRemote("1")), Result2.Failure(ApiError.UnauthorizedError), local).clearSession()
            assertFalse(local.isVisible())
            assertFalse(local.isEnabled())
        } finally {
            backend.stop()
        }
    }
}
