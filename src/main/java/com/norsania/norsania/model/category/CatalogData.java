/*
 * Gson-mapped catalog whose getter returns the parsed list as is, so it is null when "categories"
 * is absent.
 */
package com.norsania.norsania.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogData {

    @SerializedName("categories")
    private List<CatalogCategory> categories;

    public List<CatalogCategory> getCategories() {
        return categories;
    }
}
