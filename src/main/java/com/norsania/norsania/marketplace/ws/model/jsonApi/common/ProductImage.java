/*
 * Product image reference whose natural order follows sortOrder.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.common;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class ProductImage implements Serializable, Comparable<ProductImage> {

    @Json(name = "id")
    private String id;

    @Json(name = "sortOrder")
    private int sortOrder;

    /**
     * Boxed Boolean, so a missing isPrimary key gives null, not false.
     */
    @Json(name = "isPrimary")
    private Boolean isPrimary;

    public String getId() {
        return id;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public Boolean getPrimary() {
        return isPrimary;
    }


    /**
     * Sorts ascending by sortOrder: 2 compared against 5 gives -3, so the first image sorts
     * earlier.
     */
    @Override
    public int compareTo(ProductImage productImage) {
        return this.getSortOrder() - productImage.getSortOrder();
    }
}
