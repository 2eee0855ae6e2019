/*
 * Holds a category's key, name, visibility flag and item list. It is built either from given
 * values or from a JSONObject whose item array sits under a key the caller chooses.
 */
package com.norsania.norsania.model.products;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Categories available in mobile wiki.
 */
public class ProductsCategory {

	private int pk;
	private String name;
	private boolean visible;
	private List<ProductsCategoryItem> items;

	public ProductsCategory(int pk, String name, boolean visible, List<ProductsCategoryItem> items) {
		// This empty list is replaced at once by the items argument, so the field holds whatever
		// the caller passed, null included.
		this.items = new ArrayList<>();
		this.pk = pk;
		this.name = name;
		this.visible = visible;
		this.items = items;
	}

	@Deprecated
	public ProductsCategory(JSONObject jsonObject, String key) {
		this.items = new ArrayList<>();
		Gson gson = new GsonBuilder().create();
		pk = jsonObject.optInt("PK");
		name = jsonObject.optString("name");
		visible = jsonObject.optBoolean("visible");
		// The JSON must hold an array under key, because optJSONArray gives null otherwise and the
		// loop then calls length on it.
		JSONArray itemJsonArray = jsonObject.optJSONArray(key);
		for (int i = 0; i < itemJsonArray.length(); i++) {
			// Each element is turned back into a string and parsed by Gson, so
			// ProductsCategoryItem's SerializedName keys such as item_PK apply.
			items.add(gson.fromJson(itemJsonArray.optJSONObject(i).toString(), ProductsCategoryItem.class));
		}
	}

	public int getPK() {
		return pk;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getVisible() {
		return visible;
	}

	public List<ProductsCategoryItem> getItems() {
		return Utils.emptyIfNull(items);
	}
}
