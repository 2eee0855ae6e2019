/*
 * Fetches the account's orders through the injected API on the io scheduler and passes the
 * response through the NetworkUtils error and code-check operators. It then stores the result in
 * the shared OrdersData instance and emits the adapter-ready list built from that instance.
 */
package com.norsania.norsania.manager.myaccount;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.myaccount.orders.OrdersData;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OrdersManager {
    private static final String TAG = OrdersManager.class.getSimpleName();

    @Inject
    MyAccountApi mMyAccountApi;

    public OrdersManager(AppComponent component){
        // Injection must run here, before getOrders, or mMyAccountApi is still null when the chain
        // is built.
        component.inject(this);
    }

    public Observable<List<Object>> getOrders(){

        return mMyAccountApi.getOrdersData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(model -> {
                    L.LOGD(TAG, " data " + model.getOrders());

                    // Each successful response overwrites the shared OrdersData, so the list
                    // emitted next comes from the newest response.
                    OrdersData.Instance.setOrders(model);

                    return Observable.just(OrdersData.Instance.getAdapterOrders());
                });

    }


}
