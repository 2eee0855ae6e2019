/*
 * Holds which card migration popups were shown, and lets callers store, mark all, or mark one
 * page.
 */
package com.norsania.data.datasources.memory.contracts

import com.norsania.domain.cardsmigration.models.CardsMigrationShown

interface ConsentsMemoryDataSourceContract {
    fun getShownPopupAgreements(): CardsMigrationShown?

    fun storeConsentData(cardsMigrationShown: CardsMigrationShown)

    fun markAllAsShown()

    fun markPageAsShown(page: String)

}
