package com.norsania.norsania.model.category;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the catalog's category list: its id, the name shown and the banner image above it.
 */
public class CatalogCategory {

    @SerializedName("catcategory_PK")
    private int id;

    @SerializedName("catcategory_name")
    private String name;

    @SerializedName("catcategory_banner_image")
    private String bannerImage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBannerImage() {
        return bannerImage;
    }
}
