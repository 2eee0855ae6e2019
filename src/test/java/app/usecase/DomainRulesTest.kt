/*
 * Checks small use cases and models against Java dynamic proxies that answer each call by its
 * method name. ExpiredCacheCheckUseCase reads a last-update time and a history flag, and writes a
 * timestamp when none exists. The SMS use cases, the connection check, the FacebookAccount parsing
 * and the ProductsData image lookup are each checked case by case.
 */
package app.usecase

import api.ConfigApi
import api.LocationApi
import api.PaymentApi
import app.errors.ApiError
import app.usecase.sms.SmsPhoneUseCase
import app.usecase.sms.SmsValidationUseCase
import com.google.gson.Gson
import com.norsania.norsania.model.login.FacebookAccount
import com.norsania.norsania.model.v2.ProductsData
import com.norsania.norsania.model.v2.product.ImageBean
import com.norsania.norsania.model.v2.product.ProductBean
import device.DeviceType
import device.Tablet
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result2
import status.ConnectionStatusChecker
import usecase5.ExpiredCacheCheckUseCase

/** Rules of the domain use cases and login models that the sign-in, SMS and home jobs rest on, and of the product cache's images. */
class DomainRulesTest {

    /** A repository whose calls are answered by name (the Java contracts take a Continuation last). */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * One hour in milliseconds is 60 × 60 × 1000 = 3,600,000.
     */
    private val hour = 60 * 60 * 1000L

    /**
     * getLocations answers lastUpdate and getLocationHistory answers the flag. Every timestamp
     * written through getLocation is appended to stored. The trailing () invokes the use case.
     */
    private fun cacheExpired(lastUpdate: Long, historyFlag: Boolean, stored: MutableList<Long> = mutableListOf()) =
        runBlocking {
            ExpiredCacheCheckUseCase(fake<LocationApi> { name, args ->
                when (name) {
                    "getLocations" -> lastUpdate
                    "getLocationHistory" -> historyFlag
                    "getLocation" -> stored.add(args[0] as Long).let { Unit }
                    else -> error(name)
                }
            })()
        }

    @Test
    fun cacheNeverWrittenIsStampedAndCountsAsFresh() {
        val stored = mutableListOf<Long>()
        // -1 means the cache was never written. The use case writes exactly one timestamp and
        // reports the cache as fresh.
        assertFalse(cacheExpired(-1L, historyFlag = false, stored = stored))
        assertEquals(1, stored.size)
    }

    @Test
    fun cacheExpiresAfterTwoHoursUnlessTheHistoryFlagIsSet() {
        val now = System.currentTimeMillis()
        // A three-hour-old stamp is expired unless the flag is set, and a one-hour-old stamp is
        // fresh, so the limit lies between one and three hours.
        assertTrue(cacheExpired(now - 3 * hour, historyFlag = false))
        assertFalse(cacheExpired(now - 3 * hour, historyFlag = true))
        assertFalse(cacheExpired(now - hour, historyFlag = false))
    }

    @Test
    fun smsValidationTreatsAFailureAsNotValidated() {
        fun validated(answer: Result2<Boolean>) = runBlocking {
            // The proxy gives the same answer to every call.
            SmsValidationUseCase(fake<PaymentApi> { _, _ -> answer })()
        }
        assertTrue(validated(Result2.Success(true)))
        // A failed call reads as not validated and does not throw.
        assertFalse(validated(Result2.Failure(ApiError.UnknownError)))
    }

    @Test
    fun smsPhoneSendsThePhoneFirstThenTheMemberShoppingId() {
        var sent: List<Any?> = emptyList()
        val result = runBlocking {
            SmsPhoneUseCase(fake<PaymentApi> { name, args ->
                sent = listOf(name) + args.take(2)
                Result2.Success("ok")
            })("11999990000", "shop-7")
        }
        // The call is addPayment, with the phone first and the shopping id second.
        assertEquals(listOf("addPayment", "11999990000", "shop-7"), sent)
        assertEquals(Result2.Success("ok"), result)
    }

    @Test
    fun onlyAMobileConfigurationCountsAsConnected() {
        // isConnected is not suspending, so it runs without runBlocking.
        fun connected(type: DeviceType) = ConnectionStatusChecker(fake<ConfigApi> { _, _ -> type }).isConnected()
        assertTrue(connected(DeviceType.Mobile))
        // Tablet counts as not connected.
        assertFalse(connected(Tablet))
    }

    @Test
    fun facebookAccountGivesItsFirstMemberOrNull() {
        // member is a JSON object keyed by id, and the account yields its one entry, with id 42
        // and an empty sex.
        val account = Gson().fromJson("""{"member":{"42":{"id":42,"sex":""}}}""", FacebookAccount::class.java)
        assertEquals(42L, account.member.id)
        assertTrue(account.member.sex.isEmpty())
        // JSON without a member key gives a null member.
        assertNull(Gson().fromJson("{}", FacebookAccount::class.java).member)
    }

    @Test
    fun productImagesAreItsOwnNotThoseOfAProductWhoseIdContainsIt() {
        // Two products, 912 and 9123, each get one image tagged templ_<id>_1 with its own path.
        for (id in listOf(912L, 9123L)) {
            ProductsData.Instance.addData(Gson().fromJson("""{"id":$id,"_image":["templ_${id}_1"]}""", ProductBean::class.java))
            ProductsData.Instance.addData(Gson().fromJson("""{"id":"templ_${id}_1","path":"/p$id.jpg","ordain":"1"}""", ImageBean::class.java))
        }
        // The lookup for 912 returns only its own image, even though the tag for 9123 also
        // contains "912".
        val images = ProductsData.Instance.getImagesByNorsaniaTag("templ", 912)
        assertEquals(1, images.size)
        assertTrue(images[0].endsWith("/p912.jpg"))
    }
}
