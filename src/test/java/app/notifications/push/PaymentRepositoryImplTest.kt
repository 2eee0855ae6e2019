/*
 * Checks whether the payment summary allows card installments. A basket repository and the payment
 * repository share one in-memory Room database. The last payment type is set in preferences, a
 * flash-sale basket with pricing rows is stored, and fetchSummary is compared against NewCard. The
 * threshold is on the subtotal: 59.99 gives no installments even with a total of 80, while 60.0
 * does.
 */
package app.notifications.push

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.repository.BasketRepositoryImpl
import app.payment.model.BasketItemInput
import app.payment.model.PaymentType
import basket2.BasketEntity
import basket2.BasketPricingEntity
import com.norsania.core.model.enums.BusinessType
import com.norsania.local.database.room.NorsaniaRoomDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.MapStore
import state.holder.MapStore as CacheStore

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentRepositoryImplTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), NorsaniaRoomDataBase::class.java
    ).build()
    /**
     * The same instance the payment repository reads, so baskets saved here are visible to it.
     */
    private val basket = BasketRepositoryImpl(db.termDao)
    private val preferences = MapStore()
    /**
     * CacheStore is the state-holder MapStore, aliased to keep it apart from the preferences
     * MapStore.
     */
    private val repository = PaymentRepositoryImpl(
        app.data.repository.PaymentRepositoryImpl(db.historyDao, db.notificationDao), CacheStore(), basket, preferences
    )

    @After
    fun close() = db.close()

    @Test
    fun aFlashSaleCardPaymentAllowsInstallmentsFromASubtotalOf60() = runBlocking {
        // Sets a card as the last payment type, so the summary comes back as a NewCard.
        preferences.values["PREFERENCE_LAST_PAYMENT_TYPE"] = "PAYMENT_TYPE_CARD"
        basket.saveBasket(BasketEntity(id = "b1", numItems = 1, businessType = BusinessType.FLASH_SALES))
        basket.insertPricedItems(listOf(
            BasketPricingEntity(basketId = "b1", amount = 80.0, type = BasketItemInput.TOTAL),
            BasketPricingEntity(basketId = "b1", amount = 59.99, type = BasketItemInput.SUBTOTAL),
        ))
        // A subtotal of 59.99 is below 60, so hasMinimumToInstallments is false although the total
        // is 80.
        assertEquals(PaymentType.NewCard(hasMinimumToInstallments = false), repository.fetchSummary())

        basket.syncBaskets()
        // After syncBaskets, a subtotal row of exactly 60.0 is inserted for the same basket, and
        // that meets the minimum.
        basket.insertPricedItems(listOf(BasketPricingEntity(basketId = "b1", amount = 60.0, type = BasketItemInput.SUBTOTAL)))
        assertEquals(PaymentType.NewCard(hasMinimumToInstallments = true), repository.fetchSummary())
    }
}
