package com.norsania.norsania.model.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.model.v2.product.ProductViewed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Most recently viewed products. The ordered key list holds the newest at index 0, and the map
 * holds the data for each key; both must always hold the same ids.
 */
public class ProductViewedCache {

    /**
     * Maximum size the cache is allowed to grow
     */
    public static final int MAX_NUM_PRODUCTS_VIEWED = 20;

    private static final String CACHE_ID_KEYS = "keys";
    private static final String CACHE_ID_VALUES = "values";

    /**
     * Whenever a user clicks on a product from any section of the app (lists, search, etc.), the product information (Product ID, Product Image URL,
     * and Campaign Name) should be stored in a local cache.
     * <p>
     * This collection can store up to a maximum of 20 products.  It will follow a LIFO (Last-in, first-out) system, so if a new
     * product is added and the maximum number was achieved, the oldest product will be removed.
     * <p>
     * It must be persistent between sessions, so saved in the app preferences
     */
    private static List<Long> sProductsKeysOrdered = new ArrayList<>();
    private static HashMap<Long, ProductViewed> sProductsValues = new HashMap<>();

    /**
     * Adds a product to the list of products viewed
     * @param productBean Product to be added
     * @param campaign Campaign of the product to be added
     * @param imagePath Url path of the image of the product
     *                  viewed and added to the cache
     *                  Otherwise, if it already is in the cache, this refreshes the product
     *                  to be the first in the list
     */
    public static boolean addItem(ProductBean productBean, CampaignBean campaign, String imagePath) {
        ProductViewed productViewed = new ProductViewed.Builder()
                .setCampaign(campaign)
                .setProduct(productBean)
                .setImagePath(imagePath)
                .build();
        return addItem(productViewed);
    }

