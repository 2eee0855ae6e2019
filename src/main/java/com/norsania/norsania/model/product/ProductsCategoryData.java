/*
 * Holds one category as read from JSON: its own key and name, its parent's key and name, and a
 * list of subcategory nodes. No setter or constructor is shown, so the fields are filled only by
 * deserialization.
 */
package com.norsania.norsania.model.product;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class ProductsCategoryData {

	@SerializedName("catcategory_PK")
    private int catCategoryPK;

	@SerializedName("category_PK")
	private int pk;

	@SerializedName("category_parent_PK")
	private int parentPK;

	@SerializedName("category_parent_name")
	private String parentName;

	@SerializedName("category_name")
	private String name;

	@SerializedName("subcategories_data")
    private List<ProductsSubcategoryData> subcategoriesData;

	public int getPK() {
		return pk;
	}

	public int getCatCategoryPK() {
		return catCategoryPK;
	}

	public int getParentPK() {
		return parentPK;
	}

	public String getName() {
		return name;
	}

	public String getParentName() {
		return parentName;
	}

	/**
	 * Passes the field through Utils.emptyIfNull instead of returning it raw. The raw field stays
	 * null when the JSON has no subcategories_data key.
	 */
	public List<ProductsSubcategoryData> getSubcategoriesData() {
		return Utils.emptyIfNull(subcategoriesData);
	}
}
