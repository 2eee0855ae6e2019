/*
 * Gson-mapped wrapper that exposes the "order_product_types" object as a public field.
 */
package com.norsania.norsania.model.campaign;

import com.google.gson.annotations.SerializedName;

public class OrderData {

    @SerializedName("order_product_types")
    public OrderProductType orderProductType;
}
