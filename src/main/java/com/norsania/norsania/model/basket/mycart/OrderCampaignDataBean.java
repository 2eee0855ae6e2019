/*
 * Gson bean for one campaign inside the cart. It holds the PK, the name, the estimated ship dates
 * and end date as raw strings, the campaign's products, and a product type that callers may
 * replace through setType.
 */
package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.campaign.OrderProductType;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;

import java.util.ArrayList;
import java.util.List;

public class OrderCampaignDataBean {

    @SerializedName("campaign_PK")
    private int PK;

    @SerializedName("campaign_name")
    private String name;

    @SerializedName("estimated_shipdate")
    private String estimatedShipdate;

    @SerializedName("estimated_maxshipdate")
    private String estimatedMaxshipdate;

    @SerializedName("campaign_products")
    private List<CommonOrderProductData> products;

    @SerializedName("campaign_enddate")
    private String campaignEndate;

    /**
     * Not final and has a setter, so the type read from JSON can be overwritten after parsing.
     */
    @SerializedName("campaign_product_types")
    private OrderProductType type;

    public OrderProductType getType() {
        return type;
    }

    public void setType(OrderProductType type) {
        this.type = type;
    }

    public int getPK() {
        return PK;
    }

    public String getName() {
        return name;
    }

    public String getEstimatedShipDate() {
        return estimatedShipdate;
    }

    public String getEstimatedMaxShipDate() {
        return estimatedMaxshipdate;
    }

    public List<CommonOrderProductData> getProducts() {
        // A null list yields a new empty list on each call, so items added to that result are not
        // kept on the bean.
        return products == null ? new ArrayList<CommonOrderProductData>() : products;
    }

    public String getCampaignEndate() {
        return campaignEndate;
    }
}
