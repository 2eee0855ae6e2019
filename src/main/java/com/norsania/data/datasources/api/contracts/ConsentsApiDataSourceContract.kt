/*
 * Declares two calls keyed by member id: one loads the shown-popup agreement state, the other
 * records an agreed value for a page.
 */
package com.norsania.data.datasources.api.contracts

import com.norsania.domain.cardsmigration.models.CardsMigrationShown
import io.reactivex.Completable
import io.reactivex.Single

interface ConsentsApiDataSourceContract {
    fun getShownPopupAgreements(
        member: Long
    ): Single<CardsMigrationShown>

    fun createAgreementsConsent(
        member: Long,
        page: String,
        agreed: Int
    ): Completable
}
