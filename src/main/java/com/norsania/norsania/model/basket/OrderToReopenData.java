/*
 * Describes one order that can be reopened, filled by Gson from JSON: its number and key, whether
 * it spans several campaigns, the delivery street and house details, and its campaigns. The
 * getters return fields as read, except the campaign list.
 */
package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class OrderToReopenData {

    @SerializedName("ordel_house_floor")
    private String ordelHouseFloor;
    @SerializedName("ordel_house_fraction")
    private String ordelHouseFraction;
    @SerializedName("ordel_street_name")
    private String ordelStreetName;
    @SerializedName("ordel_street_number")
    private String ordelStreetNumber;
    @SerializedName("ordel_street_number_type")
    private String ordelStreetNumberType;
    @SerializedName("order_campaigns")
    private List<OrderToReopenCampaignDataBean> orderCampaigns;
    /**
     * Gson leaves this false when order_multicampaign is absent from the JSON.
     */
    @SerializedName("order_multicampaign")
    private boolean orderMulticampaign;
    @SerializedName("order_number")
    private String orderNumber;
    /**
     * Gson leaves this 0 when order_PK is absent from the JSON.
     */
    @SerializedName("order_PK")
    private int orderPK;

    // getters
    public String getOrderNumber() { return this.orderNumber; }
    public int getOrderPK() { return this.orderPK; }
    public boolean isOrderMulticampaign() { return this.orderMulticampaign; }

    public String getOrdelHouseFloor() { return this.ordelHouseFloor; }
    public String getOrdelHouseFraction() { return this.ordelHouseFraction; }
    public String getOrdelStreetName() { return this.ordelStreetName; }
    public String getOrdelStreetNumber() { return this.ordelStreetNumber; }
    public String getOrdelStreetNumberType() { return this.ordelStreetNumberType; }

    /**
     * The raw field is null when the JSON has no order_campaigns key, so it is passed through
     * Utils.emptyIfNull before being returned.
     */
    public List<OrderToReopenCampaignDataBean> getOrderCampaigns() { return Utils.emptyIfNull(orderCampaigns); }
}
