/*
 * Checks the push-side basket repository, which wraps the data-layer BasketRepositoryImpl backed
 * by an in-memory Room database. The first test shows observeErrors turning true only after a
 * campaign with id 5522 is saved for the basket. The second shows clearCountdown dropping a
 * basket's remaining time while keeping its id and item count, and isCountDownExpired being true
 * when no basket is stored.
 */
package app.notifications.push

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import basket2.BasketCampaignEntity
import basket2.BasketEntity
import com.norsania.local.database.room.NorsaniaRoomDataBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BasketRepositoryImplTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), NorsaniaRoomDataBase::class.java
    ).build()
    /**
     * The fully qualified name selects the data-layer class that shares this simple name.
     */
    private val repository = BasketRepositoryImpl(app.data.repository.BasketRepositoryImpl(db.termDao))

    /**
     * Closes the in-memory database after every test.
     */
    @After
    fun close() = db.close()

    @Test
    fun theStoredBasketIsFlaggedOnlyOnceCampaign5522IsInIt() = runBlocking {
        repository.saveBasket(BasketEntity(id = "b1", numItems = 1))
        repository.saveCampaigns(listOf(BasketCampaignEntity("c1", "b1")), emptyList<Any>(), emptyList<Any>())

        assertEquals("b1", repository.loadBasket()?.id)
        // With only campaign c1 stored, no error is flagged.
        assertFalse(repository.observeErrors().first())

        repository.saveCampaigns(listOf(BasketCampaignEntity("5522", "b1")), emptyList<Any>(), emptyList<Any>())
        // Saving campaign 5522 for b1 flips the flag.
        assertTrue(repository.observeErrors().first())
    }

    @Test
    fun aRunOutCountdownLeavesTheStoredBasketWithoutRemainingTime() = runBlocking {
        // On an empty database, loadBasket stays null after clearCountdown, and with no basket the
        // countdown counts as expired.
        repository.clearCountdown()
        assertEquals(null, repository.loadBasket())
        assertTrue(repository.isCountDownExpired())

        repository.saveBasket(BasketEntity(id = "b1", remainingTime = 600L, numItems = 2))
        // With a remainingTime of 600, the countdown has not expired.
        assertFalse(repository.isCountDownExpired())
        repository.clearCountdown()

        // The basket equals one built without remainingTime, so that field is back to its default
        // while id and numItems survive.
        assertEquals(BasketEntity(id = "b1", numItems = 2), repository.loadBasket())
        assertTrue(repository.isCountDownExpired())
    }
}
