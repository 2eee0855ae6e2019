/*
 * Renders a product's estimated delivery line in a LinearLayout that inflates its own child layout
 * and binds four child views by id. Callers fill a Builder with the estimate text and flags, then
 * pass it to sync. If the estimate is null or empty, sync leaves the views untouched. Otherwise
 * marketplace products get the express child of the view flipper with an optional express icon,
 * and other products get the delivery child with a zone text and an underlined more-info suffix.
 * Both variants style the estimate through the same helper.
 */
package com.norsania.norsania.ui.widget.compound;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.UtilsView;

/**
 * Shows estimates delivery date
 */
public class DeliveryProductLayout extends LinearLayout {

    public static final String TAG = "DeliveryProductLayout";

    /**
     * Child indexes of the view flipper. They must match the order of its children in the inflated
     * layout, or setDisplayedChild shows the wrong variant.
     */
    private static final int VIEW_DELIVERY = 0;
    private static final int VIEW_EXPRESS = 1;

    @BindView(R.id.textview_delivery)
    TextView mTextViewDelivery;
    @BindView(R.id.viewFlipper_icons)
    ViewFlipper mViewFlipperIcons;
    @BindView(R.id.textview_delivery_express)
    TextView mTextViewDeliveryExpress;
    @BindView(R.id.imageview_express_shipment)
    ImageView mImageViewExpressShip;

    public DeliveryProductLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public DeliveryProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public DeliveryProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public DeliveryProductLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    /**
     * Inflating with this as root attaches the children and returns this layout, so ButterKnife
     * finds the bound views inside it. This must run before any bound field is read.
     */
    private void initializeViews(Context context){
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.compound_estimate_delivery_product, this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the view is inflated from XML, so a view built in code
        // keeps the layout's own text until sync.
        mTextViewDelivery.setText(R.string.product_detail_estimate_date);
    }

    public void sync(Builder builder){

        // TextUtils.isEmpty covers both null and empty, so an absent estimate keeps whatever text
        // and flipper child were shown before.
        if(TextUtils.isEmpty(builder.estimateDelivery)){
            return;
        }

        // Example: new Builder(date).setIsMarketPlace(true) takes the express variant. Without
        // that setter, marketPlace stays false and the delivery variant is used.
        if(builder.marketPlace){

            showExpress(builder);

        } else {

            showDelivery(builder);
        }
    }

    /**
     * Marketplace variant. The express icon is shown only when the product has express shipment
     * and hidden otherwise.
     */
    private void showExpress(Builder builder) {

        int text;

        if(builder.hasExpressShipment){
            mImageViewExpressShip.setVisibility(VISIBLE);
            text = R.string.product_detail_estimate_date_express;
        } else {
            mImageViewExpressShip.setVisibility(GONE);
            text = R.string.product_detail_estimate_date;
        }

        // The result is the label, a space, then the styled estimate. TextUtils.concat keeps the
        // spans of the styled part.
        CharSequence deliveryDay = TextUtils.concat(getContext().getString(text), " ",
                getEstimatedFormattedText(builder.estimateDelivery));

        mTextViewDeliveryExpress.setText(deliveryDay);

        mViewFlipperIcons.setDisplayedChild(VIEW_EXPRESS);
    }

    private void showDelivery(Builder builder) {

        mViewFlipperIcons.setDisplayedChild(VIEW_DELIVERY);

        String textEstimate =  getContext().getString(R.string.product_detail_estimate_date);
        String textZone;

        // hasAddress defaults to true in Builder, so the recurrent zone text is used unless
        // setHasAddresses(false) was called.
        if(builder.hasAddress){
            textZone = getContext().getString(R.string.deliveryTimeByZone_recurrent);
        } else {
            textZone = getContext().getString(R.string.deliveryTimeByZone_long_ftb);
        }

        String moreInfoText = getContext().getString(R.string.common_moreinfo);
        // The more-info text gets underline and black colour over its whole length. It is appended
        // last, so it ends the sentence.
        SpannableStringBuilder ssbMoreInfo = UtilsView.spanUnderlineText(moreInfoText);
        UtilsView.spanColorText(ssbMoreInfo, moreInfoText, ContextCompat.getColor(getContext(), R.color.black));

        // Example with hasAddress true: estimate label, space, bold black date, space, recurrent
        // zone text, space, underlined more info.
        CharSequence deliveryDay = TextUtils.concat(textEstimate, " ",
                getEstimatedFormattedText(builder.estimateDelivery), " ",
                textZone, " ", ssbMoreInfo);

        L.LOGD(TAG, " Text Delivery " + deliveryDay);

        mTextViewDelivery.setText(deliveryDay);
    }

    /**
     * Builds a new span builder over the estimate and applies bold and black to the whole string,
     * because the same text is passed as the target substring.
     */
    private SpannableStringBuilder getEstimatedFormattedText(String estimated) {

        int colorBlack = ContextCompat.getColor(getContext(), R.color.black);

        SpannableStringBuilder ss = UtilsView.spanBoldText(estimated, estimated);
        UtilsView.spanColorText(ss, estimated, colorBlack);

        return ss;
    }

    /**
     * Holds the inputs for one sync call. Only the estimate is required, and each setter returns
     * this so calls can be chained.
     */
    public static class Builder{
        final String estimateDelivery;

        boolean marketPlace;
        /**
         * Defaults are not marketplace, no express shipment, and has an address.
         */
        boolean hasExpressShipment = false;
        boolean hasAddress = true;

        public Builder(String estimateDelivery){
            this.estimateDelivery = estimateDelivery;
        }

        public Builder setIsMarketPlace(boolean marketPlace) {
            this.marketPlace = marketPlace;
            return this;
        }

        public Builder setHasExpressShipment(boolean hasExpressShipment) {
            this.hasExpressShipment = hasExpressShipment;
            return this;
        }

        public Builder setHasAddresses(boolean hasAddress) {
            this.hasAddress = hasAddress;
            return this;
        }
    }
}
