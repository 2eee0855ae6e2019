/*
 * Product attributes of a basket item: title, MSRP price, SKU, images and attribute list, each
 * read by Moshi from the key named on its field.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.norsania.norsania.marketplace.ws.model.jsonApi.common.ProductImage;
import com.norsania.norsania.marketplace.ws.model.jsonApi.siblings.ProductAttribute;
import com.squareup.moshi.Json;

import java.util.List;

public class AttributesSimpleProductBasket {

    @Json(name = "productTitle")
    private String productTitle;

    /**
     * The JSON key MSRP is read into oldPrice as an int, so a missing key yields 0 rather than
     * null.
     */
    @Json(name = "MSRP")
    private int oldPrice;

    /**
     * Both lists stay null when their key is absent, so callers must check before iterating.
     */
    @Json(name = "productImages")
    private List<ProductImage> productImages;

    @Json(name = "productAttributes")
    private List<ProductAttribute> productAttributes;

    @Json(name = "SKU")
    private String productSKUId;

    public String getProductTitle() {
        return productTitle;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public List<ProductAttribute> getProductAttributes() {
        return productAttributes;
    }

    public String getProductSKUId() {
        return productSKUId;
    }
}
