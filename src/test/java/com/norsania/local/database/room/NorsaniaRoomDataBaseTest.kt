/*
 * Checks basket, preference and member-address storage against an in-memory Room database built
 * per test instance and closed after each test. The first test drives the basket DAO directly; the
 * others go through repositories built over the database's DAOs and read results back through
 * them.
 */
package com.norsania.local.database.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.mapper.PreferencesMapper
import app.data.repository.BasketRepositoryImpl
import app.data.repository.MemberAddressRepositoryImpl
import app.data.repository.PreferencesRepositoryImpl
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketEntity
import entity.MemberAddressEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NorsaniaRoomDataBaseTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), NorsaniaRoomDataBase::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun clearingTheBasketCascadesToItsCampaignsAndProducts() = runBlocking {
        val basket = db.termDao
        basket.saveBasket(BasketEntity(id = "b1", numItems = 1))
        basket.saveBasketState(
            listOf(BasketCampaignEntity("c1", "b1")),
            listOf(BasketCampaignProductEntity("v1", campaignId = "c1", quantity = 2)),
            emptyList()
        )
        basket.updateQuantity("v1", 3)
        assertEquals(3, basket.findByCode("v1")?.quantity)

        // After clearBasket the item count reads 0 and campaign c1 is no longer found, so clearing
        // removes the basket's campaigns as well as its items.
        basket.clearBasket()

        assertEquals(0, basket.getItemCount())
        assertNull(basket.getCampaign("c1"))
    }

    @Test
    fun aStoredPreferenceIsReadBackAsTheTypeItWasWrittenWith() = runBlocking {
        val store = PreferencesRepositoryImpl(db.cartDao, PreferencesMapper())
        // Called with false for a key not yet stored; getBoolean with a default of true then reads
        // false, so the value for firstLaunch was kept as a Boolean, while an absent key returns
        // the given default.
        store.getOptionalBoolean("firstLaunch", false)

        assertFalse(store.getBoolean("firstLaunch", true))
        assertEquals("fallback", store.getString("absent", "fallback"))
    }

    @Test
    fun theBasketRepositoryKeepsOnlyTheActiveBasketsCampaignsAndZeroRemovesAnItem() = runBlocking {
        val repository = BasketRepositoryImpl(db.termDao)
        repository.saveBasket(BasketEntity(id = "b1"))

        // Campaign c2 belongs to basket "old", not the saved b1, so reconciling keeps only c1 and
        // its product: one item and no c2.
        repository.reconcileBasket(
            listOf(BasketCampaignEntity("c1", "b1"), BasketCampaignEntity("c2", "old")),
            listOf(BasketCampaignProductEntity("v1", campaignId = "c1"), BasketCampaignProductEntity("v2", campaignId = "c2")),
            emptyList()
        )
        assertEquals(1, repository.loadBasketItems())
        assertNull(db.termDao.getCampaign("c2"))

        // A quantity of 0 removes v1 instead of storing zero, taking the count from 1 to 0.
        repository.updateBasketEntry("v1", 0)
        assertEquals(0, repository.loadBasketItems())
    }

    @Test
    fun settingTheDefaultAddressSelectsOnlyThatAddress() = runBlocking {
        val addresses = MemberAddressRepositoryImpl(db.memberAddressDao)
        fun address(pk: Long, selected: Int) = MemberAddressEntity(pk, 0, "01001", "", "Rua A", "$pk", "", "", "", "",
            "São Paulo", "SP", "", "Sé", "Ana", "", selected, 1)
        addresses.saveAddresses(listOf(address(1, 1), address(2, 0)))

        // Address 1 starts selected; after choosing 2 the default reads 2 and isSelected, sorted
        // by pk, is [0, 1], so one address is selected at a time. Deleting the default leaves no
        // default at all.
        addresses.setDefaultAddress(2)

        assertEquals(2L, addresses.observeDefaultAddress().first())
        assertEquals(listOf(0, 1), addresses.getAllAddresses().sortedBy { it.pk }.map { it.isSelected })
        addresses.deleteAddress(2)
        assertNull(addresses.getAddressById(2))
        assertNull(addresses.observeDefaultAddress().first())
    }
}
