package com.norsania.norsania.marketplace.model.product;

import com.norsania.norsania.marketplace.ws.model.jsonApi.common.ProductImage;

import java.util.List;

/**
 * This interface is for objects that contains and can be read as a product.
 */
public interface ProductInterface {

    /**
     * The price depends on the currency code passed in, so each currency can give a different
     * value.
     */
    int getPrice(String currency);
    int getOldPrice();
    String getTitle();
    Color getColor();
    List<ProductImage> getImages();

}
