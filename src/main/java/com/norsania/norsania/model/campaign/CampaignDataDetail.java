/*
 * Gson-mapped campaign detail that answers display questions from its raw fields. The HTML, type
 * and date getters derive their results from the parsed strings. The product and service checks
 * delegate to the OrderProductType assigned through setOrderProductType. hasAddress,
 * orderProductType and zipCodeDelivery carry no @SerializedName.
 */
package com.norsania.norsania.model.campaign;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.DateUtils;

public class CampaignDataDetail {

    /**
     * Business-type value that marks a flash-sales campaign in isSeltaRia.
     */
    private static final String FLASH_SALES = "FLASH_SALES";

    @SerializedName("campaign_website_html")
    private String websiteHtml;

    @SerializedName("campaign_home_html")
    private String homeHtml;

    @SerializedName("campaign_logo")
    private String logo;

    @SerializedName("campaign_PK")
    private long pk;

    @SerializedName("campaign_enddate")
    private String endDate;

    @SerializedName("businessType")
    private String businessType;

    @SerializedName("startDeliveryDate")
    private String startDeliveryDate;

    @SerializedName("finishDeliveryDate")
    private String endDeliveryDate;

    private boolean hasAddress;

    private OrderProductType orderProductType;

    private String zipCodeDelivery;

    /**
     * Null or empty HTML gives "", and every "-today" and "-last-day" occurrence becomes "-open",
     * so "a-today b-last-day" turns into "a-open b-open".
     */
    public String getHomeHtmlPortrait() {
        return TextUtils.isEmpty(homeHtml) ? "" : homeHtml.replace("-today", "-open").replace("-last-day", "-open");
    }

    /**
     * Case-sensitive match; TypologyCampaign.isSeltaRia compares ignoring case.
     */
    public boolean isSeltaRia() {
        // TextUtils.equals handles null, so a missing businessType gives false.
        return TextUtils.equals(businessType, FLASH_SALES);
    }

    public boolean isProductsType() {
        // Until setOrderProductType is called with a value, both type checks return false.
        return orderProductType != null && orderProductType.isProductType();
    }

    public boolean isServicesType() {
        return orderProductType != null && orderProductType.isServiceType();
    }

    /**
     * Each delivery date is reformatted from yyyy-MM-dd to dd/MM/yyyy with
     * DateUtils.formatDatePattern, and the two results are joined as "start - end".
     */
    public String getDeliveryDateFormatted() {

        String startDateFormatted = DateUtils.formatDatePattern(startDeliveryDate, "yyyy-MM-dd", "dd/MM/yyyy");

        String endDateFormatted = DateUtils.formatDatePattern(endDeliveryDate, "yyyy-MM-dd", "dd/MM/yyyy");

        return startDateFormatted + " - " +  endDateFormatted;
    }

    public String getWebsiteHtml() {
        return websiteHtml;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public void setOrderProductType(OrderProductType orderProductType) {
        this.orderProductType = orderProductType;
    }

    public String getStartDeliveryDate() {
        return startDeliveryDate;
    }

    public void setStartDeliveryDate(String startDeliveryDate) {
        this.startDeliveryDate = startDeliveryDate;
    }

    public String getEndDeliveryDate() {
        return endDeliveryDate;
    }

    public void setEndDeliveryDate(String endDeliveryDate) {
        this.endDeliveryDate = endDeliveryDate;
    }
}
