package com.norsania.norsania.utils.fitanalytics;

import com.norsania.norsania.utils.L;

import org.json.JSONObject;

/**
 * Abstract web widget handler to use it with the <code>open</code> API call.
 * Automatically calls the user's handler methods.
 */
public abstract class FITAOpenHandler implements FITAWebWidgetHandler {

    private static final String TAG = "FITAOpenHandler";
    private final String mProductPk;
    private final WidgetOptions mOptions;

    /**
     * Constructor to build the FITAOpenHandler.
     *
     * @param productPk Provide your internal code for the product you want to recommend.
     * @param options Enable customizable options for the widget.
     */
    public FITAOpenHandler(String productPk, WidgetOptions options) {
        mProductPk = productPk;
        mOptions = options;
    }

    @Override
    public void onWebWidgetReady(FITAWebWidget widget) {
        // Creating the widget is the first step; the open call is deferred until the product has
        // loaded, so this order must be kept.
        widget.create(mProductPk, mOptions);
    }

    @Override
    public void onWebWidgetInit(FITAWebWidget widget) {
        L.LOGD(TAG, "Init");
    }

    @Override
    public void onWebWidgetLoadError(FITAWebWidget widget, String error) {
        // Any widget load failure ends in onError; the error text is not passed on to the
        // subclass.
        L.LOGE(TAG, "Error loading the widget");
        onError();
    }

    @Override
    public void onWebWidgetProductLoad(FITAWebWidget widget, String productId, JSONObject itemData) {
        // Opening happens only after a successful product load; on a load error the user handler
        // gets onError instead.
        widget.open(mProductPk, mOptions);
    }

    @Override
    public void onWebWidgetProductLoadError(FITAWebWidget widget, String productId, JSONObject itemData) {
        L.LOGE(TAG, "Error loading the product");
        onError();
    }

    @Override
    public void onWebWidgetOpen(FITAWebWidget widget, String productId) {

    }

    @Override
    public void onWebWidgetClose(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData) {
        // The widget can report the text "null" rather than a missing value on close, so it is
        // mapped to a real null before reaching onRecommend.
        onRecommend("null".equals(sizeRecommended) ? null : sizeRecommended);
    }

    @Override
    public void onWebWidgetAddToCart(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData) {
        // Unlike the close path, the size is passed through unchanged, so a "null" string can
        // still reach onAddToCart.
        onAddToCart(sizeRecommended);
    }

    @Override
    public void onWebWidgetRecommend(FITAWebWidget widget, String productId, String sizeRecommended, JSONObject itemData) {
        // A recommendation may arrive both here and again on close, so onRecommend can be called
        // more than once per open.
        onRecommend(sizeRecommended);
    }

    /**
     * The size recommended by FIT Analytics.
     *
     * @param size The recommended size
     */
    public abstract void onRecommend(String size);

    /**
     * The add to cart button from the popup has been clicked.
     *
     * @param size The recommended size
     */
    public abstract void onAddToCart(String size);

    /**
     * There was an error, inform the user.
     */
    public abstract void onError();
}
