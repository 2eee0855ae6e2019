/*
 * Fills a product detail screen from the cached product, campaign, model and stock data, and runs
 * the slide-up add-to-cart form. onViewCreated hides the content root, rearranges the layout, then
 * reads the product from ProductsData and asks the presenter for its detail. setupData, the
 * base-class hook, stops when no product is cached; otherwise it shows the content and runs each
 * setup step, ending with reloadData, which writes stock, prices, description and model measures
 * into the bound views. Several methods look the product's campaign up again in
 * ProductsData.Instance instead of keeping it. Click handlers open text screens whose content
 * depends on whether the campaign is a service.
 */
package com.norsania.norsania.ui.common;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.helpers.InstallmentsHelper;
import com.norsania.norsania.model.campaign.TypologyCampaign;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.ModelBean;
import com.norsania.norsania.ui.base.TextBaseActivity;
import com.norsania.norsania.ui.widget.SimpleAnimationListener;
import com.norsania.norsania.ui.widget.cell.homedecor.HomeDecorProductCell;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.UtilsView;

import java.util.List;

/**
 * Shows basic info of a product: photo, price...
 */
public class ProductDetailsFragment extends ProductDetailsFragmentBase {

    /**
     * Duration in milliseconds of both the slide-up and slide-down translations of mAddToCartForm.
     */
    private static final int ANIMATION_DURATION = 600;

    @BindView(R.id.product_detail_show_add_options_button)
    Button mButtonShowAddToCartForm;

    /**
     * This id comes from the com.norsania.br R class, not from the package's own R.
     */
    @BindView(com.norsania.br.R.id.product_detaill_add_to_cart_button)
    Button mAddToCartButton;

    @BindView(R.id.product_detail_brand_name)
    TextView mTextViewBrandName;

    @BindView(R.id.product_detail_product_name)
    TextView mTextViewProductName;

    @BindView(R.id.product_detail_old_price_textView)
    TextView mTextViewOldPrice;

    @BindView(R.id.product_detail_price_textView)
    TextView mTextViewPrice;

    @BindView(R.id.product_detail_number_installments_textView2)
    TextView mTextViewPriceNumberInstallments;

    /**
     * reloadData renders the product description here as HTML, not in a TextView.
     */
    @BindView(R.id.product_detail_info_webview)
    WebView mWebViewProductInfo;

    @BindView(R.id.product_detail_data2)
    LinearLayout mLayoutProductData;

    @BindView(R.id.product_detail_main_layout)
    LinearLayout mLayoutMain;

    /**
     * Only reloadData touches this block, and only to hide it for permanent-offer campaigns.
     */
    @BindView(R.id.product_detail_remaining_time_layout)
    LinearLayout mLayoutCountdown;

    /**
     * setQuantityInfo writes the stock text here: out of stock, one unit, or a count up to five.
     */
    @BindView(R.id.product_detail_units_remaining_textView2)
    TextView mTextViewUnitsRemaining;

    @BindView(R.id.product_detail_oops_textView)
    TextView mTextViewOopsMessage;

    // How it works
    @BindView(R.id.product_detail_how_it_works_title)
    TextView mHowItWorksTitle;
    @BindView(R.id.product_detail_more_info)
    RelativeLayout mMoreInfoLayout;
    // Devolufacil
    @BindView(R.id.product_detail_devolufacil_title)
    TextView mDevolufacilTitle;
    // Partners
    @BindView(R.id.product_detail_partners)
    RelativeLayout mPartnersLayout;

    //region AddToCart Layouts
    @BindView(R.id.product_detail_postadd_buttons_layout)
    LinearLayout mLayoutPostAddButtons;

    /**
     * Its height is posted as bottom padding of mLayoutMain from initUi, and setAlternativeABTest
     * posts a second padding from the fixed bottom layout.
     */
    @BindView(R.id.product_detail_secondary_layout)
    LinearLayout mLayoutSecondary;

    @BindView(R.id.text_view_description_title)
    TextView mDescriptionTitle;


    //region AddToCartSections
    @BindView(R.id.product_detail_add_to_cart_form)
    RelativeLayout mAddToCartForm;

    @BindView(R.id.product_detail_add_to_cart_size_layout)
    RelativeLayout mLayoutSize;

    @BindView(R.id.product_detail_add_to_cart_size_title)
    TextView mSizeTitle;

    /**
     * Made visible only when ProductsData reports service data.
     */
    @BindView(R.id.homedecor_view)
    HomeDecorProductCell homeDecorProductCell;

