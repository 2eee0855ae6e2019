package com.norsania.norsania.model.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.v2.product.ProductBasket;
import com.norsania.norsania.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasketCache {

    public static final String TAG = "BasketCache";

    private static HashMap<Integer, ProductBasket> sProductsCached = new HashMap<>();

    /**
     * To set the bakset data
     * @param data
     */
    public static void setBasket(MyCartSummaryData data){
        if(data == null) return;

        Context context = NorsaniaApplication.getContext();

        addProducts(data.getOrderCampaigns(), context);

    }

    /**
     * Add Products from basket data
     * @param orderCampaignData
     */
    private static void addProducts(List<OrderCampaignDataBean> orderCampaignData, Context context){
        if( orderCampaignData == null || orderCampaignData.isEmpty() ) return;

        // Runs on the computation scheduler, so callers return immediately and the cache fills
        // later, not before setBasket returns.
        Observable.just(orderCampaignData)
                .subscribeOn(Schedulers.computation())
                .flatMapIterable(arr -> arr)
                .map((orderCampaignDataBean) -> {
                    List<CommonOrderProductData> products = orderCampaignDataBean.getProducts();
                    for(CommonOrderProductData product : products){
                        ProductBasket productBasket = new ProductBasket.Builder()
                                .setCampaign(product.getOrdlineFKCampaignPK())
                                .setProductStock(product.getOrdlineFKStockpPK())
                                .setEndCampaign(orderCampaignDataBean.getCampaignEndate())
                                .setQuantity(product.getOrdlineQuantityOrdered())
                                .build();

                        // Keyed by stock PK, so a product appearing twice keeps only the last
                        // entry read. The static HashMap is written from a background thread
                        // while holding the map's lock.
                        synchronized (BasketCache.sProductsCached) {
                            BasketCache.sProductsCached.put(productBasket.getProductStockPK(), productBasket);
                        }

                    }
                    return orderCampaignDataBean;
                })
                .last()
                .subscribe((productBasket) -> {
                    BasketCache.cache(context);
                }, (throwable) -> {
                    L.LOGE(TAG, "error adding products from basket", throwable);
                    // On any failure, both memory and preferences are wiped so no partial basket
                    // is kept.
                    BasketCache.clear(context);
                });

    }

    /**
     * Checks if the cache has items
     * @return boolean
     */
    public static boolean hasItems() {
        return !sProductsCached.isEmpty();
    }

    /**
     * Gets the size of the items cached
     * @return in the number of products in cache
     */
    public static int sizeBasket() {
        return sProductsCached.size();
    }

    /**
     * Gets all valid produts in the cache
     */
    public static Observable<List<ProductBasket>> getProductsValid() {
        // The map is shared and live, so its values are copied under the map's lock. Only
        // products whose isStillValid holds are emitted, on the main thread.
        return Observable.just(sProductsCached)
                .subscribeOn(Schedulers.computation())
                .flatMapIterable((HashMap<Integer, ProductBasket> map) -> {
                    synchronized (map) {
                        return new ArrayList<ProductBasket>(map.values());
                    }
                })
                .filter((ProductBasket productBasket) -> productBasket.isStillValid())
                .toList()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears the cache and the preference store, if specified
     * @param context    (Optional) If a Context is passed, it also deletes the information
     *                   from the preferences store too.
     *                   Only use this method if you are loading the products from the server, to
     *                   make sure that you don't delete the products before when you exit the application
     */
    public static void clear(Context context) {
        synchronized (sProductsCached) {
            sProductsCached.clear();
        }

        // A null context clears only memory; the empty string written here makes restore yield an
        // empty map.
        if (context != null) NorsaniaPreferences.setString(context, "PREFERENCE_PRODUCTS_BASKET_CACHED", "");
    }

    /**
     * Stores the values of BasketCache to the preferences store.
     *
     * @param context   The context where this function is being called
     */
    private static void cache(Context context) {
        String json = BasketCache.convertCacheToJSON();
        L.LOGD(TAG, "Cache: " + json);
        NorsaniaPreferences.setString(context, "PREFERENCE_PRODUCTS_BASKET_CACHED", json);
    }

    /**
     * Loads the still valid products of BasketCache from the preferences store.
     *
     * @param context   The context where this function is being called
     */
    public static Observable<List<ProductBasket>> restoreValidCached(Context context) {
        // Keys come back as String, because Gson writes the Integer keys as JSON object names.
        return Observable.just(NorsaniaPreferences.getString(context, "PREFERENCE_PRODUCTS_BASKET_CACHED"))
                .subscribeOn(Schedulers.computation())
                .flatMap(BasketCache::convertJSONToMap)
                .map(BasketCache::removeOutOfDate)
                .flatMapIterable(map -> map.values())
                .toList();
    }

    /**
     * Loads the values of the cache into a JSON string
     *
     * @return A serialization of sProductsCached
     */
    private static String convertCacheToJSON() {
        if (!hasItems()) {
            // An empty cache is stored as an empty string, not "{}", and the reader treats blank
            // text as an empty map.
            return "";
        }

        synchronized (BasketCache.sProductsCached) {
            return new Gson().toJson(BasketCache.sProductsCached);
        }
    }

    /**
     * Converts a string json with all the values of the cache
     * Method called when loading the values of BasketCache from disk
     *
     * @param jsonString    The string json returned when Cache was loaded from the preferences
     */
    private static Observable<HashMap<String, ProductBasket>> convertJSONToMap(String jsonString) {
        return Observable.just(jsonString)
                .flatMap((s) -> {
                    if (jsonString != null && !StringsKt.isBlank(jsonString)) {
                        // The cast assumes the stored text is a JSON object; any other JSON
                        // throws, and the error reaches the subscriber.
                        JsonObject jsonObject = (JsonObject) new JsonParser().parse(jsonString);
                        HashMap<String, ProductBasket> tmp = new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, ProductBasket>>(){}.getType());
                        return Observable.just( tmp == null ? new HashMap<String, ProductBasket>() : tmp);
                    }
                    return Observable.just(new HashMap<String, ProductBasket>());
                }).subscribeOn(Schedulers.computation());
    }

    /**
     * Removes the products out of date (campaign ended) from the map
     * @return the same map without the products out of date
     */
    private static HashMap<String, ProductBasket> removeOutOfDate(HashMap<String, ProductBasket> mapProducts){
        Iterator<String> keys = mapProducts.keySet().iterator();
        while( keys.hasNext() ){
            ProductBasket productBasket = mapProducts.get(keys.next());
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the keys.
            if( productBasket == null || !productBasket.isStillValid() ) keys.remove();
        }
        return mapProducts;
    }


}
