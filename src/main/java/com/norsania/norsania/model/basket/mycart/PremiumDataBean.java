package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;

/**
 * The premium subscription offer of the cart summary: whether checkout shows it and may take
 * it, whether it is in the order, and its full price (HTML).
 */
public class PremiumDataBean {

    @SerializedName("checkout_enabled")
    private boolean checkoutEnabled;

    @SerializedName("checkout_visible")
    private boolean checkoutVisible;

    @SerializedName("checkout_product")
    private boolean checkoutProduct;

    @SerializedName("product_full_price")
    private String productFullPrice;

    public boolean getCheckoutEnabled() {
        return checkoutEnabled;
    }

    public boolean getCheckoutVisible() {
        return checkoutVisible;
    }

    public boolean getCheckoutProduct() {
        return checkoutProduct;
    }

    public String getProductFullPrice() {
        return productFullPrice;
    }
}
