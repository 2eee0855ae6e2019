package com.norsania.norsania.utils.fitanalytics;

import com.norsania.norsania.utils.L;

import org.json.JSONObject;

/**
 * Abstract web widget handler to use it with the <code>recommend</code> API call.
 * Automatically calls the user's handler methods.
 */
public abstract class FITARecommenderHandler implements FITAWebWidgetHandler{

    /**
     * This handler logs under the same tag as FITAOpenHandler, so log lines from both look alike.
     */
    private static final String TAG = "FITAOpenHandler";
    private String mProductPk;
    private WidgetOptions mOptions;

    /**
     * Constructor to build the FITARecommenderHandler.
     *
     * @param productPk Provide your internal code for the product you want to recommend.
     * @param options Enable customizable options for the widget.
     */
    public FITARecommenderHandler(String productPk, WidgetOptions options) {
        this.mProductPk = productPk;
        this.mOptions = options;
    }

    @Override
    public void onWebWidgetReady(FITAWebWidget widget) {
        // Create comes first; the recommend call waits for the product load callback.
        widget.create(mProductPk, mOptions);
    }

    @Override
    public void onWebWidgetInit(FITAWebWidget widget) {
        L.LOGD(TAG, "Init");
    }

    @Override
    public void onWebWidgetLoadError(FITAWebWidget widget, String error) {
        L.LOGE(TAG, "Error loading the widget");
        onError();
    }

    @Override
    public void onWebWidgetProductLoad(FITAWebWidget widget, String productId, JSONObject itemData) {
        // Recommend runs only after the product has loaded, never straight after creation.
        widget.recommend(mProductPk, mOptions);
    }

    @Override
    public void onWebWidgetProductLoadError(FITAWebWidget widget, String productId, JSONObject itemData) {
        L.LOGE(TAG, "Error loading the product");
        onError();
    }

    @Override
    public void onWebWidgetOpen(FITAWebWidget widget, String productId) {

    }

    /**
     * Close and add-to-cart are ignored here because this handler only reports a recommendation.
     */
    @Override
    public void onWebWidgetClose(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData) {

    }

    @Override
    public void onWebWidgetAddToCart(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData) {
    }

    @Override
    public void onWebWidgetRecommend(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData) {
        // A "new user" answer carries no size, so it is turned into null; any other value,
        // including "null", is passed on as is.
        onRecommend(("new user".equals(sizeRecommended))?null:sizeRecommended);
    }

    /**
     * The size recommended by FIT Analytics.
     *
     * @param size The recommended size
     */
    public abstract void onRecommend(String size);

    /**
     * There was an error, inform the user.
     */
    public abstract void onError();
}
