/*
 * Shows a placed order's summary. onCreate binds the views, labels the four link rows, and asks
 * the presenter for the loyalty banner and the order data. The presenter answers through the
 * OrderSummaryView callbacks: showOrderDetails, showLoyaltyBanner or hideLoyaltyBanner,
 * showMGMPopup and showBanner. NaviBaseActivity's hooks wire the presenter: setInjection fills the
 * @Inject fields, setPresenter hands it this activity, and destroyPresenter ends it. A banner tap
 * goes back through the presenter with the URL kept in the banner's tag. Taps on the link rows
 * start the matching screens directly.
 */
package com.norsania.norsania.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.mapper.PriceMapper;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.campaign.BannerData;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.presentation.checkout.OrderSummaryPresenter;
import com.norsania.norsania.presentation.checkout.OrderSummaryView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.mgm.MGMActivity;
import com.norsania.norsania.ui.myaccount.help.HelpActivity;
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.compound.ItemAccountLayout;
import com.norsania.norsania.utils.view.CustomFadePopup;
import com.norsania.norsania.utils.view.images.BannerImageView;

import javax.inject.Inject;

/**
 * The older order summary shown after a purchase (CheckoutActivity, PixQrActivity): the order's
 * prices, address and transaction, links to the member's orders, share-and-win, help and the
 * shop, and the loyalty banner. Its views are bound by OrderSummaryActivity_ViewBinding.
 */
public class OrderSummaryActivity extends NaviBaseActivity implements OrderSummaryView {

    /**
     * Extra keys written by createIntent; each carries one of the caller's boolean flags.
     */
    private static final String PARAM_SAVE_CARD = "save_card";
    private static final String PARAM_NEW_PAYMENT_METHOD = "new_payment_method";
    private static final String PARAM_FTB = "ftb";

    /**
     * These view fields are not assigned here; ButterKnife.bind in onCreate fills them, so none
     * may be touched before that call.
     */
    LinearLayout mLayoutCampaigns;
    TextView mTextViewSubtotal;
    TextView mTextViewShipmentCostsTitle;
    TextView mTextViewShipmentCosts;
    LinearLayout mLinearLayoutDiscountDetail;
    TextView mTextViewDiscountCosts;
    LinearLayout mLinearLayoutVoucherDetail;
    TextView mTextViewVoucherCosts;
    TextView mTextViewTotal;
    TextView mTextViewSaving;
    TextView mTextViewAddress;
    TextView mTextViewTransaction;
    ItemAccountLayout mItemAccountLinkOrders;
    ItemAccountLayout mItemAccountShareWin;
    ItemAccountLayout mItemAccountLinkHelp;
    ItemAccountLayout mItemAccountLayoutSummaryBrands;
    TextView mTextViewCheckoutInstallmentsCost;
    TextView mTextViewCheckoutInstallmentsPromotionCost;
    LinearLayout mLinearLayoutCheckoutInstallmentsCost;
    LinearLayout mLinearLayoutCheckoutInstallmentsPromotion;
    CustomFadePopup popup;
    BannerImageView mImageViewBannerLoyalty;
    BannerImageView bannerMgmView;

    /**
     * Filled by setInjection through the activity component; onCreate calls it, so injection must
     * already have run by then.
     */
    @Inject
    OrderSummaryPresenter mPresenter;

    @Inject
    PriceMapper priceMapper;

    @Inject
    SessionManager sessionManager;

