package com.norsania.norsania.track;

import com.adjust.sdk.criteo.CriteoProduct;
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.utils.CString;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts order data into TrackingProduct lists and on into CriteoProduct lists. Every output
 * list is new, in input order, with one entry per order line.
 */
public class TrackingProductBuilder {

    /**
     * Method to convert OrderCampaignDataBean to TrackingProduct
     * @param ordersCampaign order campaign list
     * @return List of TrackingProduct
     */
    public static List<TrackingProduct> convert(List<OrderCampaignDataBean> ordersCampaign) {

        List<TrackingProduct> products = new ArrayList<>();
        for (OrderCampaignDataBean vsInfo : ordersCampaign) {
            for (CommonOrderProductData orderProduct : vsInfo.getProducts()) {
                products.add(toTrackingProduct(orderProduct));
            }
        }
        return products;
    }

    /**
     * Method to convert OrderDetailBean to TrackingProduct
     * @param basketData OrderDetailBean
     * @return list of TrackingProducts
     */
    public static List<TrackingProduct> convert(OrderDetailBean basketData) {

        List<TrackingProduct> products = new ArrayList<>();
        for (CommonOrderProductData orderProduct : basketData.getOrderProducts()) {
            products.add(toTrackingProduct(orderProduct));
        }
        return products;
    }

    /**
     * Method to convert of OrderLine list to TrackingProduct list
     * @param orderLines OrderLine list
     * @return TrackingProduct list
     */
    public static List<TrackingProduct> convertProducts(List<CommonOrderProductData> orderLines) {

        List<TrackingProduct> products = new ArrayList<>();
        for (CommonOrderProductData orderProduct : orderLines) {
            products.add(toTrackingProduct(orderProduct));
        }
        return products;
    }

    /**
     * Method to convert TrackingProduct to CriteoProduct
     * @param products TrackingProduct list
     * @return CriteoProduct list
     */
    public static List<CriteoProduct> toCriteoProducts(List<TrackingProduct> products) {

        List<CriteoProduct> criteoProducts = new ArrayList<>();
        for (TrackingProduct product: products) {
            criteoProducts.add(toCriteoProduct(product));
        }
        return criteoProducts;
    }

    /**
     * Method to convert TrackingProduct to CriteoProduct
     * @param product TrackingProduct
     * @return CriteoProduct
     */
    private static CriteoProduct toCriteoProduct(TrackingProduct product) {

        return new CriteoProduct(
                product.price,
                product.quantity,
                product.productID);
    }

    /**
     * Method to convert OrderLine to TrackingProduct
     * @param orderLine OrderLine
     * @return TrackingProduct
     */
    private static TrackingProduct toTrackingProduct(CommonOrderProductData orderLine) {

        int quantity = orderLine.getOrdlineQuantityOrdered();
        float price = (float) Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(orderLine.getOrdlineTotal()));
        String productId = String.valueOf(orderLine.getOrdlineFKProductPK());

        return new TrackingProduct(
                price,
                quantity,
                productId);
    }
}
