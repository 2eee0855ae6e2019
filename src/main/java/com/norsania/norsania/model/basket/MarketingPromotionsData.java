/*
 * Carries one marketing promotion read from JSON, each field filled by Gson from the promotion_*
 * key in its annotation. Every value except the integer key stays a string.
 */
package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;

public class MarketingPromotionsData {

    @SerializedName("promotion_application") private String application;
    @SerializedName("promotion_premium") private String premium;
    @SerializedName("promotion_description") private String description;
    @SerializedName("promotion_discount") private String discount;
    @SerializedName("promotion_PK") private int pk;

    public int getPK() {
        return pk;
    }

    public String getApplication() {
        return application;
    }

    public String getPremium() {
        return premium;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }
}
