package com.norsania.norsania.model.homedecor;

import com.google.gson.annotations.SerializedName;

/**
 * Package entry whose natural ordering is its "ordain" value, ascending.
 */
public class PackageData implements Comparable<PackageData>{

    @SerializedName("id")
    private String id;

    @SerializedName("ordain")
    private int ordain;

    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Subtracts the two ordain values, so for example 3 against 5 gives -2 and the first package
     * sorts earlier.
     */
    @Override
    public int compareTo(PackageData packageData) {
        return this.ordain-packageData.ordain;
    }
}
