package com.norsania.norsania.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a product or of a size filter: the size label shown and the units in stock
 * (null when the payload leaves it out).
 */
public class CommonProductSizeBean {

    @SerializedName("prodf_websize")
    private String prodfWebsize;

    @SerializedName("prodf_availables")
    private Integer quantity;

    public String getProdfWebsize() {
        return prodfWebsize;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
