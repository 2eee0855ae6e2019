/*
 * Gson-mapped brand record holding a name and a luxury flag that arrives as an integer; only the
 * value 1 counts as luxury.
 */
package com.norsania.norsania.model.v2.product;

import com.google.gson.annotations.SerializedName;

public class Brand {

    @SerializedName("isLuxury")
    private int isLuxury;

    @SerializedName("name")
    private String name;

    public boolean isLuxury() {
        return isLuxury == 1;
    }

    public String getName() {
        return name;
    }

}
