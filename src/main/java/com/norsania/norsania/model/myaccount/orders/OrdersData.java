/*
 * Holds the user's order list in a single enum instance and derives two views from it: a flattened
 * list and purchase-date statistics. getAdapterOrders returns entries only after setOrders has
 * run. The date helpers read orderCreated from the two ends of the list, which is taken to be
 * sorted newest first. They reformat that text into yyyy/MM/dd 00:00:00 strings, which the
 * elapsed-time methods then parse again. resetManager clears both views.
 */
package com.norsania.norsania.model.myaccount.orders;

import com.norsania.norsania.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public enum OrdersData {

    Instance;

    public static final int TYPE_SIMPLE_ORDER = 0;
    public static final int TYPE_MULTICAMPAIGN_ORDER = 1;
    public static final int TYPE_MULTICAMPAIGH_HEADER = 2;

    /**
     * Starts as an empty bean, but resetManager sets it to null, which is why every reader below
     * checks for null.
     */
    private OrderListBean orders = new OrderListBean();
    /**
     * A mixed list of the values returned by getOrderPk (used as headers),
     * OrderExpeditionMultiCampaign entries and OrderMultiCampaign entries. It stays null until
     * setOrders runs.
     */
    private List<Object> ordersAdapter;

    public void resetManager() {
        orders = null;
        ordersAdapter = null;
    }

    public List<Object> getAdapterOrders() {
        return Utils.emptyIfNull(ordersAdapter);
    }

    public void setOrders(OrderListBean orders) {
        // The argument must not be null, because the loop below calls getOrders on it. That call
        // already turns a missing orders_data into an empty list.
        this.orders = orders;
        // A new list is built on each call, so entries from an earlier call never carry over.
        ordersAdapter = new ArrayList<Object>();

        for (OrderMultiCampaign order : this.orders.getOrders()) {
            if (order.isMulticampaign) {
                // The header is added before its expeditions, giving the sequence header,
                // expeditions, then the next order.
                ordersAdapter.add(order.getOrderPk());
                for (OrderExpeditionMultiCampaign expedition: order.expeditions) {
                    // Each expedition is stamped with its parent order's key so it can be traced
                    // back once it sits apart from the order in the flat list.
                    expedition.orderPkParent = order.orderPk;
                    ordersAdapter.add(expedition);
                }
            } else {
                ordersAdapter.add(order);
            }
        }
    }

    @Deprecated
    public OrderListBean getOrders() {
        return orders;
    }

    public String getFirstPurchaseDate() {

        // Returns the "N/A" marker both after resetManager and when there are no orders.
        if (orders == null || orders.getOrders() == null || orders.getOrders().size() <= 0)
            return "N/A";

        // The list is sorted in descending order so the first purchase is placed at the end of the list
        String lastCreated = orders.getOrders().get(orders.getOrders().size() - 1).getOrderCreated();

        // Characters 0-1, 3-4 and 6-9 are read as day, month and year, so dd-MM-yyyy text becomes
        // yyyy/MM/dd 00:00:00. The separators at positions 2 and 5 are skipped, any time part is
        // dropped, and text shorter than ten characters throws StringIndexOutOfBoundsException.
        return lastCreated.substring(6,10) + "/" + lastCreated.substring(3,5) + "/" + lastCreated.substring(0,2) + " 00:00:00";
    }

    public String getLastPurchaseDate() {
        if (orders == null || orders.getOrders() == null || orders.getOrders().size() <= 0)
            return "N/A";

        // The list is sorted in descending order so the last purchase is placed at the beginning of the list
        String firstCreated = orders.getOrders().get(0).getOrderCreated();

        return firstCreated.substring(6,10) + "/" + firstCreated.substring(3,5) + "/" + firstCreated.substring(0,2) + " 00:00:00";
    }

    @Deprecated
    public String getMonth1stPurchase() {
        if (orders == null || orders.getOrders() == null || orders.getOrders().size() <= 0)
            return "N/A";

        // The list is sorted in descending order so the first purchase is placed at the end of the list
        String lastCreated = orders.getOrders().get(orders.getOrders().size() - 1).getOrderCreated();

        // Uses the same character positions but joins the year and month as yyyy_MM.
        return lastCreated.substring(6,10) + "_" + lastCreated.substring(3,5);
    }

    @Deprecated
    public String getMonthLastPurchase() {
        if (orders == null || orders.getOrders() == null || orders.getOrders().size() <= 0)
            return "N/A";

        // The list is sorted in descending order so the last purchase is placed at the beginning of the list
        String firstCreated = orders.getOrders().get(0).getOrderCreated();

        return firstCreated.substring(6,10) + "_" + firstCreated.substring(3,5);
    }

    @Deprecated
    public String getDaysSince1stPurchase() {
                // Relies on the "N/A" marker from getFirstPurchaseDate, which rereads the list
                // each time it is called here.
                if (getFirstPurchaseDate() == null || getFirstPurchaseDate().isEmpty() || getFirstPurchaseDate().equals("N/A")) return "N/A";

        long now = System.currentTimeMillis();

        String daysSince1m = "N/A";
        Date created1stPurchase = null;

        try {
            // Parsed in the default time zone as midnight of the purchase day.
            created1stPurchase = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(getFirstPurchaseDate());

            Calendar cal = Calendar.getInstance();
            cal.setTime(created1stPurchase);
            // Whole days come from dividing the millisecond gap by 86,400,000 with integer
            // division, so a gap of 36 hours counts as 1.
            int elapseddays = (int)((now - cal.getTimeInMillis()) / (24 * 60 * 60 * 1000));

            daysSince1m = String.valueOf(elapseddays);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the initial "N/A" is returned.
            e.printStackTrace();
        }

        return daysSince1m;
    }

    @Deprecated
    public String getMonthsSince1stPurchase() {
        if (getFirstPurchaseDate() == null || getFirstPurchaseDate().isEmpty() || getFirstPurchaseDate().equals("N/A")) return "N/A";

        long now = System.currentTimeMillis();

        String monthsSince1stPurchase = "N/A";
        Date nowDate = new Date(now);
        Date created_1stPurchase = null;

        try {
            created_1stPurchase = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(getFirstPurchaseDate());

            // Months are counted as year*12+month, so a purchase in December with now being the
            // next January gives 1, whatever the days are.
            int month1st = created_1stPurchase.getYear()*12 + created_1stPurchase.getMonth();

            monthsSince1stPurchase = String.valueOf(nowDate.getYear()*12 + nowDate.getMonth() - month1st);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return monthsSince1stPurchase;
    }

    @Deprecated
    public String getDaysSinceLastPurchase() {
        // Also consults getFirstPurchaseDate, which returns "N/A" in exactly the same cases as
        // getLastPurchaseDate because both share the same emptiness check.
        if (getLastPurchaseDate() == null || getLastPurchaseDate().isEmpty() || getFirstPurchaseDate().equals("N/A")) return "N/A";

        long now = System.currentTimeMillis();

        String daysSince1m = "N/A";
        Date createdLastPurchase = null;

        try {
            createdLastPurchase = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(getLastPurchaseDate());

            Calendar cal = Calendar.getInstance();
            cal.setTime(createdLastPurchase);
            // Truncates to whole days exactly as getDaysSince1stPurchase does.
            int elapseddays = (int)((now - cal.getTimeInMillis()) / (24 * 60 * 60 * 1000));

            daysSince1m = String.valueOf(elapseddays);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return daysSince1m;

    }

    @Deprecated
    public String getMonthsSinceLastPurchase() {
        if (getLastPurchaseDate() == null || getLastPurchaseDate().isEmpty() || getFirstPurchaseDate().equals("N/A")) return "N/A";

        long now = System.currentTimeMillis();

        String monthsSinceLastPurchase = "N/A";
        Date createdLastPurchase = null;
        Date nowDate = new Date(now);

        try {
            createdLastPurchase = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(getLastPurchaseDate());

            int monthLast =  createdLastPurchase.getYear()*12 + createdLastPurchase.getMonth();

            // Month difference computed as year*12+month, as in getMonthsSince1stPurchase.
            monthsSinceLastPurchase = String.valueOf(nowDate.getYear()*12 + nowDate.getMonth() - monthLast);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return monthsSinceLastPurchase;
    }

    @Deprecated
    public String getNumOrders() {
        // Returns "0" after a reset or when there are no orders. Otherwise it counts top-level
        // orders, not expeditions.
        return String.valueOf(orders != null && orders.getOrders() != null && orders.getOrders().size() > 0 ? orders.getOrders().size() : 0 );
    }
}
