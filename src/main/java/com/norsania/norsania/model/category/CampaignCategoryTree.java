/*
 * Gson-mapped wrapper for "categories_data"; the getter passes the list through Utils.emptyIfNull.
 */
package com.norsania.norsania.model.category;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class CampaignCategoryTree {

    @SerializedName("categories_data")
    private List<CategoriesData> categoriesData;

    public List<CategoriesData> getCategoriesData() {
        return Utils.emptyIfNull(categoriesData);
    }
}
