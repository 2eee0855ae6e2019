package com.norsania.norsania.model.products;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

/**
 * Bean for page_data structure through all the app.
 * It should have all information related to page_data structure
 */
public class ProductPageData {

	/**
	 * Gson model of page_data; the date fields are kept as raw strings, with no parsing.
	 */
	@SerializedName("title_category")
	private List<String> categoryTitles;

	@SerializedName("campaign_name")
	private String campaignName;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("businessType")
	private String businessType;

	/**
	 * Stays 0 when total_products is absent from the response.
	 */
	@SerializedName("total_products")
	private int totalProducts;

	@SerializedName("startDeliveryDate")
	private String startDeliveryDate;

	@SerializedName("finishDeliveryDate")
	private String finishDeliveryDate;


	public String getCampaignName() {
		return campaignName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getBusinessType() {
		return businessType;
	}

	public String getStartDeliveryDate() {
		return startDeliveryDate;
	}

	public void setStartDeliveryDate(String startDeliveryDate) {
		this.startDeliveryDate = startDeliveryDate;
	}

	public String getFinishDeliveryDate() {
		return finishDeliveryDate;
	}

	public void setFinishDeliveryDate(String finishDeliveryDate) {
		this.finishDeliveryDate = finishDeliveryDate;
	}

	public int getTotalProducts() {
		return totalProducts;
	}

	/**
	 * Set total products. Should be used only when we consume the blocking api
	 * @param totalProducts Total number of products
	 */
	@Deprecated
	public void setTotalProducts(int totalProducts) {
		this.totalProducts = totalProducts;
	}

	public List<String> getCategoryTitles() {
		return Utils.emptyIfNull(categoryTitles);
	}

	public boolean isSeltaRia() {
		// TextUtils.equals tolerates null, so a missing businessType gives false instead of
		// throwing.
		return TextUtils.equals(businessType, "FLASH_SALES");
	}
}
