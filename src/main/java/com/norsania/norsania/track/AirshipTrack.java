/*
 * Static entry points turn app actions (purchase, product add, campaign and category visits,
 * basket totals and screen views) into Airship events, and on purchase also update device
 * information through the A4S SDK. Basket totals go through one shared BasketEventsSender. Its
 * fired flags last for the process until onUserLogin resets them, so each threshold event is sent
 * at most once between resets.
 */
package com.norsania.norsania.track;

import android.content.Context;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.utils.CString;
import com.norsania.norsania.utils.Utils;
import com.urbanairship.UAirship;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirshipTrack {
    /**
     * Triggers are passed highest first because BasketEventsSender stops at the first threshold
     * the amount reaches; in any other order a total of 230 would fire the 170 event instead of
     * the 220 one.
     */
    private static final BasketEventsSender BR_EVENTS_SENDER = new BasketEventsSender(
            new EventTrigger(220.0, AirshipEvent.PRV_BASKET_AMOUNT_BR_220),
            new EventTrigger(199.0, AirshipEvent.PRV_BASKET_AMOUNT_BR_199),
            new EventTrigger(170.0, AirshipEvent.PRV_BASKET_AMOUNT_BR_170));


    /**
     * Clears the fired flags so the basket thresholds can fire again after a login.
     */
    public static void onUserLogin() {
        BasketEventsSender sender = getBasketEventsSender();
        if (sender != null) {
            sender.reset();
        }
    }

    public static void trackPurchase(Context context, OrderDetailBean orderDetail, long purchaseId,
                                     List<CommonOrderProductData> products) {

        final A4S instance = A4S.get(context);

        final String purchaseID = String.valueOf(purchaseId);
        final String purchaseCurrency = DomainData.Instance.getCountry().getCurrency();
        final String total = orderDetail.getOrderPricing().getSubtotal();
        // The subtotal string is HTML-unescaped first, then parsed, so the event carries a numeric
        // subtotal.
        final double totalAmount = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(total));

        final Map<String, JsonValue> tags = new HashMap<>();
        tags.put("purchaseID", JsonValue.wrap(purchaseID));
        tags.put("purchaseCurrency", JsonValue.wrap(purchaseCurrency));
        tags.put("subtotal", JsonValue.wrap(totalAmount));

        AirshipEvent.PRV_PURCHASE.track(new JsonMap(tags));

        final DeviceInformation device = new DeviceInformation();

        // Records the purchase time as a device attribute in the A4S profile, separately from the
        // Airship event.
        device.set("Last_purchase_date", Utils.getDateNow());
        instance.updateDeviceInformation(device);
    }

    public static void trackCampaign(int campaignPk) {
        AirshipEvent.PRV_LAST_CAMPAIGN_VISIT.track("campaign_pk=", String.valueOf(campaignPk));
    }

    public static void trackCategory(int categoryPk) {
        AirshipEvent.PRV_LAST_CATEGORY_VISIT.track("category_pk=", String.valueOf(categoryPk));
    }

    /**
     * Sends two events for each add: ADD_TO_CART with the product details, then PRV_ADD_PRODUCT
     * with no properties.
     */
    public static void trackAddProduct(ProductBean bean, int categoryId, int size) {
        final Map<String, JsonValue> tags = new HashMap<>();
        tags.put("articleID", JsonValue.wrap(String.valueOf(bean.getId())));
        tags.put("label", JsonValue.wrap(bean.getName()));
        tags.put("category", JsonValue.wrap(String.valueOf(categoryId)));
        tags.put("currency", JsonValue.wrap(DomainData.Instance.getCountry().getCurrency()));
        // The price takes the same unescape-then-parse path as the purchase subtotal.
        tags.put("price", JsonValue.wrap(Utils.doubleFromPriceString(
                CString.stringByReplacingHTMLEntities(bean.getPvs()))));
        tags.put("quantity", JsonValue.wrap(size));

        AirshipEvent.ADD_TO_CART.track(new JsonMap(tags));
        AirshipEvent.PRV_ADD_PRODUCT.track();
    }

    /**
     * Hands the total to the shared sender, which fires at most one threshold event per call.
     */
    public static void trackBasketAmount(Context context, double amount) {
        BasketEventsSender sender = getBasketEventsSender();
        if (sender != null) {
            sender.process(context, amount);
        }
    }

    private static BasketEventsSender getBasketEventsSender() {
        return BR_EVENTS_SENDER;
    }

    public static void trackScreen(String name) {
        UAirship.shared().getAnalytics().trackScreen(name);
    }
}
