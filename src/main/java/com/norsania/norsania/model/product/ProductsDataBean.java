/*
 * Groups the product filter, the category tree and the campaign data that Gson maps from one JSON
 * object. Each getter returns its field as read, so an absent key gives null.
 */
package com.norsania.norsania.model.product;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.CommonCampaignBean;
import com.norsania.norsania.model.common.ProductFilterData;

public class ProductsDataBean {

	@SerializedName("product_filter")
	private ProductFilterData filter;

	@SerializedName("category_data")
    private ProductsCategoryData categoryData;

	@SerializedName("campaign_data")
	private CommonCampaignBean campaignData;

	public ProductsCategoryData getCategoryData() {
		return categoryData;
	}

	public CommonCampaignBean getCampaignData() {
		return campaignData;
	}

	public ProductFilterData getFilter() {
		return filter;
	}

}
