/*
 * Gson mapping of per-member tracking values, exposed as public fields. Most are counts of days
 * and months since activation, first purchase and last purchase; the rest are segment, channel and
 * publisher fields. getLastPurchaseDate turns the days-since-last-purchase count into an
 * approximate timestamp string, and the other getters return stored values.
 */
package com.norsania.norsania.model.tracking;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MemberTracking {

    @SerializedName("orderPk")
    public int pk;

    @SerializedName("month1stPurchase")
    public String month1stPurchase;

    @SerializedName("daysSinceLastPurchase")
    public int daysSinceLastPurchase;

    @SerializedName("monthsSinceLastPurchase")
    public int monthsSinceLastPurchase;

    @SerializedName("ordersNumber")
    public int ordersNumber;

    @SerializedName("monthLastPurchase")
    public String monthLastPurchase;

    @SerializedName("lastRFM")
    public int lastRFM;

    @SerializedName("daysSince1stPurchase")
    public int daysSince1stPurchase;

    @SerializedName("monthsSince1stPurchase")
    public int monthsSince1stPurchase;

    @SerializedName("daysSinceActivated")
    public int daysSinceActivated;

    @SerializedName("monthsSinceActivated")
    public int monthsSinceActivated;

    @SerializedName("mgm")
    public int mgm;

    @SerializedName("age")
    public int age;

    @SerializedName("monthActivated")
    public String monthActivated;

    @SerializedName("gender")
    public String gender;

    @SerializedName("enableAdvertising")
    public boolean enableAdvertising;

    @SerializedName("hashedEmail")
    public String hashedEmail;

    @SerializedName("logEvent")
    public int logEvent;

    @SerializedName("hasMobileChannel")
    public int hasMobileChannel;

    @SerializedName("hasFacebookChannel")
    public int hasFacebookChannel;

    @SerializedName("criteoStatus")
    public String criteoStatus;

    @SerializedName("advertisingCartFilterStatus")
    public boolean advertisingCartFilterStatus;

    @SerializedName("session_pk")
    public String sessionPk;

    @SerializedName("publisherCode")
    public String publisherCode;

    @SerializedName("publisherCodeChannel")
    public String publisherCodeChannel;

    @SerializedName("publisherCodeSubchannel")
    public String publisherCodeSubchannel;

    /**
     * Starts as an empty list, so an instance built through the constructor has a non-null list
     * before any JSON is applied.
     */
    @SerializedName("channels")
    public List<Integer> channels = new ArrayList<>();

    public String getCriteoSegment() {
        return criteoStatus;
    }

    /**
     * Counts back daysSinceLastPurchase days from the current moment, so the time of day is the
     * current one, not the purchase time. With the int default of 0 the result is now, and a
     * negative value moves the date forward.
     */
    public String getLastPurchaseDate() {

        String dateString = "";

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysSinceLastPurchase);

        dateString = DateUtils.formatCalendar(c, "yyyy/MM/dd HH:mm:ss");

        // Falls back to N/A whenever DateUtils returns an empty or null string.
        if(TextUtils.isEmpty(dateString)) dateString = "N/A";
        
        return dateString;
    }

    public String getPublisherCode() {
        return publisherCode;
    }
}
