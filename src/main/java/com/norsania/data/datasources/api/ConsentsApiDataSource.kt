/*
 * Calls the consents endpoints through a Retrofit service built from the FrontCommon client.
 * Popup-agreement responses are mapped into the domain CardsMigrationShown model. Consent creation
 * is returned as a Completable that carries no response body.
 */
package com.norsania.data.datasources.api

import com.norsania.data.datasources.api.client.ApiClient
import com.norsania.data.datasources.api.contracts.ConsentsApiDataSourceContract
import com.norsania.data.datasources.api.mappers.consents.GetShownPopupAgreementsMapper
import com.norsania.data.datasources.api.services.ConsentsApiService
import com.norsania.domain.cardsmigration.models.CardsMigrationShown
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class ConsentsApiDataSource @Inject constructor(
    @Named("FrontCommon") apiClient: ApiClient,
    private val getShownPopupAgreementsMapper: GetShownPopupAgreementsMapper
) : ConsentsApiDataSourceContract {

    /**
     * Built once per instance from the injected client's Retrofit, and left public so callers can
     * reach the raw service.
     */
    val service: ConsentsApiService = apiClient.retrofit.create(ConsentsApiService::class.java)

    override fun getShownPopupAgreements(member: Long): Single<CardsMigrationShown> =
        service.getShownPopupAgreements(member).map(getShownPopupAgreementsMapper::map)

    /**
     * The service takes the member id and the agreed flag as strings, so both are converted here;
     * for example, member 42 and agreed 1 are sent as "42" and "1".
     */
    override fun createAgreementsConsent(member: Long, page: String, agreed: Int): Completable =
        service.createAgreementsConsent(
            member.toString(),
            page,
            agreed.toString())
}
