// Stand-in for the Fit Analytics web widget SDK (FITAWebWidgetHandler; the widget is not served here, the
// app keeps its classes under its own package): the callbacks the widget reports to.
package com.norsania.norsania.utils.fitanalytics;

import org.json.JSONObject;

public interface FITAWebWidgetHandler {
    void onWebWidgetReady(FITAWebWidget widget);

    void onWebWidgetInit(FITAWebWidget widget);

    void onWebWidgetLoadError(FITAWebWidget widget, String error);

    void onWebWidgetProductLoad(FITAWebWidget widget, String productId, JSONObject itemData);

    void onWebWidgetProductLoadError(FITAWebWidget widget, String productId, JSONObject itemData);

    void onWebWidgetOpen(FITAWebWidget widget, String productId);

    void onWebWidgetClose(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData);

    void onWebWidgetAddToCart(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData);

    void onWebWidgetRecommend(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData);
}
