/*
 * Describes one breadcrumb entry read from JSON, with a key, a label and a URL. Only the URL can
 * be changed afterwards, through setBreadUrl.
 */
package com.norsania.norsania.model.products;

import com.google.gson.annotations.SerializedName;

public class ProductBreadCrumbData {

	@SerializedName("bread_pk")
    private int breadPk;

	@SerializedName("bread_name")
    private String breadName;

	@SerializedName("bread_url")
    private String breadUrl;

	public int getBreadPk() {
		return breadPk;
	}

	public String getBreadName() {
		return breadName;
	}

	public String getBreadUrl() {
		return breadUrl;
	}

	public void setBreadUrl(String breadUrl) {
        this.breadUrl = breadUrl;
    }
}
