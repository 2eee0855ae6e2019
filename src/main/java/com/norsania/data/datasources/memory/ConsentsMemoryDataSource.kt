/*
 * Keeps the card migration popup state in a plain field, so it lasts only as long as this
 * instance. The state starts as null until storeConsentData or markAllAsShown sets it. Per-page
 * marks copy the current value with one flag changed.
 */
package com.norsania.data.datasources.memory

import com.norsania.data.datasources.memory.contracts.ConsentsMemoryDataSourceContract
import com.norsania.domain.cardsmigration.models.CardsMigrationShown
import javax.inject.Inject

class ConsentsMemoryDataSource @Inject constructor() : ConsentsMemoryDataSourceContract {

    private companion object {
        @Deprecated("") private const val HOME = "home"
        @Deprecated("") private const val CHECKOUT = "checkout"
        @Deprecated("") private const val MY_ACCOUNT = "myaccount"
    }

    private var cardsMigrationShown: CardsMigrationShown? = null

    override fun getShownPopupAgreements(): CardsMigrationShown? {
        return cardsMigrationShown
    }

    override fun storeConsentData(cardsMigrationShown: CardsMigrationShown) {
        this.cardsMigrationShown = cardsMigrationShown
    }

    override fun markAllAsShown() {
        cardsMigrationShown = CardsMigrationShown(true, true, true)
    }

    /**
     * A page that matches none of the constants is ignored, and while the state is still null the
     * safe call leaves it null, so storeConsentData or markAllAsShown must run first. The HOME
     * page sets the showcase flag.
     */
    override fun markPageAsShown(page: String) {
        when (page) {
            MY_ACCOUNT -> cardsMigrationShown = cardsMigrationShown?.copy(myAccount = true)
            HOME -> cardsMigrationShown = cardsMigrationShown?.copy(showcase = true)
            CHECKOUT -> cardsMigrationShown = cardsMigrationShown?.copy(checkout = true)
        }
    }

}
