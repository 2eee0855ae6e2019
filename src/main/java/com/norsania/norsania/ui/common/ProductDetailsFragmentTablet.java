/*
 * Shows one product's details on a tablet layout: prices, stock, installments, model measurements,
 * description tabs, services, partner info and the add-to-cart and post-purchase buttons.
 * onViewCreated hides the content and asks the presenter for the product detail. The setupData
 * override fills the screen only once product is non-null, reading campaign, quantity and model
 * data from the ProductsData.Instance store. The chosen quantity survives recreation through the
 * saved-instance Bundle: it is restored in onCreate and applied in initUi. product, productPK,
 * campaignName, listener and mPresenter are inherited state shared with the base fragment.
 */
package com.norsania.norsania.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.helpers.InstallmentsHelper;
import com.norsania.norsania.model.campaign.TypologyCampaign;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.ModelBean;
import com.norsania.norsania.ui.base.TextBaseActivity;
import com.norsania.norsania.ui.widget.cell.homedecor.HomeDecorProductCell;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.UtilsView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsFragmentTablet extends ProductDetailsFragmentBase {

    /**
     * Bundle key under which onSaveInstanceState stores the stepper quantity and onCreate reads it
     * back.
     */
    private static final String STATE_QTY = "quantity";

    @BindView(R.id.product_detail_postadd_buttons_layout)
    LinearLayout mLayoutPostAddButtons;
    @BindView(R.id.product_detail_data)
    LinearLayout mLayoutProductData;
    @BindView(R.id.product_detail_model_data_layout)
    LinearLayout mLayoutProductModelSize;
    @BindView(R.id.product_detail_remaining_time_layout)
    LinearLayout layoutCountdown;

    @BindView(R.id.product_detail_model_size)
    TextView mTextViewProductModelSize;
    @BindView(R.id.product_detail_oops_textView)
    TextView mTextViewOopsMessage;
    @BindView(R.id.product_detail_old_price_textView)
    TextView mTextViewOldPrice;
    @BindView(R.id.product_detail_price_textView)
    TextView mTextViewPrice;
    @BindView(R.id.product_detail_number_installments_textView)
    TextView mTextViewPriceNumberInstallments;
    @BindView(R.id.product_detail_product_name)
    TextView mTextViewProductName;
    @BindView(R.id.product_detail_brand_name)
    TextView mTextViewBrandName;
    @BindView(R.id.product_detail_units_remaining_textView)
    TextView mTextViewUnitsRemaining;
    @BindView(R.id.product_detail_model_size_height)
    TextView productModelSize_height_textView;
    @BindView(R.id.product_detail_model_size_bust)
    TextView productModelSize_bust_textView;
    @BindView(R.id.product_detail_model_size_waist)
    TextView mTextViewProductModelSizeWaist;
    @BindView(R.id.product_detail_model_size_hips)
    TextView mTextViewProductModelSizeHips;

    @BindView(R.id.product_detail_tabs_layout)
    TabLayout tabsLayout;
    @BindView(R.id.homedecor_view)
    HomeDecorProductCell homeDecorProductCell;
    @BindView(R.id.product_detail_webView)
    WebView mWebViewSection;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;
    @BindView(R.id.partnersNorsaniaLabel)
    TextView partnersNorsaniaLabel;
    @BindView(R.id.norsania_partners_layout)
    View partnersLayout;

    /**
     * -1 means no quantity was restored. Any value above -1 came from a saved Bundle, and initUi
     * pushes it into the stepper.
     */
    private int state_qty = -1;
    /**
     * The host activity, captured in onCreate and used for string lookups and the installments
     * text.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        if (null != savedInstanceState) {
            // getInt returns 0 when the key is absent, so a bundle without the key restores 0, not
            // -1, and initUi then sets the stepper to 0.
            this.state_qty = savedInstanceState.getInt(STATE_QTY);
        }
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reads the live stepper, so the bound views must still exist when state is saved.
        outState.putInt(STATE_QTY, mStepperQuantity.getQuantity());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the presenter to show the ad and hides the post-add buttons, so those
        // buttons do not stay visible after the fragment returns to the foreground.
        mPresenter.showAd();
        hidePostAddButtons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail_tablet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The content stays hidden until setupData runs with a loaded product.
        fragmentContent.setVisibility(View.GONE);

        initUi(view);

        // Ads are set up only in portrait; landscape skips the presenter's ad view entirely.
        if (isPortraitMode()) {
            setupGoogleAds();
        }

        initData();
    }

    private void initUi(View view) {
        //show minimum installment message
        TextView messageTextView = view.findViewById(R.id.product_detail_message);
        messageTextView.setText("*" + getString(R.string.parcelaMinima));
        messageTextView.setVisibility(View.VISIBLE);
        mWebViewSection.getSettings().setDefaultTextEncodingName("utf-8");
        // In landscape the description web view is drawn with a software layer instead of hardware
        // acceleration.
        if (!isPortraitMode()) {
            mWebViewSection.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //set state
        if (state_qty > -1) {
            mStepperQuantity.setQuantity(state_qty);
        }
    }

    private void setupGoogleAds() {
        mPresenter.setupAdView();
    }

    private void initData() {
        // Reads the cached product from the store first, which may be null, then asks the
        // presenter for the detail of the same key.
        product = ProductsData.Instance.getProductData(productPK);
        mPresenter.getProductDetail(productPK);
    }

    @Override
    protected void setupData() {
        // With no product nothing is filled, and fragmentContent stays GONE.
        if (product == null) {
            return;
        }
        fragmentContent.setVisibility(View.VISIBLE);

        // The presenter is given the product key before the delivery estimate is requested.
        mPresenter.setProduct(productPK);
        mPresenter.getEstimatedDelivery();

        mSpinnerAddToCartSize.setOnItemSelectedListener(onSizeSelected);

        // Tapping the size label opens the spinner's dropdown, so the label acts as the visible
        // control for the spinner.
        mTextViewSizeSelected.setOnClickListener(view -> mSpinnerAddToCartSize.performClick());

        setupProductSizes();
        setupProductImages();
        setupProductSections();
        setupModelData();
        setupService();
        setupPartners();
        reloadData();
        initCounter();
    }

    private void reloadData() {
        // Returns early once the fragment's view is gone, because every step below writes into
        // bound views.
        if (getView() == null) {
            return;
        }

        int quantity = ProductsData.Instance.getQuantityByProductId(productPK);
        // The campaign for the product's campaign id must be in the store, since its name and
        // flags are read without a null check.
        CampaignBean campaign = ProductsData.Instance.getCampaignById(product.getCampaignID());
        campaignName = String.valueOf(Html.fromHtml(campaign.getName()));

        setQuantityInfo(quantity);

        // The pvp value, with a trailing space, is drawn struck through as the old price. It is
        // shown only when the campaign allows it, and INVISIBLE keeps its space in the layout.
        String price = Html.fromHtml(product.getPvp()) + " ";
        mTextViewOldPrice.setText(price);
        mTextViewOldPrice.setVisibility(campaign.isShowOldPrice() ? View.VISIBLE : View.INVISIBLE);
        mTextViewOldPrice.setPaintFlags(mTextViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mTextViewPrice.setText(Html.fromHtml(product.getPvs()));

        // Installments are set before the stepper cap below, which limits the quantity to the
        // stock or 5, whichever is smaller: 3 in stock gives a maximum of 3, while 12 gives 5.
        initInstallments();

        //quantity
        mStepperQuantity.setMaxQuantity(Math.min(5, quantity));

        mTextViewBrandName.setText(campaignName);
        mTextViewProductName.setText(Html.fromHtml(Utils.removeBRs(product.getName())));

        // For permanent offers the countdown is hidden; otherwise its visibility is left
        // unchanged.
        if (campaign.isPermanentOffer())
            layoutCountdown.setVisibility(View.GONE);
    }

    private void setQuantityInfo(int quantity) {
        // Zero or negative stock shows the out-of-stock text and the oops message and hides the
        // purchase data. 1 to 5 units of a non-luxury product show the remaining count. Every
        // other case, including a luxury product with any stock, hides the count. For example, 3
        // units show the units text followed by 3, while 3 units of a luxury product hide it.
        if (quantity <= 0) {
            mTextViewUnitsRemaining.setText(getString(R.string.product_out_of_stock));
            mTextViewOopsMessage.setVisibility(View.VISIBLE);
            mLayoutProductData.setVisibility(View.GONE);
        } else if (!product.isLuxury() && quantity <= 5) {
            if (quantity == 1) {
                mTextViewUnitsRemaining.setText(getString(R.string.product_units_remaining_1));
                mTextViewOopsMessage.setVisibility(View.GONE);
                mLayoutProductData.setVisibility(View.VISIBLE);
            } else if (quantity <= 5) {
                mTextViewUnitsRemaining.setText(getString(R.string.product_units_remaining) + " " + quantity);
                mTextViewOopsMessage.setVisibility(View.GONE);
                mLayoutProductData.setVisibility(View.VISIBLE);
            }
        } else {
            // Only this branch changes the units view's visibility; the other branches set its
            // text and leave its visibility as it was.
            mTextViewUnitsRemaining.setVisibility(View.GONE);
            mTextViewOopsMessage.setVisibility(View.GONE);
            mLayoutProductData.setVisibility(View.VISIBLE);
        }
    }

    private void setupModelData() {
        // Only the first model id is used. With no models the model-size link is hidden.
        List<Long> models = product.getModel();
        if (models.size() > 0) {
            // The model must exist in the store, since its size is read without a null check.
            ModelBean currentModelBean = ProductsData.Instance.getModelById(models.get(0));
            mTextViewProductModelSize.setVisibility(View.VISIBLE);
            mTextViewProductModelSize.setOnClickListener(onClickModelData);

            if ((currentModelBean.getSize() != null)) {
                // Only "f", in either case, selects the female text; any other gender value, or
                // none, gets the male text.
                if ("f".equalsIgnoreCase(currentModelBean.getGender())) {
                    mTextViewProductModelSize.setText(context.getString(R.string.product_detail_model_size_female) + " " +
                            currentModelBean.getSize());
                } else {
                    mTextViewProductModelSize.setText(context.getString(R.string.product_detail_model_size_male) + " " +
                            currentModelBean.getSize());
                }
                Utils.setUnderlinedText(mTextViewProductModelSize);

                // measurement views are optional in the layout
                if (productModelSize_height_textView != null)
                    productModelSize_height_textView.setText(getString(R.string.product_detail_model_height) + " " + currentModelBean.getHeight() + " m");

                if (productModelSize_bust_textView != null)
                    productModelSize_bust_textView.setText(getString(R.string.product_detail_model_bust) + " " + currentModelBean.getBust() + " cm");

                if (mTextViewProductModelSizeWaist != null)
                    mTextViewProductModelSizeWaist.setText(getString(R.string.product_detail_model_waist) + " " + currentModelBean.getWaist() + " cm");

                if (mTextViewProductModelSizeHips != null)
                    mTextViewProductModelSizeHips.setText(getString(R.string.product_detail_model_hips) + " " + currentModelBean.getHips() + " cm");

                // Positions depend on measured coordinates and sizes, so they are computed in a
                // runnable posted to the data layout. The checks inside skip the work if the
                // fragment was detached or its views were cleared by then.
                if (isPortraitMode()) {
                    UtilsView.onPost(mLayoutProductData, () -> {
                        if (mLayoutProductData != null && isAdded() && getView() != null) {
                            if (mButtonAddToCart != null && mLayoutProductModelSize != null) {
                                // Portrait places the measurement popup 80 dp above the product
                                // data block, lined up with the add-to-cart button's left edge.
                                float y = mLayoutProductData.getY() - Utils.getPxFromDps(80, getResources());
                                mLayoutProductModelSize.setY(y);
                                float x = mButtonAddToCart.getX();
                                mLayoutProductModelSize.setX(x);
                            }
                        }
                    });
                } else {
                    UtilsView.onPost(mLayoutProductData, () -> {
                        if (mLayoutProductData != null && isAdded() && getView() != null) {
                            if (mLayoutProductModelSize != null && mTextViewProductModelSize != null && layoutCountdown != null) {
                                // Landscape sets the popup's bottom at the model-size link's top
                                // and its right edge 30 dp left of the countdown. Example: a data
                                // block at y 400, the link at y 50 inside it and a popup 120 tall
                                // give a popup y of 330.
                                float y = mLayoutProductData.getY() + mTextViewProductModelSize.getY() - mLayoutProductModelSize.getHeight();
                                mLayoutProductModelSize.setY(y);
                                float x = layoutCountdown.getX() - Utils.getPxFromDps(30, getResources()) - mLayoutProductModelSize.getWidth();
                                mLayoutProductModelSize.setX(x);
                            }
                        }
                    });
                }
            } else {
                mTextViewProductModelSize.setVisibility(View.GONE);
            }
        } else {
            mTextViewProductModelSize.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the model-size link toggles the measurement popup when it is bound.
     */
    private final View.OnClickListener onClickModelData = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mLayoutProductModelSize != null) {
                invertVisibility(mLayoutProductModelSize);
            }
        }
    };

    private void initInstallments() {
        // Uses the first id in the product's campaign list, which must be non-empty. reloadData
        // looks the campaign up through getCampaignID instead.
        CampaignBean campaign = ProductsData.Instance.getCampaignById(product.getCampaign().get(0));
        String installmentsType = campaign.getAvailableInstallments();
        String priceWithInstallments = product.getPriceWithInstallments();
        String installments = InstallmentsHelper.getInstallmentsString(context, installmentsType, priceWithInstallments);

        // An empty result leaves the installments view as it was; nothing here ever hides it.
        if (!TextUtils.isEmpty(installments)) {
            mTextViewPriceNumberInstallments.setText(installments);
            mTextViewPriceNumberInstallments.setVisibility(View.VISIBLE);
        }
    }

    private void setupProductSections() {
        if (product != null) {
            // htmlInfo receives the tab contents in the order the tabs are added, so a tab's
            // position indexes its HTML.
            ArrayList<String> htmlInfo = new ArrayList<>();
            // The description has its leading white space and its leading title removed before it
            // becomes the first tab, the one added as selected.
            String description = removeWhiteSpacesFromBeginning(product.getDescription());
            description = removeDescriptionTitleIfStarts(description);
            String moreInfo = product.getInfo();
            String howItWorks = context.getString(R.string.product_detail_how_it_works_text);
            String returnText = context.getString(R.string.devolufacil_text);

            createTab(description, htmlInfo, R.string.product_detail_detail_view_description, true);
            createTab(moreInfo, htmlInfo, R.string.product_detail_detail_view_more_info, false);
            createTab(howItWorks, htmlInfo, R.string.product_detail_detail_view_howitworks, false);
            createTab(returnText, htmlInfo, R.string.product_detail_detail_view_returns, false);

            addOnTabSelectedListener(htmlInfo);
        }
    }

    /**
     * Looks for the description label string plus a colon, ignoring case, and when it appears
     * after position 0 takes the text at that spot in its original case. The regex then removes it
     * only when it fills one tag pair at the very start. Example: "<b>Description:</b> Soft" with
     * the label Description gives index 3, title "Description:" and the result " Soft". Text that
     * starts with the bare label, at index 0, is left unchanged.
     */
    private String removeDescriptionTitleIfStarts(String description) {
        if (TextUtils.isEmpty(description)) return description;

        String pattern = getString(R.string.product_detail_detail_view_description).toLowerCase() + ":";
        int index = description.toLowerCase().indexOf(pattern);
        if (index > 0) {
            String title = description.substring(index, index + pattern.length());
            description = description.replaceAll(String.format("^<\\w*>%s</\\w*>", title), "");
        }
        return description;
    }

    private void addOnTabSelectedListener(List<String> data) {
        tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Content loads only while an activity is attached, and a null web view field is
                // replaced with a new WebView.
                if (getActivity() != null) {
                    if (mWebViewSection == null) {
                        mWebViewSection = new WebView(getActivity());
                    }
                    mWebViewSection.clearCache(false);
                    // The tab position indexes data, which stays aligned because createTab adds to
                    // both the tabs and the list or to neither. The HTML is formatted at size 16
                    // and loaded with no base URL.
                    String htmlString = formatHtmlDescription(data.get(tab.getPosition()), 16);
                    mWebViewSection.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab reloads the same content.
                onTabSelected(tab);
            }
        });

        // Selecting the first tab after the listener is attached makes its content load; the
        // selection itself is deferred to the next animation frame.
        selectTab(0);
    }

    private void selectTab(int index) {
        // An index out of range does nothing, including 0 when every section was empty and no tab
        // exists.
        if (tabsLayout.getTabCount() > index && index >= 0) {
            TabLayout.Tab tab = tabsLayout.getTabAt(index);
            tabsLayout.postOnAnimation(tab::select);
        }
    }

    private void createTab(String html, List<String> data, int textId, boolean isSelected) {
        // Null or empty content adds neither a tab nor a list entry, which keeps positions
        // aligned.
        if (!TextUtils.isEmpty(html)) {
            data.add(html);
            TabLayout.Tab tab = tabsLayout.newTab();
            tab.setText(textId);
            tabsLayout.addTab(tab, isSelected);
        }
    }

    private void setupService() {
        // The service cell is only ever made visible here; when there is no service data it keeps
        // its layout visibility.
        if (ProductsData.Instance.hasServiceData()) {
            homeDecorProductCell.setVisibility(View.VISIBLE);
            homeDecorProductCell.setMandatoryIcons(ProductsData.Instance.getServiceIconsByType(true));
            homeDecorProductCell.setOptionalIcons(ProductsData.Instance.getServiceIconsByType(false));
        }
    }

    private void setupPartners() {
        String typology = ProductsData.Instance.getCampaignById(product.getCampaignID())
                .getTypology();
        // Partners info appears only for drop-ship and marketplace campaigns. Its underlined label
        // opens a text screen with the partners title and text.
        if (TypologyCampaign.isDropShip(typology) || TypologyCampaign.isMarketPlace(typology)) {
            partnersLayout.setVisibility(View.VISIBLE);
            Utils.setUnderlinedText(partnersNorsaniaLabel);
            partnersNorsaniaLabel.setOnClickListener(view ->
                    startActivityForResult(TextBaseActivity.createIntent(getContext(), R.string.product_detail_partners, R.string.product_detail_partners_text), 0));
        } else {
            partnersLayout.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.product_detaill_add_to_cart_button_postpurchase)
    void onClickContinueShopping(View v) {
        // Blocks the button briefly against repeated taps, then finishes the host activity.
        UtilsView.blockViewShortTime(v);
        Activity activity = getActivity();
        activity.finish();
    }

    @OnClick(R.id.imageButton_postAddToCart_buy)
    void onClickBuy(View v) {
        UtilsView.blockViewShortTime(v);
        // When no listener is set, the tap does nothing beyond blocking the button.
        if (listener != null) {
            listener.onGoToBasket();
        }
    }

    private void hidePostAddButtons() {
        mLayoutPostAddButtons.setVisibility(View.GONE);
        // The purchase data is shown only while the store reports more than zero units for this
        // product.
        mLayoutProductData.setVisibility(ProductsData.Instance.getQuantityByProductId(productPK) > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only INVISIBLE becomes VISIBLE; VISIBLE and GONE both become INVISIBLE, so a GONE view needs
     * two toggles to appear.
     */
    private static void invertVisibility(View view) {
        view.setVisibility(view.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Popup messages are ignored on this layout.
     */
    @Override
    public void showPopup(String message) {

    }

}
