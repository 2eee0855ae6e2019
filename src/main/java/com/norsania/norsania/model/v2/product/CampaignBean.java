/*
 * Holds one campaign as Gson fills it from JSON, with most values kept as raw strings. A few
 * getters turn text into flags: isPermanentOffer parses permanentOffer, and isService compares
 * type with the fixed "service" value. setName, setEndDate and setConditions let callers overwrite
 * those three values after parsing.
 */
package com.norsania.norsania.model.v2.product;

import com.google.gson.annotations.SerializedName;

public class CampaignBean {

    private static final String TYPE_SERVICE = "service";
    private static final String END_DATE_FORMAT = "yyyy-MM-dd hh:mm:ss";

    @SerializedName("id")
    private long id;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("deliveryDate")
    private String deliveryDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("info")
    private String info;

    @SerializedName("typology")
    private String typology;

    @SerializedName("timeRemaining")
    private String timeRemaining;

    @SerializedName("permanentOffer")
    private String permanentOffer;

    @SerializedName("availableInstallments")
    private String availableInstallments;

    /**
     * Starts true. Gson builds the object through the public no-argument constructor, so field
     * initializers run and the flag stays true when the JSON has no showPvp key.
     */
    @SerializedName("showPvp")
    private boolean showOldPrice = true;

    @SerializedName("conditions")
    private String conditions;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInfo() {
        return info;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case. Null or any other text,
     * "1" included, gives false.
     */
    public boolean isPermanentOffer() {
        return Boolean.parseBoolean(permanentOffer);
    }

    public String getPermanentOffer() {
        return permanentOffer;
    }

    public String getAvailableInstallments() {
        return availableInstallments;
    }

    public String getTypology() {
        return typology;
    }

    public boolean isShowOldPrice() {
        return showOldPrice;
    }

    /**
     * The constant goes first, so a null type gives false instead of throwing.
     */
    public boolean isService() {
        return TYPE_SERVICE.equals(type);
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public enum Typology {
        DROP_SHIP, MARKETPLACE, FLASH_SALES
    }

    public CampaignBean() {
        init();
    }

    public void init() {
    }
}
