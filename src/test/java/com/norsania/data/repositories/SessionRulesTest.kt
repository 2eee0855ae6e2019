/*
 * Checks AuthRepositoryImpl and NotificationsRepositoryImpl with contracts built from lambdas.
 * Each lambda logs its calls into the shared calls list with a prefix naming its side: local
 * storage, remote service or cookies. The remote auth service always fails with NotFoundError, so
 * every auth case goes down its failure path. The notification case uses a datasource over an api
 * that always succeeds, plus a member lookup whose result can be switched mid-test.
 */
package com.norsania.data.repositories

import api.ContractApi
import app.auth.CookieStorage
import app.auth3.AuthService
import app.api.NotificationsApi
import datasource.NotificationsApiDatasource
import app.errors.ApiError
import app.notification.NotificationSetting
import arrow.core.Either
import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.notifications.NotificationSettingRemote
import com.norsania.remote.model.notifications.NotificationSettingsDataRemote
import entity.CredentialsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mappers.LoginDataMapper
import mappers.NotificationsSettingsMapper
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import preferences.CartApi
import result.Result2
import retrofit2.Response
import testing.proxy

/** Rules of the session repositories: sign-out, the stored session and the member's notification settings. */
class SessionRulesTest {

    private val calls = mutableListOf<String>()

    /**
     * credentials is what the local getUserData answers; every other local call returns Unit.
     */
    private fun auth(credentials: CredentialsEntity?) = AuthRepositoryImpl(
        proxy<CartApi> { name, _ -> calls += "local.$name"; if (name == "getUserData") credentials else Unit },
        proxy<AuthService> { name, _ -> calls += "remote.$name"; Result2.Failure(ApiError.NotFoundError) },
        LoginDataMapper(),
        proxy<CookieStorage> { name, _ -> calls += "cookies.$name"; Unit },
        Dispatchers.Unconfined,
    )

    @Test
    fun signingOutClearsCookiesAndStoredCredentialsEvenWhenTheServerFails() = runBlocking {
        // logoutAccount still succeeds even though the remote logout failed.
        assertEquals(Either.Right(Unit), auth(null).logoutAccount())
        // Order matters: the remote logout is tried first, then the cookies and the stored
        // credentials are cleared.
        assertEquals(listOf("remote.logout", "cookies.clear", "local.clearUserData"), calls)
    }

    @Test
    fun storedCredentialsWithABlankPasswordAreNoSession() = runBlocking {
        // Stored credentials with an empty password make getProfile false.
        assertFalse(auth(CredentialsEntity("a@b.c", "")).getProfile())
        // With no stored credentials, refreshAccount gives Either.Left with NotFoundError.
        assertEquals(Either.Left(ApiError.NotFoundError), auth(null).refreshAccount())
    }

    @Test
    fun notificationSettingsAreAskedForTheStoredMemberAndAFailedLookupAsksNothing() = runBlocking {
        val settings = NotificationSettingsDataRemote().apply {
            notificationSettings = listOf(NotificationSettingRemote(code = "daily", title = "Daily", isEnabled = true))
        }
        val source = NotificationsApiDatasource(proxy<NotificationsApi> { name, args ->
            calls += "$name${args.take(2).toList()}"
            Response.success(ResponseWS(data = settings))
        })
        var member: Either<ApiError, Member> = Either.Right(Member(id = 7L, email = "a@b.c", registeredDate = null))
        // The two middle contracts answer Unit and true to any call; only the member lookup and
        // the source are exercised.
        val repository = NotificationsRepositoryImpl(
            source, proxy { _, _ -> Unit }, proxy { _, _ -> true }, proxy<ContractApi> { _, _ -> member },
            NotificationsSettingsMapper(), Dispatchers.Unconfined,
        )

        // The remote setting becomes a NotificationSetting with null in its third field.
        assertEquals(
            Result2.Success(listOf(NotificationSetting("daily", "Daily", null, true))),
            repository.getNotifications(),
        )
        // One api call, carrying member id 7.
        assertEquals(listOf("getPushSettings[7, br]"), calls)

        member = Either.Left(ApiError.NotFoundError)
        // With the lookup failing, its error is returned and the api is not called again, so calls
        // stays at one entry.
        assertEquals(Result2.Failure(ApiError.NotFoundError), repository.getNotifications())
        assertEquals(1, calls.size)
    }
}
