/*
 * Connects OrderSummaryActivity to its inflated layout with ButterKnife. The constructor looks up
 * every required view by id, casts it to the field's type, stores it in the activity and hooks
 * click handlers onto five of them. unbind undoes all of that in one pass, so it must run once,
 * after binding. The five clickable views are also kept in fields here, because unbind still needs
 * them to detach the listeners after the activity's own fields have been nulled.
 */
package com.norsania.norsania.ui.checkout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.compound.ItemAccountLayout;
import com.norsania.norsania.utils.view.CustomFadePopup;
import com.norsania.norsania.utils.view.images.BannerImageView;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  private OrderSummaryActivity target;

  /**
   * Held only so unbind can remove the listener set on this view. The four fields after it serve
   * the same purpose for the other clickable views.
   */
  private View view2131887077;

  private View view2131887078;

  private View view2131887079;

  private View view2131887080;

  private View view2131887071;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the layout or the view has another class. A layout change that drops one of
    // these ids therefore fails here, at bind time.
    target.mLayoutCampaigns = Utils.findRequiredViewAsType(source, R.id.order_detail_campaigns_layout, "field 'mLayoutCampaigns'", LinearLayout.class);
    target.mTextViewSubtotal = Utils.findRequiredViewAsType(source, R.id.basket_subtotal, "field 'mTextViewSubtotal'", TextView.class);
    target.mTextViewShipmentCostsTitle = Utils.findRequiredViewAsType(source, R.id.basket_shipping_costs_title, "field 'mTextViewShipmentCostsTitle'", TextView.class);
    target.mTextViewShipmentCosts = Utils.findRequiredViewAsType(source, R.id.basket_shipping_costs, "field 'mTextViewShipmentCosts'", TextView.class);
    target.mLinearLayoutDiscountDetail = Utils.findRequiredViewAsType(source, R.id.basket_detail_discounts_layout, "field 'mLinearLayoutDiscountDetail'", LinearLayout.class);
    target.mTextViewDiscountCosts = Utils.findRequiredViewAsType(source, R.id.basket_detail_orderdiscounts_textView, "field 'mTextViewDiscountCosts'", TextView.class);
    target.mLinearLayoutVoucherDetail = Utils.findRequiredViewAsType(source, R.id.basket_detail_vouchers_layout, "field 'mLinearLayoutVoucherDetail'", LinearLayout.class);
    target.mTextViewVoucherCosts = Utils.findRequiredViewAsType(source, R.id.basket_detail_ordervouchers_textView, "field 'mTextViewVoucherCosts'", TextView.class);
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.basket_total, "field 'mTextViewTotal'", TextView.class);
    target.mTextViewSaving = Utils.findRequiredViewAsType(source, R.id.basket_saving, "field 'mTextViewSaving'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.checkout_summary_address, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewTransaction = Utils.findRequiredViewAsType(source, R.id.checkout_summary_transaction, "field 'mTextViewTransaction'", TextView.class);
    // One lookup serves both the field and the click method, hence the combined description. The
    // view is fetched untyped for the listener, then castView checks that it is an
    // ItemAccountLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.itemaccount_checkout_summary_link_my_orders, "field 'mItemAccountLinkOrders' and method 'onClickSummaryLink'");
    target.mItemAccountLinkOrders = Utils.castView(view, R.id.itemaccount_checkout_summary_link_my_orders, "field 'mItemAccountLinkOrders'", ItemAccountLayout.class);
    view2131887077 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four account links call the same onClickSummaryLink and pass the clicked view, which
        // is the only thing telling the handler which link was tapped.
        target.onClickSummaryLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemaccount_checkout_summary_link_share_and_win, "field 'mItemAccountShareWin' and method 'onClickSummaryLink'");
    target.mItemAccountShareWin = Utils.castView(view, R.id.itemaccount_checkout_summary_link_share_and_win, "field 'mItemAccountShareWin'", ItemAccountLayout.class);
    view2131887078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSummaryLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemaccount_checkout_summary_link_help, "field 'mItemAccountLinkHelp' and method 'onClickSummaryLink'");
    target.mItemAccountLinkHelp = Utils.castView(view, R.id.itemaccount_checkout_summary_link_help, "field 'mItemAccountLinkHelp'", ItemAccountLayout.class);
    view2131887079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSummaryLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemaccount_checkout_summary_brands, "field 'mItemAccountLayoutSummaryBrands' and method 'onClickSummaryLink'");
    target.mItemAccountLayoutSummaryBrands = Utils.castView(view, R.id.itemaccount_checkout_summary_brands, "field 'mItemAccountLayoutSummaryBrands'", ItemAccountLayout.class);
    view2131887080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSummaryLink(v);
      }
    });
    target.mTextViewCheckoutInstallmentsCost = Utils.findRequiredViewAsType(source, R.id.basket_installments_costs_text, "field 'mTextViewCheckoutInstallmentsCost'", TextView.class);
    target.mTextViewCheckoutInstallmentsPromotionCost = Utils.findRequiredViewAsType(source, R.id.basket_installments_promotion_costs_text, "field 'mTextViewCheckoutInstallmentsPromotionCost'", TextView.class);
    target.mLinearLayoutCheckoutInstallmentsCost = Utils.findRequiredViewAsType(source, R.id.checkout_installments_layout, "field 'mLinearLayoutCheckoutInstallmentsCost'", LinearLayout.class);
    target.mLinearLayoutCheckoutInstallmentsPromotion = Utils.findRequiredViewAsType(source, R.id.checkout_installments_promotion_layout, "field 'mLinearLayoutCheckoutInstallmentsPromotion'", LinearLayout.class);
    // popup and bannerMgmView get no listener, so unbind has nothing to detach from them.
    target.popup = Utils.findRequiredViewAsType(source, R.id.summary_popup, "field 'popup'", CustomFadePopup.class);
    view = Utils.findRequiredView(source, R.id.imageview_banner_loyalty, "field 'mImageViewBannerLoyalty' and method 'onLoyaltyBannerClicked'");
    target.mImageViewBannerLoyalty = Utils.castView(view, R.id.imageview_banner_loyalty, "field 'mImageViewBannerLoyalty'", BannerImageView.class);
    view2131887071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the generic View argument to BannerImageView to match the handler's
        // parameter. It throws, naming the method and argument positions, if the view has another
        // type.
        target.onLoyaltyBannerClicked(Utils.castParam(v, "doClick", 0, "onLoyaltyBannerClicked", 0, BannerImageView.class));
      }
    });
    target.bannerMgmView = Utils.findRequiredViewAsType(source, R.id.bannerMgmView, "field 'bannerMgmView'", BannerImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // instead of running again on a cleared activity.
    OrderSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping references to views of a layout that
    // may be destroyed.
    target.mLayoutCampaigns = null;
    target.mTextViewSubtotal = null;
    target.mTextViewShipmentCostsTitle = null;
    target.mTextViewShipmentCosts = null;
    target.mLinearLayoutDiscountDetail = null;
    target.mTextViewDiscountCosts = null;
    target.mLinearLayoutVoucherDetail = null;
    target.mTextViewVoucherCosts = null;
    target.mTextViewTotal = null;
    target.mTextViewSaving = null;
    target.mTextViewAddress = null;
    target.mTextViewTransaction = null;
    target.mItemAccountLinkOrders = null;
    target.mItemAccountShareWin = null;
    target.mItemAccountLinkHelp = null;
    target.mItemAccountLayoutSummaryBrands = null;
    target.mTextViewCheckoutInstallmentsCost = null;
    target.mTextViewCheckoutInstallmentsPromotionCost = null;
    target.mLinearLayoutCheckoutInstallmentsCost = null;
    target.mLinearLayoutCheckoutInstallmentsPromotion = null;
    target.popup = null;
    target.mImageViewBannerLoyalty = null;
    target.bannerMgmView = null;

    // Removing each listener releases an anonymous object that captures target. Each view is then
    // dropped from this binder too.
    view2131887077.setOnClickListener(null);
    view2131887077 = null;
    view2131887078.setOnClickListener(null);
    view2131887078 = null;
    view2131887079.setOnClickListener(null);
    view2131887079 = null;
    view2131887080.setOnClickListener(null);
    view2131887080 = null;
    view2131887071.setOnClickListener(null);
    view2131887071 = null;
  }
}
