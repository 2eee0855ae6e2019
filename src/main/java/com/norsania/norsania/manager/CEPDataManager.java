/*
 * Fetches states, cities and CEP records through the injected API, passing the constant "GET"
 * method argument on every call. Each call subscribes on the io scheduler and maps HTTP failures.
 * getStates, getCities and getCepList also validate the response, while getCepInfo emits the
 * payload without that check. getCepList also stores the returned list in CEPDataCache.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.myaccount.CEP.CEPData;
import com.norsania.norsania.model.myaccount.CEP.CEPDataCache;
import com.norsania.norsania.model.myaccount.CEP.CitiesData;
import com.norsania.norsania.model.myaccount.CEP.StatesData;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.CEPDataApi;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CEPDataManager {

    private static final String METHOD_GET = "GET";

    @Inject
    CEPDataApi mCepDataApi;

    /**
     * The API field is set by two routes: this constructor calls appComponent.inject, and
     * CEPDataManager_Factory assigns it again after construction.
     */
    @Inject
    public CEPDataManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public Observable<StatesData> getStates() {
        return mCepDataApi.getStates(METHOD_GET).subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData());
    }

    public Observable<CitiesData> getCities(String state) {
        return mCepDataApi.getCities(state, METHOD_GET).subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData());
    }

    public Observable<CEPData> getCepInfo(String cep) {
        return mCepDataApi.getCepInfo(cep, METHOD_GET).subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(cepData -> Observable.just(cepData.getData()));
    }

    public Observable<CEPData> getCepList(Map<String, String> options) {
        return mCepDataApi.getCepList(options, METHOD_GET).subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(data -> {
                    // The cache is updated only when validation has passed.
                    CEPDataCache.Instance.setCepList(data.getCepList());
                    return Observable.just(data);
                });
    }
}
