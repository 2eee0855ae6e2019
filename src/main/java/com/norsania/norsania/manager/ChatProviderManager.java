/*
 * Queries chat availability through the injected ChatProviderApi. The call runs on the io
 * scheduler, maps HTTP failures and rejects responses that fail the code check. The API field is
 * filled by appComponent.inject in the constructor.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.myaccount.help.ChatAvailability;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.ChatProviderApi;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ChatProviderManager {

    public static final String TAG = ChatProviderManager.class.getSimpleName();

    @Inject
    ChatProviderApi chatProviderApi;

    @Inject
    public ChatProviderManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Deprecated
    public Observable<ChatAvailability> getAvailability() {
        // The final flatMap with Observable::just re-emits each validated item unchanged.
        return chatProviderApi.getChatAvailability()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes()).flatMap(Observable::just);
    }
}
