/*
 * Carries two lists of size beans read by Gson, one from campaign_sizes and one from sizes; each
 * list can be replaced through its setter.
 */
package com.norsania.norsania.model.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SizesFilterData
{
    @SerializedName("campaign_sizes")
    private List<CommonProductSizeBean> campaignSizes;

    @SerializedName("sizes")
    private List<CommonProductSizeBean> productsSizes;

    @SerializedName("filter_active")
    private String active;

    /**
     * Gson calls this no-argument constructor, so a response that omits either key leaves that
     * list empty instead of null, and callers can iterate without a null check.
     */
    public SizesFilterData()
    {
        campaignSizes = new ArrayList<>();
        productsSizes = new ArrayList<>();
    }

    public List<CommonProductSizeBean> getCampaignSizes()
    {
        return campaignSizes;
    }

    public void setCampaignSizes(List<CommonProductSizeBean> campaignSizes)
    {
        this.campaignSizes = campaignSizes;
    }

    public List<CommonProductSizeBean> getProductsSizes()
    {
        return productsSizes;
    }

    public void setProductsSizes(List<CommonProductSizeBean> productsSizes)
    {
        this.productsSizes = productsSizes;
    }
}
