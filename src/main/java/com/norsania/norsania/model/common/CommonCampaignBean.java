/*
 * Holds one campaign's settings as Gson reads them from JSON, with each field bound to its key by
 * @SerializedName, and exposes them through plain getter and setter pairs with no logic or
 * validation. Several getters carry a "Campaign" prefix that the field names lack, so
 * getCampaignLogo reads logo and getCampaignEnddate reads enddate. Renaming a field keeps the JSON
 * mapping intact as long as its annotation is unchanged.
 */
package com.norsania.norsania.model.common;

import com.google.gson.annotations.SerializedName;

public class CommonCampaignBean
{
    @SerializedName("campaign_logo")
    private String logo;

    /**
     * Kept as raw text, like campaign_adult and adult_campaign_accepted, so callers do any
     * comparison or parsing; no conversion happens in this class.
     */
    @SerializedName("campaign_combinable")
    private String combinable;

    /**
     * The end date is stored as the text received; no date parsing is done here.
     */
    @SerializedName("campaign_enddate")
    private String enddate;

    @SerializedName("adult_campaign_accepted")
    private String adultCampaignAccepted;

    /**
     * Boxed Integer and Boolean fields stay null when their key is absent from the JSON, so
     * callers must check for null before unboxing. Unlike a primitive, a boxed field lets callers
     * tell a missing key apart from zero or false.
     */
    @SerializedName("campaign_PK")
    private Integer campaignPK;

    @SerializedName("totallook_test")
    private Boolean totallookTest;

    @SerializedName("campaign_name")
    private String campaignName;

    @SerializedName("campaign_adult")
    private String campaignAdult;

    @SerializedName("services_campaign")
    private Boolean servicesCampaign;

    @SerializedName("campaign_max_products")
    private Integer maxProducts;

    /**
     * Returned exactly as deserialized, with no unit conversion applied.
     */
    @SerializedName("campaign_time_remaining")
    private Integer timeRemaining;

    @SerializedName("campaign_permanent_offer")
    private Integer permanentOffer;

    @SerializedName("show_adult_modal")
    private Boolean showAdultModal;

    public String getCampaignLogo()
    {
        return logo;
    }

    public void setCampaignLogo(String logo)
    {
        this.logo = logo;
    }

    public String getCampaignCombinable()
    {
        return combinable;
    }

    public void setCampaignCombinable(String combinable)
    {
        this.combinable = combinable;
    }

    public String getCampaignEnddate()
    {
        return enddate;
    }

    public void setCampaignEnddate(String enddate)
    {
        this.enddate = enddate;
    }

    public String getAdultCampaignAccepted()
    {
        return adultCampaignAccepted;
    }

    public void setAdultCampaignAccepted(String adultCampaignAccepted)
    {
        this.adultCampaignAccepted = adultCampaignAccepted;
    }

    public Integer getCampaignPK()
    {
        return campaignPK;
    }

    public void setCampaignPK(Integer campaignPK)
    {
        this.campaignPK = campaignPK;
    }

    public Boolean getTotallookTest()
    {
        return totallookTest;
    }

    public void setTotallookTest(Boolean totallookTest)
    {
        this.totallookTest = totallookTest;
    }

    public String getCampaignName()
    {
        return campaignName;
    }

    public void setCampaignName(String campaignName)
    {
        this.campaignName = campaignName;
    }

    public String getCampaignAdult()
    {
        return campaignAdult;
    }

    public void setCampaignAdult(String campaignAdult)
    {
        this.campaignAdult = campaignAdult;
    }

    public Boolean getServicesCampaign()
    {
        return servicesCampaign;
    }

    public void setServicesCampaign(Boolean servicesCampaign)
    {
        this.servicesCampaign = servicesCampaign;
    }

    public Integer getMaxProducts()
    {
        return maxProducts;
    }

    public void setMaxProducts(Integer maxProducts)
    {
        this.maxProducts = maxProducts;
    }

    public Integer getTimeRemaining()
    {
        return timeRemaining;
    }

    public void setTimeRemaining(Integer timeRemaining)
    {
        this.timeRemaining = timeRemaining;
    }

    public Integer getPermanentOffer()
    {
        return permanentOffer;
    }

    public void setPermanentOffer(Integer permanentOffer)
    {
        this.permanentOffer = permanentOffer;
    }

    public Boolean getShowAdultModal()
    {
        return showAdultModal;
    }

    public void setShowAdultModal(Boolean showAdultModal)
    {
        this.showAdultModal = showAdultModal;
    }
}
