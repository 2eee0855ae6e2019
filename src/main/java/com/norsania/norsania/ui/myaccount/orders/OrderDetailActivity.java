/*
 * Shows the detail screen for one order. Intent extras give the parent order key, the campaign
 * order key and the multi-campaign flag. onCreate either restores the parcelled OrderDetailBean or
 * asks the presenter to load it by parent key. When the bean reaches showOrderDetails, the header
 * and totals, returns fragment, product cell, services row and partners row are filled in that
 * order. In multi-campaign mode the campaign order key filters which products, expedition and
 * delivery date are shown. The bean is kept in mOrderDetail and parcelled on save, so a recreated
 * screen rebuilds without a new request.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.basket.orderdetail.OrderAddressData;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailData;
import com.norsania.norsania.model.basket.orderdetail.OrderExpeditionData;
import com.norsania.norsania.model.basket.orderdetail.OrderPaymentData;
import com.norsania.norsania.model.campaign.TypologyCampaign;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.presentation.myaccount.OrderDetailPresenter;
import com.norsania.norsania.presentation.myaccount.OrderDetailView;
import com.norsania.norsania.track.MyAccountGATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.myaccount.orders.returns.OrderReturnsFragment;
import com.norsania.norsania.ui.myaccount.premium.PremiumService;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.cell.homedecor.HomeDecorCheckoutCell;
import com.norsania.norsania.utils.view.images.SquareImageView;

import toolbar.ToolbarMode;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the OrderDetailView for OrderDetailPresenter. The presenter gets this view and
 * lifecycle in setPresenter and is released in destroyPresenter, both hooks overridden from
 * NaviBaseActivity.
 */
public class OrderDetailActivity extends NaviBaseActivity implements OrderDetailView {

    public static final String TAG = "OrderDetailActivity";
    public static final String EXTRA_ORDER_IS_MULTI_CAMPAIGN = "EXTRA_ORDER_IS_MULTI_CAMPAIGN";
    public static final String EXTRA_PARENT_ORDER_PK = "EXTRA_PARENT_ORDER_PK";
    /**
     * This key and the campaign order key are private, so outside code can only supply them
     * through createIntent.
     */
    private static final String EXTRA_CAMPAIGN_NAME = "EXTRA_CAMPAIGN_NAME";
    private static final String EXTRA_CAMPAIGN_ORDER_PK = "EXTRA_CAMPAIGN_ORDER_PK";

    private static final String SAVED_INSTANCE_MY_ORDER = "MY_ORDER";

    @BindView(R.id.order_detail_ordernumber_textView)
    TextView mTextViewOrderNumber;
    @BindView(R.id.order_detail_orderdate_textView)
    TextView mTextViewOrderDate;
    @BindView(R.id.order_detail_orderaddress_textView)
    TextView mTextViewOrderAddress;
    @BindView(R.id.order_detail_orderphone_textView)
    TextView mTextViewOrderPhone;
    @BindView(R.id.order_detail_ordersubtotal_textView)
    TextView mTextViewOrderSubtotal;
    @BindView(R.id.order_detail_ordershipping_textView_title)
    TextView mOrderShippingCostsTitle;
    @BindView(R.id.order_detail_ordershipping_textView)
    TextView mTextViewOrderShippingCosts;
    @BindView(R.id.order_detail_ordertotal_textView)
    TextView mTextViewOrderTotal;
    @BindView(R.id.order_detail_ordertransaction_textView)
    TextView mTextViewOrderTransaction;
    @BindView(R.id.order_detail_orderdiscounts_textView)
    TextView mTextViewOrderDiscounts;
    @BindView(R.id.order_detail_ordervouchers_textView)
    TextView mTextViewOrderVouchers;

    @BindView(R.id.order_detail_discounts_layout)
    LinearLayout mLinearLayoutOrderDiscounts;
    @BindView(R.id.order_detail_vouchers_layout)
    LinearLayout mLinearLayoutOrderVouchers;
    @BindView(R.id.order_detail_campaigns_layout)
    LinearLayout mLinearLayoutCampaigns;
    @BindView(R.id.homedecor_view)
    HomeDecorCheckoutCell homeDecorCheckoutCell;

    @Inject
    OrderDetailPresenter mPresenter;
    @Inject
    DateFormatter dateFormatter;


