/*
 * Gson bean for campaign details shown with an order. It holds the product types, the web and info
 * condition texts, an adult flag and an end date string, each with a getter and a setter.
 */
package com.norsania.norsania.model.basket.orderdetail;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductTypesData;

public class OrderCampaignDataBean {

    @SerializedName("campaign_product_types")
    private CommonOrderProductTypesData productTypes;

    @SerializedName("campaign_webconditions")
    private String webconditions;

    @SerializedName("campaign_infoconditions")
    private String infoconditions;

    /**
     * A boxed Integer, so a missing or null campaign_adult stays null instead of becoming 0.
     * Callers that unbox it must check for null first.
     */
    @SerializedName("campaign_adult")
    private Integer adult;

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @SerializedName("campaign_enddate")
    private String enddate;

    public CommonOrderProductTypesData getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(CommonOrderProductTypesData productTypes) {
        this.productTypes = productTypes;
    }

    public String getWebconditions() {
        return webconditions;
    }

    public void setWebconditions(String webconditions) {
        this.webconditions = webconditions;
    }

    public String getInfoconditions() {
        return infoconditions;
    }

    public void setInfoconditions(String infoconditions) {
        this.infoconditions = infoconditions;
    }

    public Integer getAdult() {
        return adult;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
}