    /**
     * Adds a product to the list of products viewed
     *
     * @param productViewed Product viewed and added to the cache
     *                      If the product is not valid (see isProductViewedValid()), it will not
     *                      be added to the list.
     *                      Otherwise, if it already is in the cache, this refreshes the product
     *                      to be the first in the list
     */
    public synchronized static boolean addItem(ProductViewed productViewed) {
        boolean result = false;

        //If the element is not valid, we don't add it and exit the method
        if (!isProductViewedValid(productViewed)) return false;

        if (!hasElements()) {
            //If there are not elements in the cache, we add the new one
            cacheItem(productViewed);
            result = true;
        } else {
            //If there are products in the cache comprobe if the new product is the first in the list
            int posProductInList = sProductsKeysOrdered.indexOf(productViewed.getIdProduct());
            // Already at the front, so nothing needs to move. Index 0 alone is enough to know it
            // is cached.
            if (posProductInList == 0) {
                sProductsValues.put(productViewed.getIdProduct(), productViewed);
                result = true;
            } else {
                //If the product is already in the cache but in a different position, remove the
                //old position and include it in the first
                if (sProductsValues.containsKey(productViewed.getIdProduct())) {
                    Long product = productViewed.getIdProduct();
                    // A Long is passed so remove(Object) is chosen, not remove(int index). The
                    // value in the map is replaced by the new data.
                    sProductsKeysOrdered.remove(product);
                    sProductsKeysOrdered.add(0, productViewed.getIdProduct());
                    sProductsValues.put(product, productViewed);
                    result = true;
                } else {
                    //If the product is not in the list, add it, removing the oldest product if it reaches its max.
                    //If the oldest product can't be removed, the new one is not added
                    if (sProductsKeysOrdered.size() >= MAX_NUM_PRODUCTS_VIEWED && !removeOldest()) return false;
                    cacheItem(productViewed);
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Stores the item in the cache
     * @param productViewed Product viewed and added to the cache
     */
    private static void cacheItem(ProductViewed productViewed) {
        sProductsKeysOrdered.add(0, productViewed.getIdProduct());
        sProductsValues.put(productViewed.getIdProduct(), productViewed);
    }

    /**
     * Checks if all the required data is stored in the product
     * @param productViewed Product viewed to check
     * @return true if the objects has all the data needed.
     * false otherwise
     */
    public static boolean isProductViewedValid(ProductViewed productViewed) {
        if (productViewed == null
                || productViewed.mProductBean == null
                || productViewed.mCampaignBean == null) {
            return false;
        }

        if (!isCampaignValid(productViewed.mCampaignBean)) return false;
        if (!isProductValid(productViewed.mProductBean)) return false;

        return true;
    }

    /**
     * Checks if the product has all the data needed to be stored in the cache
     * @param mProduct Product to check
     * @return true if all the data needed is in the bean
     */
    private static boolean isProductValid(ProductBean mProduct) {
        if (mProduct.getId() <= 0) return false;
        if (mProduct.getName() == null || StringsKt.isBlank(mProduct.getName())) return false;
        if (mProduct.getPvp() == null || StringsKt.isBlank(mProduct.getPvp())) return false;
        if (mProduct.getPvs() == null || StringsKt.isBlank(mProduct.getPvs())) return false;
        // getImage() is assumed non-null; a null here would throw rather than return false.
        if (mProduct.getImage().isEmpty()) return false;
        return true;
    }

    /**
     * Checks if the Campaign has all the data needed to be stored in the cache
     * @param mCampaign Campaign to check
     * @return true if all the data needed is in the bean
     */
    private static boolean isCampaignValid(CampaignBean mCampaign) {
        if (mCampaign.getEndDate() == null || StringsKt.isBlank(mCampaign.getEndDate())) return false;
        if (mCampaign.getName() == null || StringsKt.isBlank(mCampaign.getName())) return false;
        return true;
    }

    /**
     * Removes the products out of date (campaign ended) from the cache
     * @return true if any expired product has been removed from the cache, otherwise false
     */
    public static boolean removeOutOfDate(){
        Collection<Long> removedKeys = new ArrayList<>();

        // Ids are collected and removed after the loop, because removing from the list while
        // iterating it would throw.
        for ( Long idProduct : sProductsKeysOrdered ) {

            ProductViewed productViewed = sProductsValues.get(idProduct);
            if (productViewed == null || !productViewed.isStillValid()){
                removedKeys.add(idProduct);
                sProductsValues.remove(idProduct);
            }
        }

        sProductsKeysOrdered.removeAll(removedKeys);

        return removedKeys.size() > 0;
    }

    /**
     * Removes the oldest product viewed in the cache
     * @return true If the oldest product has been removed from the cache, otherwise false (if the list is empty)
     */
    public static boolean removeOldest() {
        if (sProductsKeysOrdered.size() <= 0) return false;

        int sizeLast = sProductsKeysOrdered.size() - 1;
        // Calling remove with an int index removes the last position, the oldest entry. It returns
        // false if the key had no value in the map.
        Long oldestElement = sProductsKeysOrdered.remove(sizeLast);
        ProductViewed productViewed = sProductsValues.remove(oldestElement);

        return productViewed != null;
    }

    /**
     * Removes the product in the cache with an id matching the one in this bean
     * @param productId the product id
     * @return true if the product id has been removed, false otherwise (e.g. product was not found)
     */
    public static boolean removeProduct(Long productId) {
        if (sProductsKeysOrdered.contains(productId)) {
            // The Long overload removes by value; an int argument would remove by index instead.
            sProductsKeysOrdered.remove(productId);
            sProductsValues.remove(productId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return the number of items in the cache
     */
    public static int size() {
        return sProductsKeysOrdered.size();
    }

    /**
     * Checks if the cache has items
     * @return boolean
     */
    public static boolean hasElements() {
        return !sProductsKeysOrdered.isEmpty();
    }

    /**
     * Clears the cache
     */
    public static void clear() {
        sProductsKeysOrdered.clear();
        sProductsValues.clear();
    }

    /**
     * Clears the cache stored in the preference store
     * @param context   The context where this function is being called
     */
    public static void clearCached(Context context) {
        NorsaniaPreferences.setString(context, "PREFERENCE_PRODUCTS_VIEWED_CACHED", "");
    }

    /**
     * Stores the values of ProductViewedCache to the preferences store.
     *
     * @param context   The context where this function is being called
     */
    public static void cache(Context context) {
        NorsaniaPreferences.setString(context, "PREFERENCE_PRODUCTS_VIEWED_CACHED", convertCacheToJSON());
    }

    /**
     * Loads the values of ProductViewedCache from the preferences store.
     *
     * @param context   The context where this function is being called
     */
    public static void restoreValidCached(Context context) {
        convertJSONToCache(NorsaniaPreferences.getString(context, "PREFERENCE_PRODUCTS_VIEWED_CACHED"));
        // Expired or orphaned entries are dropped right after loading, so callers see only valid
        // products.
        removeOutOfDate();
    }

    /**
     * Loads the values of ProductViewedCache into a JSON string
     *
     * @return A serialization of sProductsKeysOrdered and sProductsValues
     */
    protected static String convertCacheToJSON() {
        if (!hasElements()) {
            return "";
        }

        Gson gson = new Gson();
        String keysSerialized = gson.toJson(sProductsKeysOrdered);
        String valuesSerialized = gson.toJson(sProductsValues);

        JsonObject json = new JsonObject();
        // Each part is stored as a nested JSON string, not as an object, so reading must use
        // getAsString and then a second parse.
        json.addProperty(CACHE_ID_KEYS, keysSerialized);
        json.addProperty(CACHE_ID_VALUES, valuesSerialized);

        return json.toString();
    }

    /**
     * Converts a string json with all the values of the cache
     * Method called when loading the values of ProductViewedCache from disk
     *
     * @param jsonString    The string json returned when Cache was loaded from the preferences
     */
    protected static void convertJSONToCache(String jsonString) {
        if (jsonString != null && !StringsKt.isBlank(jsonString)) {
            // Expects both "keys" and "values" to be present; if either is missing, get returns
            // null and getAsString throws.
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(jsonString);

            String keysSerialized = jsonObject.get(CACHE_ID_KEYS).getAsString();
            String valuesSerialized = jsonObject.get(CACHE_ID_VALUES).getAsString();

            Gson gson = new Gson();
            // Replaces both collections wholesale; this does not merge with entries already in
            // memory.
            sProductsKeysOrdered = gson.fromJson(keysSerialized, new TypeToken<ArrayList<Long>>() {
            }.getType());
            sProductsValues = gson.fromJson(valuesSerialized, new TypeToken<HashMap<Long, ProductViewed>>() {
            }.getType());
        }
    }

    /**
     * Returns products in newest-first order; an id with no map entry yields a null element.
     */
    public static List<ProductViewed> getData(){
        if( !hasElements() ) return new ArrayList<>();

        List<ProductViewed> products = new ArrayList<>();
        for( Long idProduct :  ProductViewedCache.sProductsKeysOrdered ){
            products.add(ProductViewedCache.sProductsValues.get(idProduct));
        }

        return products;

    }

}
