/*
 * Gson fills each field from the JSON key of the same name. Every measure is kept as text exactly
 * as sent; only the id is numeric, and it defaults to 0 when its key is missing.
 */
package com.norsania.norsania.model.v2.product;

import com.google.gson.annotations.SerializedName;

/**
 * The measures of the model who wears the product, from the "model" table of the product response.
 */
public class ModelBean {

    @SerializedName("id")
    private long id;

    @SerializedName("gender")
    private String gender;

    @SerializedName("size")
    private String size;

    /**
     * Height and the body measures carry no unit of their own here; any unit is whatever the text
     * holds.
     */
    @SerializedName("height")
    private String height;

    @SerializedName("bust")
    private String bust;

    @SerializedName("waist")
    private String waist;

    @SerializedName("hips")
    private String hips;

    public long getId() {
        return id;
    }

    public String getGender() {
        return gender;
    }

    public String getSize() {
        return size;
    }

    public String getHeight() {
        return height;
    }

    public String getBust() {
        return bust;
    }

    public String getWaist() {
        return waist;
    }

    public String getHips() {
        return hips;
    }
}