    //endregion

    @BindView(R.id.fragmentContent)
    View mViewRootContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setInjection(ActivityComponent context) {
        context.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_product_detail_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The content stays hidden until setupData finds a cached product, so a half-filled screen
        // is never shown.
        mViewRootContent.setVisibility(View.GONE);

        // initUi and setAlternativeABTest rearrange the layout before initData starts loading, so
        // the data lands in the final layout.
        initUi(view);
        setAlternativeABTest();
        initData();
    }

    private void initData() {
        mPresenter.setupAdView();
        // The cache may have no entry yet, leaving product null; setupData then returns without
        // showing anything.
        product = ProductsData.Instance.getProductData(productPK);
        mPresenter.getProductDetail(productPK);
    }

    @Override
    protected void setupData() {

        // A null product means nothing is shown and the content root stays GONE.
        if (product == null) {
            return;
        }

        mPresenter.setProduct(productPK);
        mPresenter.getEstimatedDelivery();
        mViewRootContent.setVisibility(View.VISIBLE);

        setupProductSizes();
        setupProductImages();
        setupService();
        setupPartners();
        setupTravel();
        // reloadData runs after the size, image, service, partner and travel steps, and
        // initCounter runs last.
        reloadData();
        initCounter();
    }

    private void setupTravel() {

        // The code expects a campaign to be cached for the product's campaign id and calls
        // isService on the result without a check.
        CampaignBean campaignBean = ProductsData.Instance.getCampaignById(product.getCampaignID());

        // Only service campaigns get these titles; other campaigns keep the texts from the layout.
        if(campaignBean.isService()){
            mHowItWorksTitle.setText(getString(R.string.product_detail_travel_how_it_works));
            mDevolufacilTitle.setText(getString(R.string.product_detail_travel_conditiones));
            mSizeTitle.setText(getString(R.string.product_detail_travel_add_to_cart_size));
            mAddToCartButton.setText(getString(R.string.product_detail_travel_add_to_cart_long));
        }
    }

    private void initUi(View view) {
        setAlternativeTest(view);
        TextView parcelaMinima = view.findViewById(R.id.product_detail_message);
        // The minimum-installment note gets a leading asterisk, for example "*" followed by the
        // parcelaMinima string.
        parcelaMinima.setText("*" + getString(R.string.parcelaMinima));
        parcelaMinima.setVisibility(View.VISIBLE);

        // The padding is deferred through UtilsView.onPost because getHeight returns 0 before the
        // layout pass has measured the view.
        setPaddingOnLayoutAfterLinearLayoutPainted(mLayoutMain, mLayoutSecondary);
        setupAddToCartForm();
    }

    private void setPaddingOnLayoutAfterLinearLayoutPainted(LinearLayout layoutToApplyPadding, LinearLayout layoutWithHeight) {
        UtilsView.onPost(layoutWithHeight, () -> {
            // The check guards the callback, which runs after this method has returned.
            if (layoutToApplyPadding != null && layoutWithHeight != null) {
                layoutToApplyPadding.setPadding(0, 0, 0, layoutWithHeight.getHeight());
            }
        });
    }

    /**
     * The secondary layout must have at least two children, because getChildAt returns null past
     * the end and the next call would then fail.
     */
    void setAlternativeTest(View view) {
        view.findViewById(R.id.containerAddForm).setVisibility(View.VISIBLE);
        LinearLayout secondaryLayout = view.findViewById(R.id.product_detail_secondary_layout);
        secondaryLayout.getChildAt(0).setVisibility(View.GONE);
        secondaryLayout.getChildAt(1).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume the post-add buttons are hidden and the product data is shown again,
        // which restores the screen to its state before adding.
        mPresenter.showAd();

        mLayoutPostAddButtons.setVisibility(View.GONE);
        mLayoutProductData.setVisibility(View.VISIBLE);
    }

