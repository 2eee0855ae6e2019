/*
 * Wraps the top-level list of subcategories read from the categories key; ProductsDataLegacy
 * caches these trees per category PK.
 */
package com.norsania.norsania.model.products;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

/**
 * Root subcategory information.
 */
public class ProductsSubcategoryTree {

	@SerializedName("categories")
	private List<ProductsSubcategory> categories;

	public List<ProductsSubcategory> getCategories() {
		return Utils.emptyIfNull(categories);
	}
}
