/*
 * Shows the basket price summary: subtotal, voucher discount, shipping, total and saving, plus a
 * list of marketing promotions and an optional promotional-code row. The layout is inflated and
 * its views bound once at construction, so setTotalData, setMarketingPromotions and
 * showPromotionalCodes can be called any time after that. Tapping the gift change link starts the
 * voucher selection screen for a result, which returns to the hosting Activity. A tap on the
 * promotional-code row goes to whatever listener is registered at that moment.
 */
package com.norsania.norsania.ui.widget.compound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.basket.MarketingPromotionsData;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.basket.VouchersSelectionActivity;
import com.norsania.norsania.utils.CString;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class BasketTotalLayout extends RelativeLayout {
    /**
     * Request code for the voucher selection screen; the hosting Activity's onActivityResult sees
     * this value, 36, when that screen returns.
     */
    private static final int REQUEST_CODE_SELECT_VOUCHER = 36;

    @BindView(R.id.basket_subtotal)
    TextView subtotalTextView;

    @BindView(R.id.basket_shipping_costs)
    TextView shippingCostsTextView;

    @BindView(R.id.basket_total)
    TextView totalTextView;

    @BindView(R.id.basket_saving)
    TextView savingTextView;

    @BindView(R.id.basket_shipping_costs_label)
    TextView shippingCostsLabelTextView;

    @BindView(R.id.basket_total_label)
    TextView totalLabelTextView;

    @BindView(R.id.basket_shipping_gift_price)
    TextView shippingGiftsTextView;

    @BindView(R.id.basket_shipping_gift_change)
    TextView changeGiftTextView;

    @BindView(R.id.basket_shipping_gift_check)
    TextView labelGiftsTextView;

    @BindView(R.id.promotional_code_basket_total)
    View promotionalCodeLayout;

    @BindView(R.id.basket_promotions_layout)
    LinearLayout promotionsLayout;

    /**
     * Optional; while it is null, taps on the promotional-code row do nothing.
     */
    private onClickPromoCodesListener mListener;


    public BasketTotalLayout(Context context) {
        // Every constructor passes R.style.Basket_Prices as the default style resource, keeping
        // any defStyleAttr given by the caller.
        super(context, null, 0, R.style.Basket_Prices);
        init();
    }

    public BasketTotalLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.Basket_Prices);
        init();
    }

    public BasketTotalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.style.Basket_Prices);
        init();
    }

    /**
     * Inflating with this view as parent attaches the layout's children directly, so the bind call
     * finds every bound id. The bottom padding is 16dp converted to pixels for the current screen
     * density.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.cell_basket_total_with_spacer, this);
        ButterKnife.bind(this, view);

        setPadding(0, 0, 0, Utils.getPxFromDps(16, getResources()));
    }

    /**
     * Wired to the change link beside the voucher amount.
     */
    @OnClick ({ R.id.basket_shipping_gift_change })
    protected void onGiftChangeClicked(){
        launchVoucherSelectionActivity();
    }


    /**
     * Fills each price row from the pricing data and hides a row whose value is missing.
     * hideDeliveryCost hides the shipping row and its label even when a cost exists.
     */
    public void setTotalData(CommonOrderPricingData commonOrderPricingData, Boolean hideDeliveryCost){
        subtotalTextView.setText(Html.fromHtml(commonOrderPricingData.getSubtotal()));

        // The voucher text is turned into a number only to decide visibility: a value below zero,
        // such as minus five, shows the gift row, while zero or a positive value hides it.
        double amount = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(commonOrderPricingData.getVoucher()));
        if (commonOrderPricingData.getVoucher() != null && amount < 0.0) {
            setGiftsLayoutVisible(true);
            shippingGiftsTextView.setText(Html.fromHtml(commonOrderPricingData.getVoucher()));
            // The change link is underlined each time the gift row is shown.
            Utils.setUnderlinedText(changeGiftTextView);
        } else {
            setGiftsLayoutVisible(false);
        }

        if (commonOrderPricingData.getDeliveryCost() != null && !hideDeliveryCost) {
            shippingCostsTextView.setText(Html.fromHtml(commonOrderPricingData.getDeliveryCost()));
        } else {
            shippingCostsTextView.setVisibility(View.GONE);
            shippingCostsLabelTextView.setVisibility(View.GONE);
        }

        // Presence is checked on the total, while the text shown is the amount; when the total is
        // missing, both the value and its label are hidden.
        if (commonOrderPricingData.getTotal() != null) {
            totalTextView.setText(Html.fromHtml(commonOrderPricingData.getAmount()));
        } else {
            totalTextView.setVisibility(View.GONE);
            totalLabelTextView.setVisibility(View.GONE);
        }

        if (commonOrderPricingData.getSaveAmount() != null && commonOrderPricingData.isShowSaveAmount()) {
            // Concatenating the styled result of Html.fromHtml keeps only its characters, so the
            // row shows the label, a space and the unstyled amount.
            String savingString = getContext().getString(R.string.basket_saving) + " " + Html.fromHtml(commonOrderPricingData.getSaveAmount());
            savingTextView.setText(savingString);
        } else {
            savingTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Removing old rows first lets this be called repeatedly without stacking duplicates. An empty
     * list hides the container; otherwise one row is added per promotion, in list order.
     */
    public void setMarketingPromotions(List<MarketingPromotionsData> marketingPromotionsDataList) {
        promotionsLayout.removeAllViews();

        if (marketingPromotionsDataList.size() > 0) {
            promotionsLayout.setVisibility(View.VISIBLE);

            for (MarketingPromotionsData obj : marketingPromotionsDataList){
                promotionsLayout.addView(createPromoLayout(getContext(), obj));
            }

        } else{
            promotionsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The cast requires this view to sit in an Activity context, and the result goes to that
     * Activity's onActivityResult, not to this view.
     */
    private void launchVoucherSelectionActivity() {
        Intent intent = VouchersSelectionActivity.createIntent(getContext());
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_CODE_SELECT_VOUCHER);
    }

    /**
     * The discount HTML is flattened to a plain string before it is handed to the row, so any
     * markup styling is dropped.
     */
    private static RelativeLayout createPromoLayout(Context context, MarketingPromotionsData promo) {
        PromoLayout view = new PromoLayout(context);
        view.setPromovalues(promo.getDescription(), String.valueOf(Html.fromHtml(promo.getDiscount())));

        return view;
    }

    /**
     * Each call that shows the row sends a tracking event and sets the click handler again. The
     * listener is read at tap time, so it can be registered before or after this call.
     */
    public void showPromotionalCodes(boolean showLayout) {
        promotionalCodeLayout.setVisibility(showLayout ? View.VISIBLE : View.GONE);
        if (showLayout) {
            GATrack.getInstance().trackPromotionalWidgetShowed();
            promotionalCodeLayout.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickPromotionalCodes();
                }
            });
        }
    }

    /**
     * Only the label and the amount change visibility here; the change link keeps whatever
     * visibility it already has.
     */
    public void setGiftsLayoutVisible(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;

        labelGiftsTextView.setVisibility(visibility);
        shippingGiftsTextView.setVisibility(visibility);
    }

    public void setOnClickPromoCodesListener(onClickPromoCodesListener listener) {
        mListener = listener;
    }

    /**
     * Callback for taps on the promotional-code row.
     */
    public interface onClickPromoCodesListener {
        void onClickPromotionalCodes();
    }
}