    private void reloadData() {

        // getView is null once the fragment's view has been destroyed, so a late call fills
        // nothing.
        View view = getView();

        if (view == null) {
            // No view available, nothing to fill
            return;
        }

        CampaignBean campaignBean = ProductsData.Instance.getCampaignById(product.getCampaignID());
        // The stock count drives the stock text, the choice of add form and the stepper's maximum.
        int unitsLeft = ProductsData.Instance.getQuantityByProductId(productPK);

        // The campaign name may contain HTML; Html.fromHtml decodes it and String.valueOf turns
        // the result into plain text for campaignName.
        campaignName = String.valueOf(Html.fromHtml(campaignBean.getName()));


        //region Quantity info
        setQuantityInfo(unitsLeft);

        View invisibleAddForm = view.findViewById(R.id.noStockAddForm);
        View visibleAddForm = view.findViewById(R.id.groupedAddForm);

        // A count of exactly zero swaps in the no-stock add form and hides the grouped one.
        if (unitsLeft == 0) {
            invisibleAddForm.setVisibility(View.VISIBLE);
            visibleAddForm.setVisibility(View.GONE);
        } else {
            invisibleAddForm.setVisibility(View.GONE);
            visibleAddForm.setVisibility(View.VISIBLE);
        }

        //endregion

        //region Price info
        String oldPrice = Html.fromHtml(product.getPvp()) + " ";
        mTextViewOldPrice.setText(oldPrice);

        if (campaignBean.isShowOldPrice()) {
            mTextViewOldPrice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the old price's space so the price row does not shift.
            mTextViewOldPrice.setVisibility(View.INVISIBLE);
        }

        // OR-ing the flag adds the strike-through while keeping the existing paint flags.
        mTextViewOldPrice.setPaintFlags(mTextViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mTextViewPrice.setText(Html.fromHtml(product.getPvs()));

        initInstallments();

        // The stepper is capped at five or at the stock, whichever is lower; for example 3 units
        // left gives a maximum of 3, and 12 gives 5.
        mStepperQuantity.setMaxQuantity(Math.min(5, unitsLeft));

        //endregion

        //region Product info
        mTextViewBrandName.setText(campaignName);
        mTextViewProductName.setText(Html.fromHtml(Utils.removeBRs(product.getName())));
        String description = removeWhiteSpacesFromBeginning(product.getDescription());
        mDescriptionTitle.setText(String.format("%s:", getString(R.string.product_detail_detail_view_description)));
        // The title is hidden when the description is empty or already contains the title word in
        // any case, so a description that begins with that word does not get a second heading.
        mDescriptionTitle.setVisibility(TextUtils.isEmpty(description) || description.toLowerCase()
                .contains(getString(R.string.product_detail_detail_view_description).toLowerCase()) ? View.GONE : View.VISIBLE);
        mWebViewProductInfo.getSettings().setDefaultTextEncodingName("utf-8");

        description = formatHtmlDescription(description, 14);
        // A null base URL and an explicit utf-8 encoding are used, so the description renders with
        // its non-ASCII characters intact.
        mWebViewProductInfo.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);

        //endregion

        //region Model info
        List<Long> modelIds = product.getModel();
        // Only the first model id is used; an empty list skips the model section and leaves it as
        // the layout set it.
        if (modelIds.size() > 0) {
            final ModelBean model = ProductsData.Instance.getModelById(modelIds.get(0));
            final String size = model.getSize();
            final String gender = model.getGender();

            LinearLayout modelMeasuresLayout = view.findViewById(R.id.product_detail_model_measures);
            // A null size hides the whole measures block, so showModelData never runs for that
            // model.
            if (size != null) {
                modelMeasuresLayout.setVisibility(View.VISIBLE);

                TextView modelSizeTextView = view.findViewById(R.id.product_detail_model_size);
                // A missing gender, or anything other than "f", gets
                // the male label.
                if ("f".equals(gender)) {
                    modelSizeTextView.setText(getContext().getString(R.string.product_detail_model_size_female).toUpperCase() + " " + size);
                } else {
                    modelSizeTextView.setText(getString(R.string.product_detail_model_size_male).toUpperCase() + " " + size);
                }

                // Each measure is written only when the model has it; a null value leaves that
                // TextView unchanged.
                showModelData(view, model);

            } else {
                modelMeasuresLayout.setVisibility(View.GONE);
            }
        }
        //endregion

        //region More info
        mMoreInfoLayout.setVisibility(TextUtils.isEmpty(product.getInfo()) ? View.GONE : View.VISIBLE);

        if (campaignBean.isPermanentOffer())
            mLayoutCountdown.setVisibility(View.GONE);
        //endregion
    }

