/*
 * Attribute block of an included resource: quantities, title, default flag, model and a logo URL
 * taken from the logoUrl key.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.squareup.moshi.Json;

public class IncludedAttributes {

    /**
     * quantity, quantityUC and isDefault are primitives, so they read as 0 or false when their
     * keys are missing.
     */
    @Json(name = "quantity")
    private int quantity;

    @Json(name = "quantityUC")
    private int quantityUC;

    @Json(name = "title")
    private String title;

    @Json(name = "isDefault")
    private boolean isDefault;

    @Json(name = "model")
    private String model;

    @Json(name = "logoUrl")
    private String url;

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityUC() {
        return quantityUC;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getModel() {
        return model;
    }

    public String getUrl() {
        return url;
    }
}
