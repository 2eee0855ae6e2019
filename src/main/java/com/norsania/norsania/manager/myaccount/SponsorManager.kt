/*
 * Fetches sponsor information for a code through the injected SponsorApi and returns it as an Rx
 * Observable. The API field is filled by the component's inject call in init, so it is ready
 * before getSponsoredInfo is called.
 */
package com.norsania.norsania.manager.myaccount

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.model.myaccount.SponsorBean
import com.norsania.norsania.ws.ResponseWS
import com.norsania.norsania.ws.retrofit.NetworkUtils
import com.norsania.norsania.ws.retrofit.api.SponsorApi
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class SponsorManager(appComponent: AppComponent) {

    @Inject lateinit var sponsorApi: SponsorApi

    init {
        appComponent.inject(this)
    }

    fun getSponsoredInfo(code: String): Observable<SponsorBean> {
        // The request runs on the IO scheduler and passes through NetworkUtils' HTTP error parsing
        // and data check, which take the ResponseWS wrapper in and emit the SponsorBean.
        return sponsorApi.getSponsoredInfo(code)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors<ResponseWS<SponsorBean>>())
                .flatMap(NetworkUtils.checkValidData<SponsorBean>())
    }
}
