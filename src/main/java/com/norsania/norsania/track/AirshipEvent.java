/*
 * Lists the Airship custom events the app sends, pairing each with a numeric id and the event name
 * sent to Airship. Each track overload builds a fresh CustomEvent from the name, optionally with
 * properties, and submits it at once.
 */
package com.norsania.norsania.track;

import com.urbanairship.analytics.CustomEvent;
import com.urbanairship.json.JsonMap;

enum AirshipEvent {
    PRV_ADD_PRODUCT(1000, "PRV_AddProduct"),
    PRV_PURCHASE(1001, "PRV_Purchase"),
    PRV_INIT_APP(1002, "PRV_InitApp"),
    PRV_LOGIN(1003, "PRV_Login"),
    PRV_REGISTER(1004, "PRV_Register"),
    PRV_BASKET_AMOUNT_BR_170(2010, "PRV_Basket_Ammount_170"),
    PRV_BASKET_AMOUNT_BR_199(2011, "PRV_Basket_Ammount_199"),
    PRV_BASKET_AMOUNT_BR_220(2012, "PRV_Basket_Ammount_220"),
    PRV_LAST_CAMPAIGN_VISIT(2013, "PRV_Last_Campaign_Visit"),
    PRV_LAST_CATEGORY_VISIT(2014, "PRV_Last_Category_Visit"),
    PRV_SCROLL_DOWN(2015, "PRV_Scroll_Down"),
    PRV_SCROLL_UP(2016, "PRV_Scroll_UP"),
    ADD_TO_CART(2017,"added_to_cart");

    private final int id;
    private final String name;

    AirshipEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Sends the event with no properties.
     */
    public void track() {
        CustomEvent.newBuilder(this.name).build().track();
    }

    /**
     * Sends the given JSON map as the event's whole property set.
     */
    public void track(JsonMap customProperties) {
        CustomEvent.newBuilder(this.name).setProperties(customProperties).build().track();
    }

    /**
     * Attaches a single string property to the event.
     */
    public void track(String key, String value) {
        CustomEvent.newBuilder(this.name).addProperty(key, value).build().track();
    }
}
