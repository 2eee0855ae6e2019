/*
 * Top-level basket response holding a data array of basket items and an included array of related
 * resources.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.squareup.moshi.Json;

import java.util.List;

public class DataOfferDetail {

    @Json(name = "data")
    private List<ActiveBasketItem> productsData;

    @Json(name = "included")
    private List<IncludedType> included;


    /**
     * Returns only the first data item, or null when the array is missing or empty; later items
     * are never exposed.
     */
    public ActiveBasketItem getProductsData() {
        if(productsData != null && !productsData.isEmpty()){
            return productsData.get(0);
        }else {
            return null;
        }
    }

    public List<IncludedType> getIncluded() {
        return included;
    }

}