    private void showModelData(View view, ModelBean model) {

        String modelHeight = model.getHeight();

        if (modelHeight != null) {
            TextView modelSizeTextView = view.findViewById(R.id.product_detail_model_size_height);
            // Height gets an " m" suffix while the other measures get " cm", for example the
            // height label, then "1.75 m".
            modelSizeTextView.setText(getString(R.string.product_detail_model_height) + " " + modelHeight + " m");
        }

        String modelBust = model.getBust();
        if (modelBust != null) {
            TextView modelSizeTextView = view.findViewById(R.id.product_detail_model_size_bust);
            modelSizeTextView.setText(getString(R.string.product_detail_model_bust) + " " + modelBust + " cm");
        }

        String modelWaist = model.getWaist();
        if (modelWaist != null) {
            TextView modelSizeTextView = view.findViewById(R.id.product_detail_model_size_waist);
            modelSizeTextView.setText(getString(R.string.product_detail_model_waist) + " " + modelWaist + " cm");
        }

        String modelHips = model.getHips();
        if (modelHips != null) {
            TextView modelSizeTextView = view.findViewById(R.id.product_detail_model_size_hips);
            modelSizeTextView.setText(getString(R.string.product_detail_model_hips) + " " + modelHips + " cm");
        }
    }

    private void setQuantityInfo(int unitsLeft) {

        // Cases: zero or less means out of stock and hides the add button; luxury products or more
        // than five units hide the count; one unit uses the singular text; two to five show the
        // label plus the number, for example "... 3".
        if (unitsLeft <= 0) {
            mTextViewUnitsRemaining.setText(getString(R.string.product_out_of_stock));
            mTextViewOopsMessage.setVisibility(View.VISIBLE);
            mButtonShowAddToCartForm.setVisibility(View.GONE);
        } else if (product.isLuxury() || unitsLeft > 5) {
            mTextViewUnitsRemaining.setVisibility(View.GONE);
            mTextViewOopsMessage.setVisibility(View.GONE);
            mButtonShowAddToCartForm.setVisibility(View.VISIBLE);
        } else {
            if (unitsLeft == 1) {
                mTextViewUnitsRemaining.setText(getString(R.string.product_units_remaining_1));
                mTextViewOopsMessage.setVisibility(View.GONE);
                mButtonShowAddToCartForm.setVisibility(View.VISIBLE);
            } else if (unitsLeft <= 5) {
                String stockMessage = getString(R.string.product_units_remaining) + " " + unitsLeft;
                mTextViewUnitsRemaining.setText(stockMessage);
                mTextViewOopsMessage.setVisibility(View.GONE);
                mButtonShowAddToCartForm.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initInstallments() {
        CampaignBean campaignBean = ProductsData.Instance.getCampaignById(product.getCampaignID());
        String numberInstallments = campaignBean.getAvailableInstallments();
        String productPrice = product.getPriceWithInstallments();
        String installmentPrice = InstallmentsHelper.getInstallmentsString(getContext(), numberInstallments, productPrice);

        // An empty installment string leaves the view in its layout state; it is not hidden here.
        if (!TextUtils.isEmpty(installmentPrice)) {
            mTextViewPriceNumberInstallments.setText(installmentPrice);
            mTextViewPriceNumberInstallments.setVisibility(View.VISIBLE);
        }
    }

    private void setupService() {
        // Without service data the cell is not touched and keeps its layout visibility.
        if (ProductsData.Instance.hasServiceData()) {
            homeDecorProductCell.setVisibility(View.VISIBLE);
            homeDecorProductCell.setMandatoryIcons(ProductsData.Instance.getServiceIconsByType(true));
        }
    }

    private void setupPartners() {
        CampaignBean campaignBean = ProductsData.Instance.getCampaignById(product.getCampaignID());
        String typology = campaignBean.getTypology();

        // Drop-ship and marketplace campaigns show the partners row; every other typology hides
        // it.
        if (TypologyCampaign.isDropShip(typology) || TypologyCampaign.isMarketPlace(typology)) {
            mPartnersLayout.setVisibility(View.VISIBLE);
        } else {
            mPartnersLayout.setVisibility(View.GONE);
        }
    }

    private void setupAddToCartForm() {
        mSpinnerAddToCartSize.setOnItemSelectedListener(onSizeSelected);
        // Tapping anywhere on the size row opens the spinner, just as a tap on the spinner itself
        // would.
        mLayoutSize.setOnClickListener((v) -> {
            UtilsView.blockViewShortTime(v);
            mSpinnerAddToCartSize.performClick();
        });
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.product_detail_more_info_layout})
    void onMoreInfoClick(final View v) {
        UtilsView.blockViewShortTime(v);
        // Opens a text screen titled "more info" with the product's info text, using request code
        // 0.
        startActivityForResult(TextBaseActivity
                .createIntent(getContext(), R.string.product_detail_detail_view_more_info, product.getInfo()), 0);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.product_detail_partners_layout})
    void onPartnersClick(final View v) {
        UtilsView.blockViewShortTime(v);
        startActivityForResult(TextBaseActivity
                .createIntent(getContext(), R.string.product_detail_partners, R.string.product_detail_partners_text), 0);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.product_detail_how_it_works_layout})
    void onHowItWorksClick(final View v) {
        UtilsView.blockViewShortTime(v);
        CampaignBean campaignBean = ProductsData.Instance.getCampaignById(product.getCampaignID());
        // Service campaigns show the campaign's own info text; other campaigns show the fixed
        // how-it-works string.
        if(campaignBean.isService()){
            startActivityForResult(TextBaseActivity
                    .createIntent(getContext(), R.string.product_detail_travel_how_it_works, ProductsData.Instance.getCampaignById(product.getCampaignID()).getInfo()), 0);
        } else {
            startActivityForResult(TextBaseActivity
                    .createIntent(getContext(), R.string.product_detail_how_it_works, R.string.product_detail_how_it_works_text), 0);
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.product_detail_devolufacil_layout})
    void onDevolufacilClick(final View v) {
        UtilsView.blockViewShortTime(v);
        CampaignBean campaignBean = ProductsData.Instance.getCampaignById(product.getCampaignID());
        // Service campaigns show the campaign's conditions; other campaigns show the fixed
        // return-policy string.
        if(campaignBean.isService()){
            startActivityForResult(TextBaseActivity
                    .createIntent(getContext(), R.string.product_detail_travel_conditiones, ProductsData.Instance.getCampaignById(product.getCampaignID()).getConditions()), 0);
        } else {
            startActivityForResult(TextBaseActivity
                .createIntent(getContext(), R.string.product_detail_detail_view_devolufacil, R.string.devolufacil_text), 0);
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.product_detaill_continue_shopping_button})
    void onClickContinueShopping(View v) {
        UtilsView.blockViewShortTime(v);
        // Finishing the host activity leaves the whole screen, not just this fragment.
        getActivity().finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.product_detail_go_to_basket)
    void onClickBuy() {
        // The basket request is dropped when no listener is set.
        if (listener != null) {
            listener.onGoToBasket();
        }
    }

