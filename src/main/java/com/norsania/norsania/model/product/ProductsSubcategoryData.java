/*
 * Models one node of a recursive subcategory tree, where each node holds its products and child
 * nodes of the same type.
 */
package com.norsania.norsania.model.product;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.CommonProductDataBean;

import java.util.ArrayList;
import java.util.List;

public class ProductsSubcategoryData {

	@SerializedName("subcategory_products")
    private List<CommonProductDataBean> subcategoryProducts;

	@SerializedName("subcategory_data")
    private List<ProductsSubcategoryData> subcategoryData;

	/**
	 * Both lists start empty, so a node built here reports empty lists rather than null when the
	 * JSON leaves those keys out.
	 */
	public ProductsSubcategoryData() {
        this.subcategoryProducts = new ArrayList<>();
        this.subcategoryData = new ArrayList<>();
    }

	public List<CommonProductDataBean> getSubcategoryProducts() {
		return subcategoryProducts;
	}

	public List<ProductsSubcategoryData> getSubcategoryData() {
		return subcategoryData;
	}
}
