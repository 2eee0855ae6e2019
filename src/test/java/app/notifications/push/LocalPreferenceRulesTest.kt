/*
 * Checks two preference-backed repositories against an in-memory MapStore whose values map can be
 * read directly. SystemPushRepository writes the push flag only when it differs from the stored
 * value, and it treats enabled as the default. PolicyRepositoryImpl moves a version from the
 * checkout cache into preferences on save, and after a fetch the stored version reads null.
 */
package app.notifications.push

import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import memorycache.CheckoutCacheImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.MapStore

/** The push flag and the accepted checkout policy version kept in preferences. */
@RunWith(RobolectricTestRunner::class)
class LocalPreferenceRulesTest {

    @Test
    fun thePushFlagIsStoredOnlyWhenItChangesAndDefaultsToEnabled() = runBlocking {
        val store = MapStore()
        val repository = SystemPushRepository(
            NotificationManagerCompat.from(ApplicationProvider.getApplicationContext()), store
        )

        // true matches the default, so nothing is written and the call returns false.
        assertFalse(repository.setPushEnabled(true))
        assertTrue(store.values.isEmpty())
        // false is a change, so the call returns true and the flag is stored under the preference
        // key.
        assertTrue(repository.setPushEnabled(false))
        assertEquals(false, store.values["preference_system_push_notifications"])
    }

    @Test
    fun theAnnouncedPolicyVersionBecomesTheAcceptedOneUntilItIsCleared() = runBlocking {
        val cache = CheckoutCacheImpl()
        val repository = PolicyRepositoryImpl(MapStore(), cache)

        assertNull(repository.readCheckoutPolicyVersion())
        // The value 7 is put in the cache, and saveCheckoutPolicyVersion then makes it the value
        // read back.
        repository.updateCacheVersion(7L)
        repository.saveCheckoutPolicyVersion()
        assertEquals(7L, repository.readCheckoutPolicyVersion())
        repository.fetchCheckoutPolicyVersion()
        // After fetchCheckoutPolicyVersion the stored version reads null again.
        assertNull(repository.readCheckoutPolicyVersion())
    }
}
