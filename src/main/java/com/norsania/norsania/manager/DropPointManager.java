/*
 * Fetches delivery addresses and drop points and records the chosen delivery option, all through
 * mDropPointApi as RxJava Observables subscribed on the io scheduler. Every response passes
 * through NetworkUtils.parseHttpErrors and checkValidData before use. refreshAddresses and
 * setChangedUserDeliveryAddressDropPoint write their results into the shared BasketData singleton.
 * Both setSelected methods read the basket summary id from BasketData, so a summary must already
 * be stored there, for instance by an earlier refreshAddresses, before either is called.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.droppoint.DeliveryAddresses;
import com.norsania.norsania.model.droppoint.DeliveryMethodBean;
import com.norsania.norsania.model.droppoint.PointAddressBean;
import com.norsania.norsania.model.droppoint.SetDelivery;
import com.norsania.norsania.model.droppoint.ZipCode;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.DropPointInterceptorApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DropPointManager {

    /**
     * Null until the constructor runs component.inject; every network method depends on it.
     */
    @Inject
    DropPointInterceptorApi mDropPointApi;

    public DropPointManager(AppComponent component){
        component.inject(this);

    }

    public Observable<Map<String,List<Address>>> refreshAddresses()
    {
        return getDeliveryAddressesFromNetwork();
    }

    /**
     * Makes two chained requests: the postal-code autocomplete, then a delivery point search at
     * the coordinates of one matching zip code. The caller receives the addresses of those points.
     */
    public Observable<List<PointAddressBean>> getAddressFromAutoCompleteCP (String currentCP){
        return mDropPointApi.autoCompleteCP(currentCP)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(autoComplete -> {
                    // Only one zipCodeMap entry is used, whichever key the key set's iterator
                    // yields first. An empty map makes next() throw inside flatMap, which RxJava
                    // delivers as onError.
                    Set<Integer> zipSet = autoComplete.zipCodeMap.keySet();
                    ZipCode zipCode = autoComplete.zipCodeMap.get(zipSet.iterator().next());
                    // The inner request runs on the io thread set by the outer subscribeOn and
                    // gets the same error parsing and validity check.
                    return mDropPointApi.getDeliveryPoints(zipCode.getLatitude(),zipCode.getLongitude())
                            .compose(NetworkUtils.parseHttpErrors())
                            .flatMap(NetworkUtils.checkValidData())
                            .map(deliveryPoints -> deliveryPoints.getAddresses());
                });
    }

    public Observable<SetDelivery> setSelectedDeliveryDropPoint(String pointAddressId) {
        // The summary id is read when the method is called, not on subscription, so if BasketData
        // holds no summary yet this throws before any Observable is returned.
        Integer summaryId = BasketData.sharedInstance().getSummary().getId();
        // Sends the "DP" type with a point id and hands the SetDelivery result to the caller
        // unchanged, whereas the "MA" variant below stores its result in BasketData.
        return mDropPointApi.setSelectedDelivery(summaryId, "DP", pointAddressId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData());
    }

    /**
     * Selects one of the user's own addresses, then copies the returned summary and pricing into
     * BasketData. The Observable emits only null, so subscribers learn only of completion or
     * error.
     */
    public Observable<Void> setChangedUserDeliveryAddressDropPoint(String addressId)
    {
        Integer summaryId = BasketData.sharedInstance().getSummary().getId();
        return mDropPointApi.setSelectedDelivery(summaryId, "MA", addressId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(setDelivery -> {
                    // As with the zip codes, only the first key the iterator yields is used; an
                    // empty summaryMap surfaces as onError.
                    Integer deliverySummaryId =  setDelivery.summaryMap.keySet().iterator().next();
                    BasketData.sharedInstance().setSummary(setDelivery.summaryMap.get(deliverySummaryId));
                    BasketData.sharedInstance().setPricingMap(setDelivery.pricingMap);

                    return Observable.just(null);

                });
    }

    /**
     * Stores the address, delivery-method, pricing and summary data in BasketData as a side
     * effect, then emits the addresses grouped by delivery method.
     */
    private Observable<Map<String,List<Address>>> getDeliveryAddressesFromNetwork () {

        return mDropPointApi.getDeliveryAddresses()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(deliveryAddresses -> {
                    BasketData data = BasketData.sharedInstance();
                    data.setDeliveryAddresses(deliveryAddresses.getAddressMap());
                    data.setDeliveryMethodsMap(deliveryAddresses.getDeliveryMethodMap());
                    data.setPricingMap(deliveryAddresses.getPricingMap());
                    data.setSummary(deliveryAddresses.getSummary());

                    // BasketData is updated before the grouped map is emitted, so subscribers
                    // already see the new basket state.
                    return Observable.just(sortAddressesByDeliveryMethod(deliveryAddresses));
                });
    }

    /**
     * Builds a map from delivery method id to full Address objects by resolving each address id a
     * method lists against addressMap, keeping the method's order. Example: a method with id "m"
     * listing "a" and "b" gives "m" -> [addressMap.get("a"), addressMap.get("b")]. An id absent
     * from addressMap adds a null element, and a null method map yields an empty result.
     */
    private Map<String,List<Address>> sortAddressesByDeliveryMethod (DeliveryAddresses deliveryAddresses)
    {
        Map<String, List<Address>> addressesSorted = new HashMap<>();
        Map<String, Address> addressMap = deliveryAddresses.getAddressMap();
        Map<String,DeliveryMethodBean> deliveryMethodBeanMap = deliveryAddresses.getDeliveryMethodMap();

        if (deliveryMethodBeanMap !=  null){
            for (DeliveryMethodBean deliveryMethodBean : deliveryMethodBeanMap.values()) {
                List<Address> addressList  = new ArrayList<>();
                for (String addressId: deliveryMethodBean.getAddresses()) {
                    addressList.add(addressMap.get(addressId));
                }
                addressesSorted.put(deliveryMethodBean.getId(),addressList);
            }
        }

        return addressesSorted;
    }

    /**
     * Reads from BasketData only and makes no network call.
     */
    public Address getSelectedDeliveryAddress() {
        return BasketData.sharedInstance().getSelectedDeliveryAddress();
    }

}
