/*
 * Supplies the street, number and address type option lists used in address forms, serving each
 * from the MyaccountData singleton when it already holds entries and otherwise fetching it through
 * the injected API. Each network path subscribes on the io scheduler, maps HTTP failures through
 * NetworkUtils.parseHttpErrors and rejects responses that fail the code check. It then stores a
 * non-null list back into MyaccountData so later calls skip the request. The API field is filled
 * by appComponent.inject in the constructor, so the manager must be constructed before any getter
 * is used.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.domain.PersonalDataOption;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.AddressInfoTypesApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AddressInfoTypesManager {

    @Inject
    AddressInfoTypesApi mAddressInfoTypesApi;

    public AddressInfoTypesManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * A cached non-empty list is emitted at once on the subscriber's thread. An empty cache
     * triggers the request, so if the server returns an empty list, that list is stored and every
     * later call requests again.
     */
    public Observable<List<PersonalDataOption>> getStreetTypes() {
        if (!MyaccountData.sharedInstance().getStreetTypes().isEmpty()) {
            return Observable.just(MyaccountData.sharedInstance().getStreetTypes());
        } else {
            return mAddressInfoTypesApi.getStreetTypes().subscribeOn(Schedulers.io())
                    .compose(NetworkUtils.parseHttpErrors())
                    .flatMap(NetworkUtils.checkValidDataByCodes())
                    .flatMap(data -> {
                        // A null list is not cached but is still emitted, so subscribers receive
                        // null in that case.
                        if (data.getStreetTypes() != null) {
                            MyaccountData.sharedInstance().setStreetTypes(data.getStreetTypes());
                        }
                        return Observable.just(data.getStreetTypes());
                    });
        }
    }

    public Observable<List<PersonalDataOption>> getNumberTypes() {
        // The cache is read once into a local, so the emptiness check and the emitted list are the
        // same reference.
        List<PersonalDataOption> numberTypes = MyaccountData.sharedInstance().getNumberTypes();
        if (!numberTypes.isEmpty()) {
            return Observable.just(numberTypes);
        } else {
            return mAddressInfoTypesApi.getNumberTypes().subscribeOn(Schedulers.io())
                    .compose(NetworkUtils.parseHttpErrors())
                    .flatMap(NetworkUtils.checkValidDataByCodes())
                    .flatMap(data -> {
                        if (data.getNumberTypes() != null) {
                            MyaccountData.sharedInstance().setNumberTypes(data.getNumberTypes());
                        }
                        return Observable.just(data.getNumberTypes());
                    });
        }
    }

    public Observable<List<PersonalDataOption>> getAddressTypes() {
        List<PersonalDataOption> addressTypes = MyaccountData.sharedInstance().getAddressTypes();
        if (!addressTypes.isEmpty()) {
            return Observable.just(addressTypes);
        } else {
            return mAddressInfoTypesApi.getAddressTypes().subscribeOn(Schedulers.io())
                    .compose(NetworkUtils.parseHttpErrors())
                    .flatMap(NetworkUtils.checkValidDataByCodes())
                    .flatMap(data -> {
                        if (data.getAddressTypes() != null) {
                            MyaccountData.sharedInstance().setAddressTypes(data.getAddressTypes());
                        }
                        return Observable.just(data.getAddressTypes());
                    });
        }
    }
}