    //region AddForm animations
    @SuppressWarnings("unused")
    @OnClick(R.id.product_detail_hide_add_options_button)
    void hideAddToCartForm() {
        // The form slides down by its current height and is set to GONE in onAnimationEnd; a
        // TranslateAnimation does not move the view itself, so without that step the form would
        // snap back.
        TranslateAnimation transalteDown = new TranslateAnimation(0, 0, 0, mAddToCartForm.getHeight());
        transalteDown.setDuration(ANIMATION_DURATION);
        transalteDown.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mAddToCartForm.setVisibility(View.GONE);
            }
        });
        mAddToCartForm.startAnimation(transalteDown);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.product_detail_show_add_options_button)
    void showAddToCartForm(View view) {
        // The form must be visible before the animation starts; it starts offset by its own height
        // and slides up to its resting place.
        mAddToCartForm.setVisibility(View.VISIBLE);

        TranslateAnimation transalteUp = new TranslateAnimation(0, 0, mAddToCartForm.getHeight(), 0);
        transalteUp.setDuration(ANIMATION_DURATION);
        mAddToCartForm.startAnimation(transalteUp);
    }

    //endregion

    // Moves the add-to-cart button into the fixed bottom layout
    private void setAlternativeABTest() {

        // The cast requires fixedBotomLayout to be a LinearLayout in the inflated layout.
        LinearLayout containerAdForm = (LinearLayout) getView().findViewById(R.id.fixedBotomLayout);
        containerAdForm.setVisibility(View.VISIBLE);

        ViewGroup parentButtons = (ViewGroup) mButtonAddToCart.getParent();
        // The button must leave its current parent before addView, because a view can have only
        // one parent.
        parentButtons.removeView(mButtonAddToCart);
        containerAdForm.addView(mButtonAddToCart);
        // The main layout gets bottom padding equal to the fixed bar's height, so the bar does not
        // cover the end of the content.
        setPaddingOnLayoutAfterLinearLayoutPainted(mLayoutMain, containerAdForm);
    }

    @Override
    public void showPopup(String message){
    }
}
