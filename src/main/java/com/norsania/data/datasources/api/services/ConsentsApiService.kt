/*
 * Retrofit declarations for consent calls: a POST records a member's answer for a page, and a GET
 * reads which popup agreements that member has been shown. Both return RxJava types, so no request
 * goes out until a caller subscribes.
 */
package com.norsania.data.datasources.api.services

import com.norsania.data.datasources.api.models.consents.GetShownPopupAgreementsApiModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsentsApiService {

    /**
     * All three values travel as path segments, so agreed is sent as text rather than as a
     * boolean.
     */
    @POST(CREATE_AGREEMENTS_CONSENT_ENDPOINT)
    fun createAgreementsConsent(@Path("member") member: String,
                                @Path("page") page: String,
                                @Path("agreed") agreed: String): Completable

    @GET(GET_SHOWN_POPUP_AGREEMENTS_ENDPOINT)
    fun getShownPopupAgreements(@Path("member") member: Long): Single<GetShownPopupAgreementsApiModel>

    companion object {
        private const val GET_SHOWN_POPUP_AGREEMENTS_ENDPOINT = "/consents/shownPopupAgreements/member/{member}"
        private const val CREATE_AGREEMENTS_CONSENT_ENDPOINT = "/consents/createAgreementsConsent/member/{member}/page/{page}/agreed/{agreed}"
    }
}
