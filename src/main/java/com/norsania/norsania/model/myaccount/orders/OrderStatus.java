/*
 * Maps order tracking codes to enum constants and their string-resource labels. from() scans the
 * constants in declaration order and returns the first whose code equals the input, falling back
 * to UNKNOWN. Codes are plain strings such as "4-1", and the premium campaign codes carry the
 * "PB-" prefix kept in PREFIX_PREMIUM_BRASIL.
 */
package com.norsania.norsania.model.myaccount.orders;

import com.norsania.norsania.R;

public enum OrderStatus {

    OPEN_CAMPAIGN("1", R.string.track1_opencampaign_title),
    ORDER_CANCELED("1-1", R.string.track1_1_ordercanceled_title),
    WAITING_MERCHANDISE("2", R.string.track2_waitingmerchandise_title),
    IN_WAREHOUSE("3", R.string.track3_inwarehouse_title),
    WITHOUT_STOCK("3-1", R.string.track3_1_withoutstock_title),
    ON_DELIVERY("4", R.string.track4_ondelivery_title),
    LOST("4-1", R.string.track4_1_lost_title),
    RETURNED_TO_WAREHOUSE("4-2", R.string.track4_2_returnedtowarehouse_title),
    PICKUP_POINT_TITLE("5", R.string.track5_pickuppoint_title),
    ORDER_BACK_TO_WAREHOUSE("5-1", R.string.track5_1_orderbacktowarehouse_title),
    ORDER_REFUND("5-2", R.string.track5_2_orderrefund_title),
    DELIVERED("6", R.string.track6_delivered_title),
    OPEN_RETURN("6-1", R.string.track6_1_openreturn_title),
    COLLECTED_RETURN("6-2", R.string.track6_2_collectedreturn_title),
    REFUND_RETURN("6-3", R.string.track6_3_refundreturn_title),
    CANCELED_RETURN("6-4", R.string.track6_4_canceledreturn_title),


    OPEN_CAMPAIGN_7("7",R.string.track7_opencampaign_title),
    ORDER_CANCELED_7_1("7-1", R.string.track7_1_ordercanceled_title),
    ORDER_CONFIRMED("8", R.string.track8_orderconfirmed_title),
    WITHOUT_STOCK_8_1("8-1", R.string.track8_1_withoutstock_title),
    ORDER_CLOSED("9", R.string.track9_orderclosed_title),
    ACTIVE_PREMIUM("10-1", R.string.track10_1_activepremium_title),
    EXPIRED_PREMIUM("10-2", R.string.track10_2_expiredpremium_title),
    CANCELED_PREMIUM("10-3", R.string.track10_3_canceledpremium_title),

    /**
     * These constants reuse the title resources of the 10-x entries. For example, PREMIUM_CANCELED
     * and PREMIUM_CANCELED_2 show the same label as CANCELED_PREMIUM.
     */
    PREMIUM_PENDING("PB-1", R.string.track10_4_pendingpremium_title),
    PREMIUM_CANCELED("PB-1-1", R.string.track10_3_canceledpremium_title),
    PREMIUM_ACTIVE("PB-2", R.string.track10_1_activepremium_title),
    PREMIUM_CANCELED_2("PB-2-1", R.string.track10_3_canceledpremium_title),
    PREMIUM_EXPIRED("PB-3", R.string.track10_2_expiredpremium_title),



    /**
     * Because its code is empty, from("") matches UNKNOWN directly rather than by the fallback,
     * and the result is the same either way.
     */
    UNKNOWN("", R.string.order_status_unknown);

    private final String statusTracking;
    private final int labelId;

    /**
     * from() never uses this prefix, because it always compares whole codes.
     */
    public static final String PREFIX_PREMIUM_BRASIL = "PB-";

    private OrderStatus(String statusTracking, int labelId) {
        this.statusTracking = statusTracking;
        this.labelId = labelId;
    }

    public String getStatusTracking() {
        return statusTracking;
    }

    public int getLabelId() {
        return labelId;
    }

    /**
     * Searches every constant in order. A null argument never matches, because equals is called on
     * the constant's own code, so null yields UNKNOWN. Matching is case-sensitive, so "pb-1" gives
     * UNKNOWN rather than PREMIUM_PENDING.
     */
    public static OrderStatus from(String statusTracking) {


        for (OrderStatus os: values()) {
            if (os.statusTracking.equals(statusTracking)) {
                return os;
            }
        }

        return OrderStatus.UNKNOWN;
    }


}
