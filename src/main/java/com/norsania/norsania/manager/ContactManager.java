/*
 * Sends a contact question, built from name, email, subject and message, to the account API. The
 * result is exposed as an observable that subscribes on the IO scheduler.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ContactManager {
    public static final String TAG = "ContactManager";
    @Inject
    MyAccountApi mMyAccountApi;

    @Inject
    public ContactManager(AppComponent appComponent) {
        // ContactManager_Factory assigns mMyAccountApi itself after this constructor returns, so
        // its value wins over anything set here.
        appComponent.inject(this);
    }

    public Observable<Void> sendQuestion(String name, String email, String subject, String message) {
        return mMyAccountApi.sendQuestion(name, email, subject, message)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(Observable::just);
    }
}
