/*
 * Shows the checkout price summary from a cart summary: saving, subtotal, shipping, total, voucher
 * gift, installment costs, marketing promotions and a premium product price. setup drives
 * everything. The pricing sections run only when the summary carries pricing data, and a logged
 * exception takes their place otherwise, while promotions and premium always run. Price rows are
 * set visible or gone on each call, so running setup again updates visibility as well as text.
 * Missing price values are reported through the logging helper rather than thrown.
 */
package com.norsania.norsania.ui.widget.compound;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.app.Country;
import com.norsania.norsania.helpers.fabric.FabricLogHelper;
import com.norsania.norsania.model.basket.MarketingPromotionsData;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.PremiumDataBean;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.utils.CString;
import com.norsania.norsania.utils.Utils;

import java.util.List;

/**
 * A checkout total compound view with no dependency with View's outside this class.
 */
public class CheckoutTotalView extends LinearLayout {

    @BindView(R.id.checkout_subtotal_price)
    TextView priceSubtotalTextView;

    @BindView(R.id.checkout_shipping_price)
    TextView priceShippingCostsTextView;

    @BindView(R.id.checkout_total_price)
    TextView priceTotalTextView;

    @BindView(R.id.checkout_saving_price)
    TextView priceSavingTextView;

    @BindView(R.id.checkout_shipping_gift_price)
    TextView shippingGiftsTextView;

    @BindView(R.id.checkout_promotions_layout)
    LinearLayout promotionsLayout;

    @BindView(R.id.premium_price_container)
    LinearLayout premiumPriceLayout;

    @BindView(R.id.checkout_premium_price)
    TextView premiumPriceTextView;

    @BindView(R.id.checkout_gifts_layout)
    LinearLayout giftsLayout;

    @BindView(R.id.checkout_installments_layout)
    LinearLayout costLayout;

    @BindView(R.id.checkout_installments_costs_text)
    TextView costTextView;

    @BindView(R.id.checkout_installments_promotion_layout)
    LinearLayout promotionLayout;

    @BindView(R.id.checkout_installments_promotion_costs_text)
    TextView promotionCostTextView;

    public CheckoutTotalView(Context context) {
        super(context);
        init();
    }

