/*
 * Checks two repositories that first look up the stored member through ContractApi and then call
 * their service with that member's id. The ContractApi lambda reads the member field at each call,
 * so changing the field mid-test makes every later lookup fail. The calls list records each
 * service call by name and arguments.
 */
package com.norsania.data.repositories

import api.ContractApi
import app.errors.ApiError
import app.vtex.api.VtexClockApi
import arrow.core.Either
import com.norsania.remote.model.torrotia.Feature
import com.norsania.remote.model.torrotia.TorrotiaFeatureResponse
import datasource.SmsValidationService
import domain.OrdersFeatureStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import result.Result2
import testing.proxy

/** Rules of the repositories that ask the server for the stored member: the Torrotia flag and the SMS checks. */
class MemberCallsRulesTest {

    private val calls = mutableListOf<String>()
    private var member: Either<ApiError, Member> = Either.Right(Member(id = 7L, email = "a@b.c", registeredDate = null))
    private val contracts = proxy<ContractApi> { _, _ -> member }

    @Test
    fun theTorrotiaFlagIsAskedOnceForTheMemberAndThenAnsweredFromTheStore() = runBlocking {
        // stored starts as null, so the first refreshToken finds nothing in the store.
        var stored: Boolean? = null
        val store = object : OrdersFeatureStore {
            override fun setOrdersFeature(enabled: Boolean) { stored = enabled }
            override fun getOrdersFeature() = stored
        }
        // Records the method name with its first argument, the member id, and always answers with
        // the flag enabled.
        val api = proxy<VtexClockApi> { name, args ->
            calls += "$name(${args[0]})"
            Result2.Success(TorrotiaFeatureResponse(Feature(enabled = true)))
        }
        val repository = TorrotiaFeatureRepository(api, store, contracts, Dispatchers.Unconfined)

        // Called twice: the first answer comes from the api and the second from the store, so the
        // api sees one call only.
        assertEquals(Result2.Success(true), repository.refreshToken())
        assertEquals(Result2.Success(true), repository.refreshToken())
        assertEquals(listOf("getServerTime(7)"), calls)
    }

    @Test
    fun smsChecksCarryTheMemberIdAndAFailedMemberLookupSendsNothing() = runBlocking {
        val sms = proxy<SmsValidationService> { name, args ->
            calls += "$name${args.dropLast(1)}"
            // shouldShowPhoneValidation answers true, and every other method answers Unit.
            if (name == "shouldShowPhoneValidation") Result2.Success(true) else Result2.Success(Unit)
        }
        val repository = ApiMemberRepository(sms, contracts, Dispatchers.Unconfined)

        // getDefaultPayment calls shouldShowPhoneValidation and addPayment calls
        // updatePhoneNumber, each with id 7 first.
        assertEquals(Result2.Success(true), repository.getDefaultPayment())
        assertEquals(Result2.Success(Unit), repository.addPayment("11999990000", "1234"))
        assertEquals(listOf("shouldShowPhoneValidation[7]", "updatePhoneNumber[7, 11999990000, 1234]"), calls)

        // From here on, the member lookup fails.
        member = Either.Left(ApiError.NotFoundError)
        // removePayment returns the lookup error unchanged and sends nothing, so the count stays
        // at two.
        assertEquals(Result2.Failure(ApiError.NotFoundError), repository.removePayment("1234"))
        assertEquals(2, calls.size)
    }
}
