/*
 * Checks PreferencesRepository against an in-memory MapStore. It also checks MenuRepositoryImpl
 * against a menu source that records the params it is asked with and returns a fixed answer. The
 * preference test follows one campaign id through acceptance and clearing. The menu tests check
 * the request params and how a success or failure becomes an Either.
 */
package com.norsania.data.repositories

import app.datasource.MenuDataSource
import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.menu.MenuRemote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mappers.MenuMapper
import member2.Member
import model.Menu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import preferences.MapStore
import result.Result2

/** Rules of the data repositories: the accepted adult campaigns and the member's home menu. */
class RepositoryRulesTest {

    private class MenuSource(private val answer: Result2<List<MenuRemote>>) : MenuDataSource {
        /**
         * Holds only the params of the most recent fetch, because each call overwrites them.
         */
        var params: Map<String, String>? = null
        override suspend fun fetchMenu(params: Map<String, String>): Result2<List<MenuRemote>> {
            this.params = params
            return answer
        }
    }

    @Test
    fun anAcceptedAdultCampaignIsRememberedUntilTheAcceptancesAreCleared() = runBlocking {
        val repository = PreferencesRepository(MapStore(), Dispatchers.Unconfined)

        // getRegionsPage reports whether campaign 12 is accepted: false at first, true after
        // getLocationsPage(12).
        assertFalse(repository.getRegionsPage(12))
        repository.getLocationsPage(12)
        assertTrue(repository.getRegionsPage(12))
        // Acceptance is per id, so 13 stays unaccepted.
        assertFalse(repository.getRegionsPage(13))
        // getNearbyLocations clears every acceptance, so 12 reads false again.
        repository.getNearbyLocations()
        assertFalse(repository.getRegionsPage(12))
    }

    @Test
    fun theMenuIsAskedForThePrivateZoneAndTheAbTestOnlyForItsChannel() = runBlocking {
        val source = MenuSource(Result2.Success(listOf(MenuRemote(3, "Moda", ""))))
        val repository = MenuRepositoryImpl(source, MenuMapper(), Dispatchers.Unconfined)

        // A member without channels gets only the private zone param.
        val menu = repository.sendFeedback(Member(id = 1L, email = "a@b.c", registeredDate = null))
        assertEquals(mapOf("zone" to "private"), source.params)
        // The remote item with id 3 becomes a Menu with a Long id inside Either.Right.
        assertEquals(Either.Right(listOf(Menu(id = 3L, name = "Moda"))), menu)

        // Channel 64 adds the abtest param with an empty value.
        repository.sendFeedback(Member(id = 1L, email = "a@b.c", registeredDate = null, channels = listOf("64")))
        assertEquals(mapOf("zone" to "private", "abtest" to ""), source.params)
    }

    @Test
    fun aFailedMenuFetchIsPassedOnAsItsError() = runBlocking {
        // A Failure from the source becomes an Either.Left with the same error.
        val repository = MenuRepositoryImpl(
            MenuSource(Result2.Failure(ApiError.NotFoundError)), MenuMapper(), Dispatchers.Unconfined
        )

        assertEquals(
            Either.Left(ApiError.NotFoundError),
            repository.sendFeedback(Member(id = 1L, email = "a@b.c", registeredDate = null))
        )
    }
}
