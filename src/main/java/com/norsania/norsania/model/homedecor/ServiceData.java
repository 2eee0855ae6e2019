package com.norsania.norsania.model.homedecor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An additional (home decor) service: its code names a ServicesData.IconsType, packages lists the
 * packages it belongs to, byOrder tells whether it is optional, products the products it applies to.
 */
public class ServiceData {

    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("pvp")
    private String pvp;

    @SerializedName("byOrder")
    private String byOrder;

    @SerializedName("_package")
    private List<String> packages;

    @SerializedName("_product")
    private List<Long> products;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPvp() {
        return pvp;
    }

    public String getByOrder() {
        return byOrder;
    }

    public List<String> getPackages() {
        return packages;
    }

    public List<Long> getProducts() {
        return products;
    }
}
