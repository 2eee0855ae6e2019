/*
 * Models one item of a category, read by Gson from keys such as item_PK and item_quantity. It
 * exposes the key, name, quantity and enabled flag through getters only.
 */
package com.norsania.norsania.model.products;

import com.google.gson.annotations.SerializedName;

/**
 * Item model in categories available in mobile wiki.
 */
public class ProductsCategoryItem {

	@SerializedName("item_PK")
    private int pk;

	@SerializedName("item_name")
    private String name;

	@SerializedName("item_quantity")
    private int quantity;

	@SerializedName("item_enabled")
	private boolean enabled;

	public int getPK() {
		return pk;
	}

	public int getQuantity() {
		return quantity;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public String getName() {
		return name;
	}
	
	
	
}
