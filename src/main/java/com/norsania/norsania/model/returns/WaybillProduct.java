package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;

/**
 * One product line of a return's waybill; description and unit price arrive as HTML, the
 * image as a path under the domain's url.
 */
public class WaybillProduct {

    @SerializedName("wayline_quantity")
    public String waylineQuantity;

    @SerializedName("wayline_description")
    public String waylineDescription;

    @SerializedName("wayline_unit_price")
    public String waylineUnitPrice;

    @SerializedName("wayline_product_image")
    public String waylineProductImage;
}
