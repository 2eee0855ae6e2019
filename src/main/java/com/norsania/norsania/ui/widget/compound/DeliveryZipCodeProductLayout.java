/*
 * Shows a delivery estimate as two text views in a LinearLayout that inflates and binds its own
 * layout. When inflated from XML, both views get default strings, and callers can replace either
 * one through its setter.
 */
package com.norsania.norsania.ui.widget.compound;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;

/**
 * Shows estimates delivery date using zipcode
 */
public class DeliveryZipCodeProductLayout extends LinearLayout {

    public static final String TAG = "DeliveryZipCodeProductLayout";

    @BindView(R.id.textview_estimated_delivery_text)
    TextView mTextViewEstimatedDeliveryText;
    @BindView(R.id.textview_estimated_delivery_dates)
    TextView mTextViewEstimatedDeliveryDates;

    public DeliveryZipCodeProductLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public DeliveryZipCodeProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public DeliveryZipCodeProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public DeliveryZipCodeProductLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context){
        // Inflation must finish before binding, since the binding looks up both views inside this
        // layout.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.compound_estimate_delivery_zipcode_product, this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These defaults apply only on XML inflation. The dates view starts with the estimate
        // label and the text view with the recurrent zone text.
        mTextViewEstimatedDeliveryDates.setText(R.string.product_detail_estimate_date);
        mTextViewEstimatedDeliveryText.setText(R.string.deliveryTimeByZone_recurrent);
    }

    /**
     * Takes a span builder so that bold or coloured parts set by the caller stay visible.
     */
    public void setEstimatedDeliveryDates(SpannableStringBuilder text) {
        mTextViewEstimatedDeliveryDates.setText(text);
    }

    /**
     * Replaces the default zone text with plain text, so no styling is kept.
     */
    public void setEstimatedDeliveryText(String text) {
        mTextViewEstimatedDeliveryText.setText(text);
    }
}
