/*
 * Checks GarlaLorRepositoryImpl against one AddressApi proxy that answers for all three data
 * sources. SessionApi supplies the feature flag, and an Analytics proxy records each tracked
 * event's class name. The fields enabled and backendUp switch the proxies' answers between calls,
 * so a test can flip them part way through.
 */
package favorites

import testing.proxy
import analytics.AnalyticsTracker
import analytics.tracking.Analytics
import api.AddressApi
import api.SessionApi
import app.adobe.EnvVarFetcherE
import app.errors.ApiError
import app.search.CartDataSource
import app.search.DetailDataSource
import app.search.SearchDataSource
import brands.FavoriteBrand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result2
import java.time.LocalDateTime

/** Favourite brands (GarlaLor): the feature flag, the stored favourites, and adding/removing one only when the backend agrees. */
class GarlaLorRulesTest {

    private var enabled = true
    private var backendUp = true
    private val events = mutableListOf<String>()
    private fun brand(id: String) = FavoriteBrand(id, "Marca $id", LocalDateTime.of(2026, 1, 1, 0, 0))

    /**
     * A method not listed throws, so any call the repository is not expected to make fails the
     * test.
     */
    private val brands = proxy<AddressApi> { name, args ->
        when {
            !backendUp -> Result2.Failure(ApiError.UnknownError)
            // Brand 1 appears twice; the test checks only membership, so 1 and 2 must both end up
            // favourites.
            name == "getAddresses" -> Result2.Success(listOf(brand("1"), brand("1"), brand("2")))
            name == "addAddress" -> Result2.Success(brand(args[0] as String))
            name == "removeAddress" -> Result2.Success(Unit)
            else -> error(name)
        }
    }
    /**
     * Each tracked event adds its simple class name to events, which the change test compares with
     * the expected list.
     */
    private val repository = GarlaLorRepositoryImpl(
        CartDataSource(brands), SearchDataSource(brands), DetailDataSource(brands),
        EnvVarFetcherE(proxy<SessionApi> { _, _ -> Result2.Success(enabled) }),
        AnalyticsTracker(proxy<Analytics> { _, args -> events += args[0]!!::class.java.simpleName; Unit })
    )

    @Test
    fun favouritesLoadOnlyWhenTheFeatureIsOn() = runBlocking {
        enabled = false
        repository.loadGarlaLor()
        assertFalse(repository.getEnabledFlow().value)
        assertFalse(repository.isFavoriteBrand("1"))

        enabled = true
        repository.loadGarlaLor()
        assertTrue(repository.getEnabledFlow().value)
        assertTrue(repository.isFavoriteBrand("1") && repository.isFavoriteBrand("2"))
    }

    @Test
    fun aBrandChangesOnlyWhenTheBackendAgreesAndEachChangeIsTracked() = runBlocking {
        backendUp = false
        repository.addFavoriteBrand("7")
        assertFalse(repository.isFavoriteBrand("7"))

        backendUp = true
        repository.addFavoriteBrand("7")
        assertTrue(repository.isFavoriteBrand("7"))
        backendUp = false
        repository.deleteFavoriteBrand("7")
        // A failed delete leaves the brand a favourite.
        assertTrue(repository.isFavoriteBrand("7"))
        backendUp = true
        repository.deleteFavoriteBrand("7")
        assertFalse(repository.isFavoriteBrand("7"))
        // Only the two accepted changes are tracked; the two refused ones add no event.
        assertEquals(listOf("AddFavoriteBrandEvent", "RemoveFavoriteBrandEvent"), events)
    }
}
