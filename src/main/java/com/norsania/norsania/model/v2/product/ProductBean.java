/*
 * A product as Gson reads it from JSON, with prices kept as strings and related records referred
 * to by lists of ids. The list getters pass through Utils.emptyIfNull. getCampaignID, getBrandPk
 * and getCategoryPk each reduce one of those lists to a single key, with a fallback value. Brand
 * and category objects are attached through setBrand and setCategory. Until they are set, isLuxury
 * is false, getBrandName is null and getCategoryName is empty.
 */
package com.norsania.norsania.model.v2.product;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class ProductBean {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("info")
    private String info;

    @SerializedName("pvp")
    private String pvp;

    @SerializedName("pvs")
    private String pvs;

    @SerializedName("pvsRaw")
    private String pvsRaw;

    @SerializedName("currency")
    private String currency;

    @SerializedName("electronicTaxLabel")
    private String electronicTaxLabel;

    @SerializedName("priceWithInstallments")
    private String priceWithInstallments;

    @SerializedName("_campaign")
    private List<Long> campaign;

    @SerializedName("_size")
    private List<String> size;

    @SerializedName("qty")
    private String qty;

    @SerializedName("_category")
    private List<String> categories;

    @SerializedName("_image")
    private List<String> image;

    @SerializedName("_model")
    private List<Long> model;

    @SerializedName("_service")
    private List<String> service;

    @SerializedName("_brand")
    private List<Integer> brand;

    /**
     * Starts true. ProductBean has an implicit no-argument constructor, so Gson runs this
     * initializer and the value survives when the key is missing.
     */
    @SerializedName("campaign_show_pvp")
    private boolean showPvp = true;

    @SerializedName("product_discount")
    private int productDiscount;

    private Brand mBrand;

    private CategoryBean category;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getInfo() {
        return info;
    }

    public String getPvp() {
        return pvp;
    }

    public String getPvs() {
        return pvs;
    }

    public String getPriceWithInstallments() {
        return priceWithInstallments;
    }

    public String getQty() {
        return qty;
    }

    public String getPvsRaw() {
        return pvsRaw;
    }

    public String getCurrency() {
        return currency;
    }

    public String getElectronicTaxLabel() {
        return electronicTaxLabel;
    }

    public List<Long> getCampaign() {
        return Utils.emptyIfNull(campaign);
    }

    public List<String> getSize() {
        return Utils.emptyIfNull(size);
    }

    public List<String> getCategory() {
        return Utils.emptyIfNull(categories);
    }

    public List<String> getImage() {
        return Utils.emptyIfNull(image);
    }

    public List<Long> getModel() {
        return Utils.emptyIfNull(model);
    }

    public List<String> getService() {
        return Utils.emptyIfNull(service);
    }

    /**
     * Takes the first campaign id, or 0 when the list is null or empty. For example, [42, 7] gives
     * 42.
     */
    public long getCampaignID() {
        if (campaign != null && campaign.size() > 0) {
            return campaign.get(0);
        } else {
            return 0;
        }
    }

    public int getBrandPk() {
        // Only a list with exactly one element counts. For example, [5] gives 5, while null, []
        // and [5, 9] all give -1.
        if (Utils.emptyIfNull(brand).size() == 1) {
            return brand.get(0);
        } else {
            return -1;
        }
    }

    public String getCategoryPk() {
        // Same rule as getBrandPk, with "" as the fallback. For example, ["12"] gives "12", while
        // two categories give "".
        if (Utils.emptyIfNull(categories).size() == 1) {
            return categories.get(0);
        } else {
            return "";
        }
    }

    public void setBrand(Brand brand) {
        mBrand = brand;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public boolean isLuxury() {
        // False while no brand has been attached.
        return mBrand != null && mBrand.isLuxury();
    }

    public String getBrandName() {
        return mBrand != null ? mBrand.getName() : null;
    }

    public String getCategoryName() {
        // Returns an empty string, not null, unlike getBrandName.
        return category != null ? category.getName() : "";
    }

    public CategoryBean getProductCategory() {
        return category;
    }

    public int getProductDiscount() {
        return productDiscount;
    }
}
