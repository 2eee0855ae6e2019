/*
 * Declares reactive data access for loading a member's cards-migration shown data and creating an
 * agreements consent for a page.
 */
package com.norsania.domain.repositories

import com.norsania.domain.cardsmigration.models.CardsMigrationShown
import io.reactivex.Completable
import io.reactivex.Single

interface CardsMigrationRepositoryContract {
    fun getCardsMigrationShownData(member: Long): Single<CardsMigrationShown>
    fun createAgreementsConsent(member: Long, page: String, agreed: Int): Completable
}