    /**
     * Stays null until the presenter delivers a bean or onCreate restores one; onCreate uses null
     * to decide whether a load request is needed.
     */
    OrderDetailBean mOrderDetail = null;
    String mCampaignName = "";
    /**
     * The four fields below are set once by getDataFromBundle. Without extras they keep their
     * defaults: false, 0, null and 0.
     */
    private boolean multiCampaign;
    private long orderParentPK;
    private String campaignName;
    private long orderPK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity_order_detail is the current OrderDetailActivity's nav host; this older screen has its own layout
        setContentView(R.layout.activity_order_detail_campaigns);
        ButterKnife.bind(this);

        getDataFromBundle();
        // Uses the campaign name from the extras, so the title is ready before the order data
        // arrives.
        setActionBarTitle(campaignName);

        if (savedInstanceState != null) {
            // A bean saved by onSaveInstanceState comes back here after recreation; if null was
            // saved, the code falls through to a fresh load.
            mOrderDetail = savedInstanceState.getParcelable(SAVED_INSTANCE_MY_ORDER);
        }

        if (mOrderDetail == null) {
            // Loads by the parent key even for a multi-campaign order; the campaign key is applied
            // later, when the views are filled.
            mPresenter.setOrderDetail(orderParentPK);
        } else {
            // Passing true skips setupReturns, because the fragment manager already restores the
            // returns fragment it held before recreation.
            showOrderDetails(mOrderDetail, true);
        }
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void setInjection(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter.setView(this);

        mPresenter.setLifecycleProvider(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void updateCartItemsNumber(boolean hide) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyAccountGATrack.trackOrderDetailPage();
    }

    @Override
    public void showOrderDetails(OrderDetailBean orderDetail, boolean savedInstance) {
        mOrderDetail = orderDetail;

        // setupDetails must run before setupReturns, which reads mOrderDetail's order data to
        // choose the key for the returns fragment.
        setupDetails(mOrderDetail);
        if (!savedInstance)
            setupReturns(getOrderPk(mOrderDetail.getOrderData()));
        setupProducts(mOrderDetail);
        setupServices();
        setupPartnersInfo(mOrderDetail);
    }

    @Override
    public void onOrderReopen() {
        // The result only reaches the caller once this activity finishes; the CLEAR_TOP launch in
        // goToHome finishes it when MainActivity sits below it in the task.
        setResult(60);
        goToHome();
    }

    private void getDataFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // These defaults match the values createIntent writes, so a missing extra reads as 0,
            // false or an empty name.
            orderPK = extras.getLong(EXTRA_CAMPAIGN_ORDER_PK, 0);
            orderParentPK = extras.getLong(EXTRA_PARENT_ORDER_PK, 0);
            multiCampaign = extras.getBoolean(EXTRA_ORDER_IS_MULTI_CAMPAIGN, false);
            campaignName = extras.getString(EXTRA_CAMPAIGN_NAME, "");
        }
    }

    private long getOrderPk(OrderDetailData orderData) {
        // The flag comes from the loaded order data, not the intent. For example, with orderPK 501
        // and orderParentPK 500, a multi-campaign order yields 501 and any other order yields 500.
        return orderData.getMultiCampaign() ? orderPK : orderParentPK;
    }

    /**
     * Pairs products and expeditions by list position: the first product that passes the filter
     * takes the expedition at the same index. With products [A, B] where only B matches orderPK,
     * B's index 1 picks expedition 1. If no index has an expedition, the partners row is left
     * unchanged.
     */
    private void setupPartnersInfo(OrderDetailBean mOrderDetail) {
        List<CommonOrderProductData> orderProducts = mOrderDetail.getOrderProducts();
        OrderExpeditionData orderExpedition = null;

        for (int i = 0; i < orderProducts.size(); i++) {
            // In single-campaign mode this is true for index 0, so expedition 0 is used whenever
            // it exists.
            if (!multiCampaign || (orderProducts.get(i).getOrderPK() == orderPK))
                if (i < mOrderDetail.getOrderExpeditions().size()) {
                    orderExpedition = mOrderDetail.getOrderExpeditions().get(i);
                    break;
                }
        }
        if (orderExpedition != null)
            setupPartnersInfo(orderExpedition);
    }

    private void setupPartnersInfo(OrderExpeditionData orderExpedition) {
        // The partners layout is shown only for drop-ship or marketplace delivery types and is
        // hidden (GONE) otherwise.
        boolean isEnabled = TypologyCampaign.isDropShip(orderExpedition.getDeliveryType()) || TypologyCampaign.isMarketPlace(orderExpedition.getDeliveryType());
        int visibility = isEnabled ? View.VISIBLE : View.GONE;
        (findViewById(R.id.norsania_partners_layout)).setVisibility(visibility);
    }

    private void setupReturns(long idOrder) {
        OrderReturnsFragment frag = OrderReturnsFragment.newInstance(this, idOrder);

        // replace removes any fragment already in the container, so at most one returns fragment
        // is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.order_returns_container, frag)
                .commit();
    }


    /**
     * Builds one campaign cell holding a product row for each product that passes the filter, then
     * appends it to mLinearLayoutCampaigns.
     */
    private void setupProducts(OrderDetailBean mOrderDetail) {
        List<CommonOrderProductData> orderProducts = mOrderDetail.getOrderProducts();

        LayoutInflater inflater = getLayoutInflater();
        LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.cell_order_detail_campaign, null, false);

        TextView shipmentDate = cell.findViewById(R.id.campaign_shipment_date);
        shipmentDate.setText(getDeliveryDate(mOrderDetail));
        // This local TextView shadows the campaignName field, which holds the title string from
        // the intent.
        TextView campaignName = cell.findViewById(R.id.campaign_name);
        LinearLayout itemList = cell.findViewById(R.id.order_detail_items_list);

        for (CommonOrderProductData product : orderProducts) {
            // Without the multi-campaign flag every product is listed; with it, only products
            // whose order key equals orderPK are listed.
            if (!multiCampaign || (multiCampaign && product.getOrderPK() == orderPK)) {
                LinearLayout orderCell = (LinearLayout) inflater.inflate(R.layout.cell_order_detail_product, null, false);
                SquareImageView itemPhoto = orderCell.findViewById(R.id.order_detail_item_list_item_photo);
                TextView size = orderCell.findViewById(R.id.order_detail_item_list_item_size);
                TextView units = orderCell.findViewById(R.id.order_detail_item_list_item_units);

                // A premium product hides the shipment date row for the whole campaign cell, not
                // only its own row, and uses a bundled image instead of a URL.
                if (PremiumService.isPremiumProduct(product.getOrdlineFKCampaignPK())) {
                    cell.findViewById(R.id.campaign_shipment_date_layout).setVisibility(View.GONE);
                    size.setVisibility(View.GONE);
                    units.setVisibility(View.GONE);
                    itemPhoto.loadResourceImage(R.drawable.premium_product);
                } else {
                    String imgPath = DomainData.Instance.getUrl() + product.getProdfImgpathTn1();
                    // Swaps the thumbnail suffix for the larger variant; replace changes every
                    // occurrence. For example, a path ending in 12_tn1.jpg becomes 12_ab1.jpg.
                    imgPath = imgPath.replace("tn1.jpg", "ab1.jpg");
                    itemPhoto.loadUrlImage(imgPath);
                }

                ((TextView) orderCell.findViewById(R.id.order_detail_item_list_item_name)).setText(Html.fromHtml(product.getOrdlineDescription()));

                size.setText(getString(R.string.order_detail_product_size) + " " + product.getProdfWebsize());

                units.setText(getString(R.string.order_detail_product_quantity) + " " + product.getOrdlineQuantityOrdered());
                ((TextView) orderCell.findViewById(R.id.order_detail_item_list_item_price)).setText(Html.fromHtml(product.getOrdlineTotal()));

                // Runs once per listed product, so the cell shows the campaign name of the last
                // product that passed the filter.
                if (campaignName != null) {
                    campaignName.setText(Html.fromHtml(product.getCampaignName()));
                }

                // Hides the divider only for the product that is last in the full product list. In
                // multi-campaign mode a filtered-out last product means the final row shown keeps
                // its divider.
                if (orderProducts.indexOf(product) == orderProducts.size() - 1) {
                    orderCell.findViewById(R.id.divider).setVisibility(View.GONE);
                }

                itemList.addView(orderCell);
            }
        }
        mLinearLayoutCampaigns.addView(cell);
    }

    private String getDeliveryDate(OrderDetailBean orderDetail) {
        String deliveryDate;
        // Single-campaign orders take the date from the order data; multi-campaign orders take it
        // from the expedition whose key matches orderPK. If no expedition matches, an empty string
        // goes to the formatter.
        if (!multiCampaign) {
            deliveryDate = orderDetail.getOrderData().getDeliveryDate();
        } else {
            OrderExpeditionData orderExpedition = getCorrectOrderExpedition(orderDetail);
            deliveryDate = orderExpedition != null ? orderExpedition.getOrderData().getDeliveryDate() : "";
        }

        return dateFormatter.format(deliveryDate);
    }

    private void setupDetails(OrderDetailBean mOrderDetail) {
        OrderDetailData orderData = mOrderDetail.getOrderData();
        CommonOrderPricingData orderPricing = mOrderDetail.getOrderPricing();
        List<OrderPaymentData> orderPayments = mOrderDetail.getOrderPayments();
        OrderAddressData orderAddress = mOrderDetail.getOrderAddress();
        // The returned actions are not used on this screen.
        mOrderDetail.getOrderActions();

        setActionBarType(ToolbarMode.ACTIONBAR_SIMPLE);

        // The order number shown follows getOrderPk, so a multi-campaign order shows its campaign
        // key instead of the parent key.
        mTextViewOrderNumber.setText(String.valueOf(getOrderPk(orderData)));
        mTextViewOrderDate.setText(dateFormatter.format(orderData.getCreated()));
        mTextViewOrderAddress.setText(orderAddress.getAddressCompleted());
        mTextViewOrderPhone.setText(orderData.getOrdelPhone());

        mTextViewOrderSubtotal.setText(Html.fromHtml(orderPricing.getSubtotal()));
        mTextViewOrderShippingCosts.setText(Html.fromHtml(orderPricing.getDeliveryCost()));
        mTextViewOrderTotal.setText(Html.fromHtml(orderPricing.getAmount()));
        // This reads the first payment, and shows an empty transaction when there is none.
        if (!orderPayments.isEmpty()) {
            mTextViewOrderTransaction.setText(String.valueOf(orderPayments.get(0).getTransactionFKAgentPK()));
        } else {
            mTextViewOrderTransaction.setText("");
        }

        // Both rows start hidden so that a rebind never leaves a stale row visible. They are only
        // shown when the amount differs from the exact text "0,00 &euro;" after trimming.
        mLinearLayoutOrderVouchers.setVisibility(View.GONE);
        mLinearLayoutOrderDiscounts.setVisibility(View.GONE);
        // trim lets padded text still count as zero. For example, a voucher of "0,00 &euro; "
        // keeps the row hidden, while "5,00 &euro;" shows it with the untrimmed text.
        if (!"0,00 &euro;".equals(orderPricing.getVoucher().trim())) {
            mLinearLayoutOrderVouchers.setVisibility(View.VISIBLE);
            mTextViewOrderVouchers.setText(Html.fromHtml(orderPricing.getVoucher()));
        }

        if (!"0,00 &euro;".equals(orderPricing.getDiscount().trim())) {
            mLinearLayoutOrderDiscounts.setVisibility(View.VISIBLE);
            mTextViewOrderDiscounts.setText(Html.fromHtml(orderPricing.getDiscount()));
        }
    }

    /**
     * Reads the process-wide ServicesData instance, not the order bean. The home decor cell and
     * the changed shipping title appear only when it holds at least one service; otherwise the
     * cell is hidden.
     */
    private void setupServices() {
        homeDecorCheckoutCell.setVisibility(View.GONE);
        if (ServicesData.sharedInstance().getServiceData().size() > 0) {
            homeDecorCheckoutCell.setVisibility(View.VISIBLE);
            homeDecorCheckoutCell.setDetailDataOrder(ServicesData.sharedInstance().getTextServices(), ServicesData.sharedInstance().getIconsByServices());
            mOrderShippingCostsTitle.setText(R.string.homedecor_shipping_cost_text);
        }
    }

    private void goToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead of
        // stacking a new copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private OrderExpeditionData getCorrectOrderExpedition(OrderDetailBean orderDetail) {
        OrderExpeditionData orderExpedition = null;
        // Returns the first expedition whose key equals orderPK, or null when none match or the
        // list is empty.
        for (OrderExpeditionData expedition : orderDetail.getOrderExpeditions()) {
            if (expedition.getPK() == orderPK) {
                orderExpedition = expedition;
                break;
            }
        }
        return orderExpedition;
    }

    /**
     * ****************** navi track ******************
     */
    @Override
    protected String screenName() {
        return "orderDetail";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the bean even when it is null; onCreate then sees null and requests the order
        // again.
        outState.putParcelable(SAVED_INSTANCE_MY_ORDER, mOrderDetail);
        super.onSaveInstanceState(outState);
    }

    /**
     * Writes the same four keys that getDataFromBundle reads, so this is the way to open the
     * screen with every value set.
     */
    public static Intent createIntent(Context context, long orderPK, long orderParentPK, boolean isMultiCampaign, String campaignName) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_CAMPAIGN_ORDER_PK, orderPK);
        intent.putExtra(EXTRA_PARENT_ORDER_PK, orderParentPK);
        intent.putExtra(EXTRA_ORDER_IS_MULTI_CAMPAIGN, isMultiCampaign);
        intent.putExtra(EXTRA_CAMPAIGN_NAME, campaignName);

        return intent;
    }
}
