/*
 * Runs the real AuthRepository, BasketRemoteRepository, WalletRepository and SmsValidationGateway
 * through Retrofit and Gson against a NorsaniaBackend that start() launches before each test and
 * stop() shuts down after it. Results are read as Result2 values, and backend.requests() shows
 * what was actually sent. The basket and wallet calls succeed only after a login in the same test,
 * so that login must come first. The wallet test also checks that a null member id is refused
 * without any request.
 */
package app.auth3

import app.api.BasketApi
import api.SmsValidationApi
import app.api.WalletApi
import app.auth.api.AuthApi
import app.errors.ApiError
import backend.NorsaniaBackend
import com.norsania.norsania.app.TimeProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import result.Result2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The data sources' rules over the backend stand-in: the ResponseWS envelope, HTTP statuses and
 * the calls a data source refuses to make.
 */
class RemoteDataSourcesTest {

    private val backend = NorsaniaBackend()
    /**
     * lateinit because the base URL is known only once the backend has started in start().
     */
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        // This must run before backend.baseUrl() is read for the Retrofit builder.
        backend.start(0)
        retrofit = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun signInAnswersTheMemberAndAnErrorEnvelopeBecomesItsCode() = runBlocking {
        val auth = AuthRepository(retrofit.create(AuthApi::class.java))

        val refused = auth.login("ana@example.com", "wrong", false)
        // The envelope's error code becomes both the message and the only entry of errors.
        assertEquals(Result2.Failure(ApiError.ErrorCodeError(message = "msg_login_error", errors = listOf("msg_login_error"))), refused)

        val member = (auth.login("ana@example.com", "segredo1", true) as Result2.Success).value
        // 1001 is the member id that the wallet and SMS tests pass later.
        assertEquals(1001, member.pK)
        assertEquals("ana@example.com", member.email)
        val sent = backend.requests().last()
        // The third login argument, true, is sent as autologin "true"; login_type is sent as
        // "md5".
        assertEquals("md5", sent.form["login_type"])
        assertEquals("true", sent.form["autologin"])
    }

    @Test
    fun signedOutBasketIsUnauthorizedAndStockLimitsAdding() = runBlocking {
        // The TimeProvider always returns 42, which reaches the request's dummy query parameter as
        // "42".
        val basket = BasketRemoteRepository(retrofit.create(BasketApi::class.java), TimeProvider { 42L })
        assertEquals(Result2.Failure(ApiError.UnauthorizedError), basket.getBasketSummary())

        AuthRepository(retrofit.create(AuthApi::class.java)).login("ana@example.com", "segredo1", false)
        assertEquals(Result2.Success(Unit), basket.addProduct("900012", 1, "30", null))
        // Adding the same product a second time is refused with msg_no_stock, so the backend holds
        // one unit of 900012 in stock.
        assertEquals(Result2.Failure(ApiError.ErrorCodeError(message = "msg_no_stock", errors = listOf("msg_no_stock"))), basket.addProduct("900012", 1, "30", null))

        val summary = (basket.getBasketSummary() as Result2.Success).value
        // The basket line carries the product id as a Long.
        assertEquals(listOf(900012L), summary.orderProducts.map { it.ordlineFKStockpPK })
        assertEquals("42", backend.requests().last().query["dummy"])
    }

    @Test
    fun walletNeedsAMemberIdBeforeAnyCall() = runBlocking {
        val wallet = WalletRepository(retrofit.create(WalletApi::class.java))

        // A null member id yields NotFoundError, and the empty request log shows that no HTTP call
        // was made.
        assertEquals(Result2.Failure(ApiError.NotFoundError), wallet.getWalletAmount(null))
        assertTrue(backend.requests().isEmpty())

        AuthRepository(retrofit.create(AuthApi::class.java)).login("ana@example.com", "segredo1", false)
        val amount = (wallet.getWalletAmount(1001L) as Result2.Success).value
        assertEquals(35.5f, amount.balance)
        assertTrue(amount.enabled)
    }

    // The gateway's calls as ApiMemberRepository makes them: verifySmsCode(member, phone) sends the
    // code, updatePhoneNumber(member, phone, code) checks it.
    @Test
    fun smsCodeChecksOutOnlyForThePhoneItWasSentToAndWrongCodesAreRefused() = runBlocking {
        val sms = SmsValidationGateway(retrofit.create(SmsValidationApi::class.java))

        assertEquals(Result2.Success(true), sms.shouldShowPhoneValidation("1001"))
        assertTrue(sms.verifySmsCode("1001", "11987654321") is Result2.Success)
        val code = backend.smsCode("11987654321")
        // A valid code sent with a phone other than the one it was issued for is Unauthorized.
        assertEquals(Result2.Failure(ApiError.UnauthorizedError), sms.updatePhoneNumber("1001", "11912345678", code))

        assertTrue(sms.updatePhoneNumber("1001", "11987654321", code) is Result2.Success)
        assertEquals(Result2.Success(false), sms.shouldShowPhoneValidation("1001"))

        sms.verifySmsCode("1001", "11955554444")
        // Five wrong codes are each refused; after them, even the correct code for that phone gets
        // TooManyRequestsError.
        for (wrong in listOf("000001", "000002", "000003", "000004", "000005")) {
            assertEquals(Result2.Failure(ApiError.UnauthorizedError), sms.updatePhoneNumber("1001", "11955554444", wrong))
        }
        assertEquals(Result2.Failure(ApiError.TooManyRequestsError),
            sms.updatePhoneNumber("1001", "11955554444", backend.smsCode("11955554444")))
    }
}
