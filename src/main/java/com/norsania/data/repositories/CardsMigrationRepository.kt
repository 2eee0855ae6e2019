/*
 * Reports which card-migration consent popups were shown, preferring an in-memory cache over the
 * consents API, and sends consent answers. Successful fetches fill the shared memory source, and
 * completed consent calls mark pages in it.
 */
package com.norsania.data.repositories

import com.norsania.data.datasources.api.contracts.ConsentsApiDataSourceContract
import com.norsania.data.datasources.memory.contracts.ConsentsMemoryDataSourceContract
import com.norsania.domain.cardsmigration.models.CardsMigrationShown
import com.norsania.domain.repositories.CardsMigrationRepositoryContract

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class CardsMigrationRepository @Inject constructor(
    private val datasource: ConsentsApiDataSourceContract,
    private val memoryDataSource: ConsentsMemoryDataSourceContract
) : CardsMigrationRepositoryContract {

    /**
     * A cached value is returned without any network call; only a null cache queries the API for
     * this member.
     */
    override fun getCardsMigrationShownData(
        member: Long
    ): Single<CardsMigrationShown> =
        memoryDataSource.getShownPopupAgreements()
            ?.let { Single.just(it) }
            ?: datasource.getShownPopupAgreements(member)
                .doOnSuccess {
                    memoryDataSource.storeConsentData(it)
                    memoryDataSource.getShownPopupAgreements()
                }

    override fun createAgreementsConsent(
        member: Long,
        page: String,
        agreed: Int
    ): Completable =
        datasource.createAgreementsConsent(
            member,
            page,
            agreed
        ).doOnComplete {
            // Runs only after the API call completes: a nonzero answer, e.g. 1, marks every page
            // shown, while 0 marks only this page.
            if (agreed != 0) {
                memoryDataSource.markAllAsShown()
            } else {
                memoryDataSource.markPageAsShown(page)
            }
        }
}