    public static Intent createIntent(Context context, boolean saveCard, boolean isNewPaymentMethod, boolean isFTB) {
        Intent intent = new Intent(context, OrderSummaryActivity.class);
        intent.putExtra(PARAM_SAVE_CARD, saveCard);
        intent.putExtra(PARAM_NEW_PAYMENT_METHOD, isNewPaymentMethod);
        intent.putExtra(PARAM_FTB, isFTB);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_order_summary);
        setActionBarTitle(R.string.order_summary_title);
        ButterKnife.bind(this);
        // The link rows get their labels in code. These calls need the bound views, so they must
        // follow bind.
        mItemAccountLinkOrders.setText(getString(R.string.order_summary_link_orders));
        mItemAccountShareWin.setText(getString(R.string.order_summary_link_share_and_win));
        mItemAccountLinkHelp.setText(getString(R.string.order_summary_link_help));
        mItemAccountLayoutSummaryBrands.setText(getString(R.string.order_summary_link_brands));
        // Both requests go out on creation; the presenter's answers come back through the view
        // callbacks below.
        mPresenter.getBannerLoyaltyByCountry();
        mPresenter.loadData();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        // Hands the presenter this screen both as its view and as its lifecycle source.
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void showOrderDetails(OrderDetailBean orderDetail) {
        // Each price arrives as an HTML string and is rendered with Html.fromHtml, so its markup
        // shows as styled text rather than raw tags.
        CommonOrderPricingData pricing = orderDetail.getOrderPricing();
        mTextViewSubtotal.setText(Html.fromHtml(pricing.getSubtotal()));
        mTextViewShipmentCosts.setText(Html.fromHtml(pricing.getDeliveryCost()));
        mTextViewTotal.setText(Html.fromHtml(pricing.getAmount()));
        // The saving line and both installment rows follow the same pattern: a flag sets the
        // visibility, and the text is written only when the row is shown.
        mTextViewSaving.setVisibility(pricing.isShowSaveAmount() ? View.VISIBLE : View.GONE);
        if (pricing.isShowSaveAmount()) {
            mTextViewSaving.setText(Html.fromHtml(pricing.getSaveAmount()));
        }
        // The discount and voucher rows have no flag. Their visibility depends on whether the
        // string has content (see showAmount).
        showAmount(mLinearLayoutDiscountDetail, mTextViewDiscountCosts, pricing.getDiscount());
        showAmount(mLinearLayoutVoucherDetail, mTextViewVoucherCosts, pricing.getVoucher());

        mLinearLayoutCheckoutInstallmentsCost.setVisibility(pricing.getShowInstallmentCost() ? View.VISIBLE : View.GONE);
        if (pricing.getShowInstallmentCost()) {
            mTextViewCheckoutInstallmentsCost.setText(Html.fromHtml(pricing.getInstallmentCost()));
        }
        mLinearLayoutCheckoutInstallmentsPromotion.setVisibility(pricing.getShowInstallmentPromotionCost() ? View.VISIBLE : View.GONE);
        if (pricing.getShowInstallmentPromotionCost()) {
            mTextViewCheckoutInstallmentsPromotionCost.setText(Html.fromHtml(pricing.getInstallmentPromotionCost()));
        }

        // A missing address or payment list leaves the view's current text untouched. Only the
        // first payment's transaction id is shown, so with two payments the second one never
        // appears.
        if (orderDetail.getOrderAddress() != null) {
            mTextViewAddress.setText(orderDetail.getOrderAddress().getAddressCompleted());
        }
        if (orderDetail.getOrderPayments() != null && !orderDetail.getOrderPayments().isEmpty()) {
            mTextViewTransaction.setText(String.valueOf(orderDetail.getOrderPayments().get(0).getTransactionFKAgentPK()));
        }
    }

    /** A discount or voucher row shows only when the order has an amount for it. */
    private void showAmount(LinearLayout row, TextView amountView, String amount) {
        // Null, empty and whitespace-only amounts all count as absent. For example, " " trims to
        // "", so the row is hidden and its text is not set.
        boolean hasAmount = amount != null && !amount.trim().isEmpty();
        row.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        if (hasAmount) {
            amountView.setText(Html.fromHtml(amount));
        }
    }

    @Override
    public void showMGMPopup(String godFatherName, int reward) {
        // The format string takes the name as its first argument and the reward number as its
        // second.
        popup.setMessage(getString(R.string.order_summary_mgm_popup, godFatherName, reward));
        popup.showFadingPopup();
    }

    @Override
    public void showLoyaltyBanner(BannerData bannerData) {
        mImageViewBannerLoyalty.setVisibility(View.VISIBLE);
        // The URL is kept in the view's tag so that onLoyaltyBannerClicked can read it back. The
        // image is loaded from the separate img field.
        mImageViewBannerLoyalty.setTag(bannerData.getUrl());
        mImageViewBannerLoyalty.loadBanner(bannerData.getImg());
    }

    @Override
    public void hideLoyaltyBanner() {
        mImageViewBannerLoyalty.setVisibility(View.GONE);
    }

    @Override
    public void showBanner(String url) {
        // Opens the URL in whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onLoyaltyBannerClicked(BannerImageView banner) {
        // The cast matches the String stored in the tag by showLoyaltyBanner.
        mPresenter.openBannerURL((String) banner.getTag());
    }

    /**
     * One click handler serves all four link rows, told apart by view id; any other id does
     * nothing.
     */
    public void onClickSummaryLink(View view) {
        int id = view.getId();
        if (id == R.id.itemaccount_checkout_summary_link_my_orders) {
            startActivity(OrdersActivity.createIntent(this));
        } else if (id == R.id.itemaccount_checkout_summary_link_share_and_win) {
            startActivity(MGMActivity.createIntent(this));
        } else if (id == R.id.itemaccount_checkout_summary_link_help) {
            startActivity(new Intent(this, HelpActivity.class));
        } else if (id == R.id.itemaccount_checkout_summary_brands) {
            goToHome();
        }
    }

    private void goToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings back an existing MainActivity by removing the activities above it.
        // finish() also drops this summary, so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
