/*
 * Keeps basket and checkout state in one process-wide instance: cart summary, order detail, orders
 * to reopen, payment link, vouchers, product count and delivery data. Callers get the instance
 * from sharedInstance and use plain accessors. cache fills every delivery field at once from a
 * delivery-addresses response, after which getSelectedDeliveryAddress can resolve the chosen
 * address.
 */
package com.norsania.norsania.model.basket;

import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.droppoint.DeliveryAddressesResponseBean;
import com.norsania.norsania.model.droppoint.DeliveryMethodBean;
import com.norsania.norsania.model.droppoint.PricingBean;
import com.norsania.norsania.model.droppoint.Summary;

import java.util.Map;

public class BasketData {

    public static final String IS_FTB = "is";
    public static final String FTB_NAME = "name_ftb";
    public static final String FTB_PHONE = "phone";
    public static final String CHECKOUT_VALIDATION_ERRORS = "validation_errors";
    public static final String DELIVERY_METHOD_DROP_POINT_ADDRESSES = "DP";
    public static final String DELIVERY_METHOD_USER_ADDRESSES = "MA";

    /**
     * The single shared instance, null until the first sharedInstance call and again after
     * resetManager.
     */
    private static BasketData manager = null;

    private MyCartSummaryData myCartSummaryData;
    private OrderDetailBean orderDetail;

    private OrdersToReopenData orderToReopen;
    private String paypalURL;
    private VouchersData basketVouchers;

    /**
     * Starts as true, so a fresh instance reports an empty basket until a caller sets it
     * otherwise.
     */
    private boolean isEmptyBasket = true;
    private int totalProducts;

    private Map<String, DeliveryMethodBean> deliveryMethodsMap;
    private Map<String, PricingBean> pricingMap;
    private Summary summary;
    private Map<String, Address> deliveryAddresses;

    private BasketData () {
    }

    /**
     * Synchronized so two threads calling at the same moment cannot each create their own
     * instance.
     */
    public static synchronized BasketData sharedInstance() {
        if (manager == null) manager = new BasketData();
        return manager;
    }

    /**
     * Only clears the static reference: an object a caller already holds keeps its data, and the
     * next sharedInstance call builds a new, empty one.
     */
    public void resetManager() {
        manager = null;
    }

    // getters & setters

    public MyCartSummaryData getMyCartSummaryData() {
        return myCartSummaryData;
    }
    public void setMyCartSummaryData(MyCartSummaryData myCartSummaryData) {
        this.myCartSummaryData = myCartSummaryData;
    }
    public OrderDetailBean getOrderDetail() { return orderDetail; }
    public void setOrderDetail(OrderDetailBean orderDetail) { this.orderDetail = orderDetail; }

    public boolean getIsEmptyBasket() {
        return isEmptyBasket;
    }
    /**
     * The boxed Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setIsEmptyBasket(Boolean empty) {
        isEmptyBasket = empty;
    }

    public OrdersToReopenData getOrderToReopen() { return orderToReopen; }
    public void setOrderToReopen(OrdersToReopenData orderToReopen) { this.orderToReopen = orderToReopen; }

    public String getPaypalURL() {
        return paypalURL;
    }
    public void setPaypalURL(String paypalURL) {
        this.paypalURL = paypalURL;
    }

    public VouchersData getBasketVouchers() {
        return basketVouchers;
    }
    public void setBasketVouchers(VouchersData basketVouchers) {
        this.basketVouchers = basketVouchers;
    }

    public void setTotalProducts(int totalProducts) {
        this.totalProducts = totalProducts;
    }
    public int getTotalProducts() {
        return totalProducts;
    }

    public void setDeliveryMethodsMap(Map<String, DeliveryMethodBean> deliveryMethodsMap) {
        this.deliveryMethodsMap = deliveryMethodsMap;
    }
    public Map<String, DeliveryMethodBean> getDeliveryMethodsMap() {
        return this.deliveryMethodsMap;
    }

    public void setPricingMap(Map<String, PricingBean> pricingMap) {
        this.pricingMap = pricingMap;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
    public Summary getSummary() { return this.summary; }

    public void setDeliveryAddresses(Map<String, Address> deliveryAddresses) {
        this.deliveryAddresses = deliveryAddresses;
    }
    public Map<String, Address> getDeliveryAddresses() {
        return deliveryAddresses;
    }
    /**
     * Looks up the summary's selected address key in the address map, returning null when the
     * summary or the map is not set yet or the key has no entry.
     */
    public Address getSelectedDeliveryAddress() {
        if(summary == null || deliveryAddresses == null) return null;
        String addressPK = summary.getDeliveryAddressSelected();
        return deliveryAddresses.get(addressPK);
    }

    /**
     * Replaces the address, method and pricing maps with the response's own, and keeps the summary
     * for whichever site key the summary map's iterator yields first. An empty summary map makes
     * next() throw NoSuchElementException.
     */
    public void cache(DeliveryAddressesResponseBean data) {
        deliveryAddresses = data.getAddressMap();
        deliveryMethodsMap = data.getDeliveryMethodMap();
        setPricingMap(data.getPricingMap());
        Integer idSite = data.getSummaryMap().keySet().iterator().next();
        setSummary(data.getSummaryMap().get(idSite));
    }
}
