/*
 * Models the cart summary response. Gson fills the annotated fields, and the getters hand them out
 * with null lists turned into empty lists. Two fields are typed Object because their JSON shape
 * varies, and their getters turn the raw Gson maps into CommonOrderPricingData and
 * OrderInstallments on each call. The helper methods derive product id strings and find an
 * expedition by campaign PK, both from the same lists.
 */
package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.norsania.norsania.model.basket.MarketingPromotionsData;
import com.norsania.norsania.model.common.basketorder.CommonOrderCarriersData;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyCartSummaryData {

    @SerializedName("order_data")
    private OrderData orderData;

    @SerializedName("order_campaigns")
    private List<OrderCampaignDataBean> orderCampaigns;

    @SerializedName("order_carriers")
    private CommonOrderCarriersData orderCarriers;

    @SerializedName("premium_data")
    private PremiumDataBean premiumData;

    @SerializedName("delivery_addresses")
    private List<MemberAddress> deliveryAddresses;

    @SerializedName("oneclick_data")
    private OneClickDataBean oneClickData;

    @SerializedName("orders_expeditions")
    private List<OrderExpedition> ordersExpeditions;

    @SerializedName("order_products")
    private List<CommonOrderProductData> orderProducts;

    /**
     * Kept as Object because Gson maps a JSON object to LinkedTreeMap and an array to ArrayList,
     * and getOrderPricing tells the two apart.
     */
    @SerializedName("order_pricing")
    private Object orderPricing;

    @SerializedName("member_missing_data")
    private MemberMissingDataBean memberMissingData;

    @SerializedName("marketing_promotions")
    private List<MarketingPromotionsData> marketingPromotions;

    /**
     * Also kept raw; getOrderInstallments reads it as a list of LinkedTreeMap entries.
     */
    @SerializedName("order_installments")
    private Object orderInstallments;

    @SerializedName("member_credit_paypal")
    private List<PayPalAccountBean> memberCreditPayPal;

    /**
     * Has no SerializedName key and is set through setResultCode.
     */
    private String resultCode;

    public OrderData getOrderData() {
        return orderData;
    }

    public List<OrderCampaignDataBean> getOrderCampaigns() {
        return Utils.emptyIfNull(orderCampaigns);
    }

    public CommonOrderCarriersData getOrderCarriers() {
        return orderCarriers;
    }

    public PremiumDataBean getPremiumData() {
        return premiumData;
    }

    public List<MemberAddress> getDeliveryAddresses() {
        return Utils.emptyIfNull(deliveryAddresses);
    }

    public OneClickDataBean getOneClickData() {
        return oneClickData;
    }

    public List<OrderExpedition> getOrdersExpeditions() {
        return Utils.emptyIfNull(ordersExpeditions);
    }

    public List<CommonOrderProductData> getOrderProducts() {
        return Utils.emptyIfNull(orderProducts);
    }

    public CommonOrderPricingData getOrderPricing() {
        // pricing may arrive as an empty JSON array instead of an object
        if (orderPricing instanceof ArrayList) {
            return null;
        }
        // Any other value is cast to LinkedTreeMap, and a new pricing object is built on every
        // call.
        return new CommonOrderPricingData((LinkedTreeMap) orderPricing);
    }

    public MemberMissingDataBean getMemberMissingData() {
        return memberMissingData;
    }

    public List<MarketingPromotionsData> getMarketingPromotions() {
        return Utils.emptyIfNull(marketingPromotions);
    }

    public List<OrderInstallments> getOrderInstallments() {
        // Builds a fresh list on each call. A null field gives an empty list; otherwise every
        // element is cast to LinkedTreeMap and wrapped.
        List<OrderInstallments> list = new ArrayList<>();

        if (orderInstallments != null) {
            for (Object item : (List) orderInstallments) {
                list.add(new OrderInstallments((LinkedTreeMap) item));
            }
        }
        return list;
    }

    public List<PayPalAccountBean> getMemberCreditPayPal() {
        return Utils.emptyIfNull(memberCreditPayPal);
    }

    // Extra methods

    public List<String> getOrdersProductsIDs() {
        // Each product PK becomes a string by concatenation, in product order. No products gives
        // an empty list.
        List<String> list = new ArrayList<>();

        if (!getOrderProducts().isEmpty()) {
            for (CommonOrderProductData product : getOrderProducts()) {
                list.add("" + product.getOrdlineFKProductPK());
            }
        }
        return list;
    }

    /**
     * Matches only on the first product of each expedition, so every expedition is expected to
     * hold at least one product. Returns the first match in list order, or null when nothing
     * matches.
     */
    public OrderExpedition getOrderExpeditionFromCampaignPk(int campaignPk) {
        for (OrderExpedition item : getOrdersExpeditions()) {
            if (item.getCampaignProducts().get(0).getOrdlineFKCampaignPK() == campaignPk) {
                return item;
            }
        }
        return null;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