    public CheckoutTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckoutTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CheckoutTotalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflating into this view attaches the children directly. The view then forces a grey
     * background, vertical stacking and 16dp of bottom padding converted to pixels, whatever the
     * XML attributes say.
     */
    private void init() {
        final View view = inflate(getContext(), R.layout.compound_checkout_total_view, this);
        ButterKnife.bind(this, view);
        setBackgroundResource(R.color.share_win_gray_bg);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, Utils.getPxFromDps(16, getResources()));
    }

    public void setup(Country country, MyCartSummaryData myCartSummaryData) {
        CommonOrderPricingData commonOrderPricingData = myCartSummaryData.getOrderPricing();

        if (commonOrderPricingData != null) {
            // The order counts as a service order only when there is at least one campaign and the
            // first one's type is a service type. An empty campaign list gives false, so the
            // shipping cost can still show.
            boolean isServiceTypeA = (myCartSummaryData.getOrderCampaigns().size() > 0) && (myCartSummaryData.getOrderCampaigns().get(0).getType().isServiceType());

            setupCommonPriceSection(commonOrderPricingData, isServiceTypeA);
            setupGiftsSection(commonOrderPricingData);
            setupInstallmentsCost(commonOrderPricingData);
        } else {
            FabricLogHelper.logException("Checkout CommonOrderPricingData is null");
        }

        setupPromotionSection(myCartSummaryData);
        setupPremiumSection(country, myCartSummaryData);
    }

    /**
     * Each row follows one pattern: with a value, set the text and make the row visible; without
     * one, hide the row and log which field was missing.
     */
    private void setupCommonPriceSection(CommonOrderPricingData commonOrderPricingData, boolean isServiceTypeA) {
        if (commonOrderPricingData.getSaveAmount() != null) {
            if (commonOrderPricingData.isShowSaveAmount()) {
                String savingString = getContext().getString(R.string.basket_saving) + " " + Html.fromHtml(commonOrderPricingData.getSaveAmount());
                priceSavingTextView.setText(savingString);
                priceSavingTextView.setVisibility(View.VISIBLE);
            } else {
                priceSavingTextView.setVisibility(View.GONE);
            }
        } else {
            priceSavingTextView.setVisibility(View.GONE);
            FabricLogHelper.logException("Checkout CommonOrderPricingData.saveAmount is null");
        }

        if (commonOrderPricingData.getSubtotal() != null) {
            priceSubtotalTextView.setText(Html.fromHtml(commonOrderPricingData.getSubtotal()));
            priceSubtotalTextView.setVisibility(View.VISIBLE);
        } else {
            priceSubtotalTextView.setVisibility(View.GONE);
            FabricLogHelper.logException("Checkout CommonOrderPricingData.subTotal is null");
        }

        // The else branch runs, and logs the missing-cost message, whether the cost is absent or
        // the order is a service order.
        if (commonOrderPricingData.getDeliveryCost() != null && !isServiceTypeA) {
            priceShippingCostsTextView.setText(Html.fromHtml(commonOrderPricingData.getDeliveryCost()));
            priceShippingCostsTextView.setVisibility(View.VISIBLE);
        } else {
            priceShippingCostsTextView.setVisibility(View.GONE);
            FabricLogHelper.logException("Checkout CommonOrderPricingData.deliveryCost is null");
        }

        if (commonOrderPricingData.getAmount() != null) {
            priceTotalTextView.setText(Html.fromHtml(commonOrderPricingData.getAmount()));
            priceTotalTextView.setVisibility(View.VISIBLE);
        } else {
            priceTotalTextView.setVisibility(View.GONE);
            FabricLogHelper.logException("Checkout CommonOrderPricingData.amount is null");
        }
    }

    private void setupGiftsSection(CommonOrderPricingData commonOrderPricingData) {
        // Only a voucher that parses below zero shows the gift section; zero or a positive value
        // hides it.
        double amount = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(commonOrderPricingData.getVoucher()));
        if (commonOrderPricingData.getVoucher() != null && amount < 0.0) {
            giftsLayout.setVisibility(View.VISIBLE);
            shippingGiftsTextView.setText(Html.fromHtml(commonOrderPricingData.getVoucher()));
        } else {
            giftsLayout.setVisibility(View.GONE);
        }
    }

    private void setupPremiumSection(Country country, MyCartSummaryData myCartSummaryData) {
        PremiumDataBean premiumData = myCartSummaryData.getPremiumData();
        if (premiumData != null && premiumData.getCheckoutProduct()) {
            // The HTML price is flattened to plain text and every dot, including any used as a
            // thousands separator, becomes a comma, so 9.99 displays as 9,99.
            String productFullPrice = Html.fromHtml(premiumData.getProductFullPrice()).toString().replace(".", ",");
            premiumPriceTextView.setText(productFullPrice);
            premiumPriceLayout.setVisibility(View.VISIBLE);
        } else {
            premiumPriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Old rows are removed first. An empty list leaves the container empty without changing its
     * visibility.
     */
    public void setupPromotionSection(MyCartSummaryData myCartSummaryData) {
        promotionsLayout.removeAllViews();

        List<MarketingPromotionsData> marketingPromotionsDataList = myCartSummaryData.getMarketingPromotions();

        if (marketingPromotionsDataList.size() > 0) {
            promotionsLayout.setVisibility(View.VISIBLE);

            for (MarketingPromotionsData obj : marketingPromotionsDataList) {
                promotionsLayout.addView(createPromoLayout(getContext(), obj));
            }
        }
    }

    /**
     * Separate flags control the regular and the promotional installment rows, so either, both or
     * neither can show.
     */
    private void setupInstallmentsCost(CommonOrderPricingData commonOrderPricingData) {
        if (commonOrderPricingData.getShowInstallmentCost()) {
            costTextView.setText(commonOrderPricingData.getInstallmentCost());
            costLayout.setVisibility(View.VISIBLE);
        } else {
            costLayout.setVisibility(View.GONE);
        }

        if (commonOrderPricingData.getShowInstallmentPromotionCost()) {
            promotionCostTextView.setText(commonOrderPricingData.getInstallmentPromotionCost());
            promotionLayout.setVisibility(View.VISIBLE);
        } else {
            promotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflated without a parent, so addView gives the row this container's default layout
     * parameters. The discount keeps its HTML styling because the styled text is set directly.
     */
    private static View createPromoLayout(Context context, MarketingPromotionsData promo) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_promo_layout, null);

        TextView description = layout.findViewById(R.id.promo_description);
        description.setText(promo.getDescription());

        TextView discount = layout.findViewById(R.id.promo_discount);
        discount.setText(Html.fromHtml(promo.getDiscount()));
        // Every promotion row gets the same fixed content description for its discount.
        discount.setContentDescription("promotion_discount_value");

        return layout;
    }
}
