/*
 * Drives a product detail screen by binding the product's images, campaign count-down, estimated
 * delivery, ad slot and add-to-cart controls, and by reacting to callbacks from the injected
 * ProductDetailPresenter. onCreate reads the product and campaign keys from the arguments and
 * saved state. When the presenter delivers the product, onProductDetailLoaded stores it, runs the
 * subclass's setupData, fills the image pager and tells the host listener. Adding to cart is a
 * chain: a size must be chosen, orders to reopen are requested, and the reply either opens a
 * reopen dialog or sends the selected size's first stock value and the stepper quantity to the
 * presenter. The count-down timer runs only between onResume and onPause.
 */
package com.norsania.norsania.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.norsania.R;
import com.norsania.norsania.app.Country;
import com.norsania.norsania.helpers.StockHelper;
import com.norsania.norsania.model.basket.OrdersToReopenData;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.product.detail.ProductDetail;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.presentation.productdetail.ProductDetailFragmentView;
import com.norsania.norsania.presentation.productdetail.ProductDetailPresenter;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.ui.NaviBaseFragment;
import com.norsania.norsania.ui.adapters.productlist.ProductSizeAdapter;
import com.norsania.norsania.ui.base.DeepLinkHandler;
import com.norsania.norsania.ui.base.FullScreenImageActivity;
import com.norsania.norsania.ui.deeplink.ShareMapper;
import com.norsania.norsania.ui.dialogs.DialogFragmentReopenOrder;
import com.norsania.norsania.ui.fitanalytics.FitAnalyticsWebViewActivity;
import com.norsania.norsania.ui.products.RelatedProductsFragment;
import com.norsania.norsania.ui.widget.ProductDetailViewPager;
import com.norsania.norsania.ui.widget.SizesSpinner;
import com.norsania.norsania.ui.widget.Stepper;
import com.norsania.norsania.ui.widget.compound.DeliveryProductLayout;
import com.norsania.norsania.utils.DateUtils;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.SecondsCountDownTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Subclasses must implement setupData, which is expected to fill photos, since
 * onProductDetailLoaded hands photos to the view pager right after calling it.
 */
public abstract class ProductDetailsFragmentBase extends NaviBaseFragment implements
        ProductDetailViewPager.ProductDetailViewPagerInterface, ProductDetailFragmentView, SizesSpinner.RecommenderListener {

    public final static String TAG = "ProductDetailsFragmentBase";

    public static final String PARAM_CAMPAIGN_PK = "PARAM_CAMPAIGN_PK";
    public static final String PARAM_PRODUCT_PK = "PARAM_PRODUCT_PK";
    public static final String PARAM_SIZE = "PARAM_SIZE";

    protected static final int REQUEST_CODE_OPEN_ZOOM_IMAGE = 80;
    protected static final int REQUEST_RECOMMENDED_SIZE = 81;

    @Inject
    protected ProductDetailPresenter mPresenter;

    @BindView(R.id.vp_product_detail)
    ProductDetailViewPager productDetailViewPager;
    @BindView(R.id.product_detail_remaining_time)
    TextView mTimeRemainingTextView;
    @BindView(R.id.adViewContainer)
    LinearLayout mAdViewContainer;
    @BindView(R.id.product_detail_lpi_message)
    TextView textViewLpiMessage;
    /**
     * Set from setUserVisibleHint; isProductLoaded is reset in onViewCreated and set only when the
     * presenter delivers the product, so a recreated view waits for a fresh load.
     */
    boolean isVisible = false;
    boolean isProductLoaded =false;
    @BindView(R.id.estimateddeliveryproduct)
    DeliveryProductLayout mEstimateDeliveryProductLayout;
    @BindView(R.id.product_detail_add_to_cart_size_spinner)
    SizesSpinner mSpinnerAddToCartSize;
    @BindView(com.norsania.br.R.id.product_detail_add_to_cart_size_textView)
    TextView mTextViewSizeSelected;
    @BindView(com.norsania.br.R.id.product_detail_add_to_cart_quantity_stepper)
    Stepper mStepperQuantity;
    @BindView(com.norsania.br.R.id.product_detaill_add_to_cart_button)
    Button mButtonAddToCart;
    @BindView(R.id.product_detail_add_to_cart_quantity_layout)
    ViewGroup rlQuantitySelector;
    @BindView(R.id.product_detail_add_to_cart_size_layout)
    ViewGroup rlSizeSelector;
    @BindView(com.norsania.br.R.id.webview)
    WebView mWebView;
    /**
     * Product Detail
     */
    protected int productPK;
    protected int campaignPK;
    /**
     * Stays null when the host activity does not implement SelectProductListener, which is why
     * most uses check it first.
     */
    protected SelectProductListener listener;
    protected String campaignName;
    /**
     * Filled by setupProductImages; photosZoom falls back to the same list when no zoom images
     * exist, so tap handlers can index it with pager positions.
     */
    protected ArrayList<String> photos;
    protected ArrayList<String> photosZoom;
    protected ProductBean product;
    protected int initialImagesPosition;
    /**
     * Size
     */
    protected String size;
    /**
     * Counts spinner selection callbacks since setupProductSizes reset it to 0. A value above 1 is
     * how onAddToCartButtonClicked knows a size is already chosen, whether by the user or by the
     * automatic selections in setupProductSizes.
     */
    protected int sizeCount;
    protected ProductSizeAdapter sizeAdapter;
    protected final AdapterView.OnItemSelectedListener onSizeSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The first callback after sizeCount is reset is skipped, so the spinner's initial
            // selection is not treated as a user choice. Later callbacks apply the size and track
            // it.
            if (sizeCount != 0) {
                SizeData sizeSelected = (SizeData) sizeAdapter.getItem(position);
                setSelectedSize(sizeSelected);
                // Resumes an add-to-cart that was paused in onAddToCartButtonClicked to make the
                // user pick a size; the flag is cleared so later size changes do not add again.
                if (addButtonClicked) {
                    getReopenOrdersData();
                    addButtonClicked = false;
                }
                // Tracking is sent only when a listener exists and the spinner has child views,
                // with the product looked up again from ProductsData by productPK.
                if (listener != null && parent.getChildCount() > 0) {
                    ProductBean productBean = ProductsData.Instance.getProductData(productPK);
                    listener.onTrackSizeSelected(sizeSelected, productBean);

                }
            }
            sizeCount++;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            L.LOGI(TAG, "Size Selected: NOTHING");
        }
    };
    protected final Country country = DomainData.Instance.getCountry();
    protected boolean addButtonClicked;
    /**
     * Ad view
     */
    private PublisherAdView mPublisherAdView;
    /**
     * Each tick is forwarded to updateCountDownView; the timer is started in onResume and
     * cancelled in onPause, and it gets its duration from initCounter.
     */
    private final SecondsCountDownTimer counter = new CustomCountDownTimer();
    private boolean isFromRelatedProduct;
    private boolean isFromMostWanted;

    /**
     * Reads the saved state and the fragment arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is read before the arguments; extractBundleData then sets productPK again
        // from the arguments, while the presenter has already received the saved value.
        super.onCreate(savedInstanceState);
        extractSavedInstance(savedInstanceState);
        extractBundleData();
    }

    /**
     * Runs only when a saved bundle holds the product key, so the presenter is told about the
     * product before the view is rebuilt.
     */
    private void extractSavedInstance(Bundle inState) {
        // metodo para extraer el id del producto cuando muere la activity
        if (inState != null && inState.containsKey(PARAM_PRODUCT_PK)) {
            productPK = inState.getInt(PARAM_PRODUCT_PK);
            mPresenter.setProduct(productPK);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isProductLoaded = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the product key; the other fields are read from the arguments again in
        // onCreate.
        outState.putInt(PARAM_PRODUCT_PK, productPK);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null product means the page has already loaded, so any pending deep link is
        // treated as handled and cleared.
        if (this.product != null) {
            DeepLinkHandler.Instance.clearDeeplink();
        }
        counter.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        counter.cancel();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity becomes the listener only if it implements SelectProductListener;
        // otherwise the listener stays null.
        if (activity instanceof SelectProductListener) {
            this.listener = (SelectProductListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears this product's selected SKU in the shared ProductsData with an empty string when
        // the fragment leaves its activity.
        ProductsData.Instance.setSelectedSku(productPK, "");
        this.listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The recommendation result is used only when the returned intent carries both the
        // recommended size and the add-to-cart flag; the presenter decides what to do with them.
        if (requestCode == REQUEST_RECOMMENDED_SIZE && intentHasRecommendation(data)) {
            String recommendedSize = data.getStringExtra("PARAM_SIZE_RECOMMENDED");
            boolean isAddToCartClicked = data.getBooleanExtra("PARAM_ADD_TO_CART", false);
            mPresenter.onSizeRecommended(recommendedSize, isAddToCartClicked);
        }
    }

    private boolean intentHasRecommendation(Intent data) {
        return data != null
                && data.hasExtra("PARAM_SIZE_RECOMMENDED")
                && data.hasExtra("PARAM_ADD_TO_CART");
    }

    @Override
    protected void setPresenter() {
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void showAd() {
        // Visibility is changed only when it differs, and nothing happens before setupAdView has
        // supplied the ad view.
        if (mPublisherAdView != null && mPublisherAdView.getVisibility() != View.VISIBLE)
            mPublisherAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAd() {
        if (mPublisherAdView != null && mPublisherAdView.getVisibility() != View.GONE) {
            mPublisherAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupAdView(LinearLayout linearLayout, PublisherAdView publisherAdView) {
        // The ad view is kept for showAd and hideAd even if the container is not bound; its
        // wrapping layout is added to the container only when the container exists.
        mPublisherAdView = publisherAdView;
        if (mAdViewContainer != null) {
            mAdViewContainer.addView(linearLayout);
        }
    }


    public int getProductPK() {
        return productPK;
    }

    @OnClick(R.id.product_detaill_add_to_cart_button)
    protected void onAddToCartButtonClicked() {
        // Three cases: a single size is selected and the flow goes on at once; sizeCount above 1
        // means a size is already chosen; otherwise the flag is set and the spinner is opened, and
        // onSizeSelected finishes the flow when the user picks a size.
        List<SizeData> sizeDataList = mPresenter.getSizeData();

        if (sizeDataList.size() == 1) {
            setSelectedSize(sizeDataList.get(0));
            getReopenOrdersData();
        } else if (sizeCount > 1) {
            getReopenOrdersData();
        } else {
            addButtonClicked = true;
            mSpinnerAddToCartSize.performClick();
        }
    }

    protected void setupProductImages() {

        // The "templ" images feed the pager, and the "zoom" images feed the full-screen view.
        photos = ProductsData.Instance.getImagesByNorsaniaTag("templ", productPK);

        photosZoom = ProductsData.Instance.getImagesByNorsaniaTag("zoom", productPK);

        if (photosZoom.isEmpty()) {
            photosZoom = photos;
        }
    }

    protected abstract void setupData();

    private void extractBundleData() {
        Bundle bundle = getArguments();

        // getArguments must be non-null here. Missing keys default to 0, false or null, so a
        // fragment created without a size argument leaves size null.
        campaignPK = bundle.getInt(PARAM_CAMPAIGN_PK, 0);
        productPK = bundle.getInt(PARAM_PRODUCT_PK, 0);
        isFromRelatedProduct = bundle.getBoolean("PARAM_IS_RELATED_PRODUCTS", false);
        isFromMostWanted = bundle.getBoolean("PARAM_IS_MOST_WANTED", false);
        initialImagesPosition = bundle.getInt("PARAM_CAROUSEL_POSITION", 0);
        size = bundle.getString(PARAM_SIZE);
    }

    private void updateCountDownView(long remainingTime) {
        // The leading space separates the value from the text before it in the view.
        String formattedTime = " " + ProductDetailsFragmentBase.prepareCountDownText(remainingTime);
        mTimeRemainingTextView.setText(formattedTime);
    }

    /**
     * Sets the count down time from the remaining time of the product's campaign
     */
    protected void initCounter() {
        // Assumes the product is loaded and has at least one campaign. The first campaign id is
        // read as a Long, and that campaign's remaining time must be a numeric string for
        // Long.valueOf. This local shadows the campaignPK field.
        long campaignPK = (Long) product.getCampaign().get(0);
        String timeRemaining = ProductsData.Instance.getCampaignById(campaignPK).getTimeRemaining();
        counter.SetCountDownTime(Long.valueOf(timeRemaining));
    }

    /**
     * Prepare the remaining time text of the count down
     *
     * @param remainingSeconds
     * @return The days, hours, minutes and seconds in remainingSeconds
     */
    private static String prepareCountDownText(long remainingSeconds) {
        // Splits seconds into days, hours, minutes and seconds with division and remainders. For
        // example, 90061 gives 90061 / 86400 = 1 day, remainder 3661 / 3600 = 1 hour, 61 / 60 = 1
        // minute and 1 second, shown as "1d 1h 1m 1s".
        int days = (int) (remainingSeconds / (60 * 60 * 24));
        int hours = (int) (remainingSeconds % (60 * 60 * 24) / (60 * 60));
        int minutes = (int) (remainingSeconds % (60 * 60) / 60);
        long seconds = (remainingSeconds % 60);
        return String.format(Locale.getDefault(), "%dd %dh %dm %ds", days, hours, minutes, seconds);
    }

    @Override
    public void showClaimEstimatedDeliveryFTB(final String deliveryTimeEstimated) {

        // Used when the user has no addresses. The layout tags itself, and a click opens the same
        // info dialog as showEstimatedDelivery.
        mEstimateDeliveryProductLayout.sync(new DeliveryProductLayout.Builder(deliveryTimeEstimated).setHasAddresses(false));
        mEstimateDeliveryProductLayout.setTag(mEstimateDeliveryProductLayout);
        mEstimateDeliveryProductLayout.setOnClickListener(view -> {

            // Only a range text with " - " after its first character is tracked. The part before
            // the separator is parsed as dd/MM/yyyy and the number of days from now is sent to
            // analytics; the dialog opens in both cases.
            if (TextUtils.indexOf(deliveryTimeEstimated, " - ") > 0) {
                String[] deliveryTime = deliveryTimeEstimated.split(" - ");
                int numDaysUntilDelivery = DateUtils.getNumDaysUntilNow(deliveryTime[0], "dd/MM/yyyy");
                GATrack.getInstance().trackDeliveryInfoClick(numDaysUntilDelivery);
            }

            showClaimEstimatedDelivery();
        });
    }

    @Override
    public void showEstimatedDelivery(String deliveryTimeEstimated) {

        mEstimateDeliveryProductLayout.sync(new DeliveryProductLayout.Builder(deliveryTimeEstimated).setHasAddresses(true));
        mEstimateDeliveryProductLayout.setOnClickListener(v -> showClaimEstimatedDelivery());
    }

    /**
     * Show a simple dialog with more information about estimated delivery
     */
    protected void showClaimEstimatedDelivery() {
        showDialogFragmentSimple(R.string.deliveryTimeByZone_moreinfo_title, R.string.deliveryTimeByZone_moreinfo_text, R.string.ok, null);
    }

    /**
     * Removes every leading br tag from the given input string.
     *
     * @param input String
     * @return The processed string
     */
    protected String removeWhiteSpacesFromBeginning(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // The ^ anchor without MULTILINE matches only at the very start of the string, so one
        // replaceAll removes a single leading tag. The loop repeats until none is left, for
        // example "<br><BR >text" becomes "<BR >text" and then "text". Tags inside the text are
        // kept.
        Pattern pattern = Pattern.compile("^<\\s*[Bb][Rr]\\s*>");
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            input = matcher.replaceAll("");
            matcher = pattern.matcher(input);
        }

        return input;
    }

    @Override
    public void showEstimatedDeliveryMarketPlace(String deliveryTimeDrawable, boolean hasExpressShipment) {
        mEstimateDeliveryProductLayout.sync(new DeliveryProductLayout.Builder(deliveryTimeDrawable)
                .setIsMarketPlace(true)
                .setHasExpressShipment(hasExpressShipment));

    }

    @Override
    public void hideEstimatedDelivery() {
        mEstimateDeliveryProductLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorItemsInMarketplace() {
        //not implemented override to implement
    }

    @Override
    public void hideShared() {
        productDetailViewPager.hideShare();
    }

    @Override
    public void showShared() {
        productDetailViewPager.showShare(this);
    }

    @Override
    public void onBasketSummaryLoaded(MyCartSummaryData cartSummaryData) {
        // The host is cast to ProductDetailActivity only while the fragment is added, so the cart
        // badge is refreshed only then; the confirmation popup is shown in either case.
        if (this.isAdded()) {
            ProductDetailActivity activity = (ProductDetailActivity) getActivity();
            activity.updateCartItemsNumber(false);
        }
        showProductAddedPopup();
    }

    public void showProductAddedPopup() {
        // The first button goes to the basket through the listener, if any, and both buttons close
        // the dialog.
        showDialogFragmentOptions(R.string.addtocart_confirmation_title, R.string.addtocart_confirmation_body,
                R.string.addtocart_confirmation_basket, R.string.addtocart_confirmation_back,
                view -> {
                    if (listener != null) {
                        listener.onGoToBasket();
                    }

                    this.dismissDialog();
                }
                , view -> this.dismissDialog());
    }

    public void dismissDialog() {
        if (this.getDialogFragment() != null) {
            this.getDialogFragment().dismiss();
        }
    }

    @Override
    public void onReopenOrdersLoaded(OrdersToReopenData ordersToReopenData) {
        // The stock key is the first entry of the size currently selected in the spinner, so
        // sizeAdapter must be set and that size must have at least one stock value.
        int position = mSpinnerAddToCartSize.getSelectedItemPosition();
        SizeData sizeData = (SizeData) sizeAdapter.getItem(position);
        int stock = sizeData.getStocks().get(0);

        // When the presenter finds orders that can be reopened, the user chooses in a dialog;
        // otherwise the product is added straight away with the stepper quantity.
        if (!ordersToReopenData.getOrdersData().isEmpty()) {
            launchReopenDialog(stock);
        } else {
            addProduct(stock, mStepperQuantity.getQuantity());
        }
    }

    @Override
    public void onOrderReopened() {
        // Called when the presenter reports a reopened order; it adds the currently selected size
        // with the stepper quantity, as the no-reopen path does.
        SizeData sizeData = (SizeData) sizeAdapter.getItem(mSpinnerAddToCartSize.getSelectedItemPosition());
        int stock = sizeData.getStocks().get(0);
        addProduct(stock, mStepperQuantity.getQuantity());
    }

    protected void getReopenOrdersData() {
        mPresenter.getOrdersToReopen(campaignPK);
    }

    protected void setupProductSizes() {
        // Resetting sizeCount makes onSizeSelected skip the spinner's first selection callback for
        // the new adapter. With no sizes, no adapter is set and the selectors are left as they
        // are.
        sizeCount = 0;
        List<SizeData> sizeDataList = mPresenter.getSizeData();

        if (sizeDataList.isEmpty()) {
            return;
        }

        sizeAdapter = new ProductSizeAdapter(getActivity(), sizeDataList, product.isLuxury());
        mSpinnerAddToCartSize.setAdapter(sizeAdapter);

        // A single size named "UNICO" hides the size selector. Any other list, including a single
        // differently named size, hides the quantity selector.
        if (isUniqueSize(sizeDataList)) {
            rlSizeSelector.setVisibility(View.GONE);
        } else {
            rlQuantitySelector.setVisibility(View.GONE);
        }

        // When only one size has stock it is selected, and sizeCount is raised first so that
        // selection counts as a real choice. Otherwise a size passed in the arguments is looked up
        // by name, with sizeCount set to the list size so add-to-cart treats it as chosen.
        int onlySizeWithStockPosition = StockHelper.getStockIndexOfOnlySizeAvailable(sizeDataList);
        if (onlySizeWithStockPosition >= 0) {
            sizeCount++;
            mSpinnerAddToCartSize.setSelection(onlySizeWithStockPosition);
        } else if (!TextUtils.isEmpty(size)) {
            sizeCount = sizeDataList.size();
            selectSizeByNameInSpinner(sizeDataList);
        }

        // The recommender hooks, onOpenSizesSpinner and onClickRecommend, are attached only when
        // the presenter reports Fit Analytics as active.
        if (mPresenter.isFitAnalyticsActive()) {
            mSpinnerAddToCartSize.setClickRecommenderListener(this);
        }
    }

    @Override
    public void onOpenSizesSpinner() {
        mPresenter.recommendSize(mWebView);
    }

    @Override
    public void onClickRecommend() {
        // The result comes back in onActivityResult under REQUEST_RECOMMENDED_SIZE.
        startActivityForResult(FitAnalyticsWebViewActivity.createIntent(getActivity(), String.valueOf(productPK), mPresenter.getSizeData()), REQUEST_RECOMMENDED_SIZE);
    }

    private boolean isUniqueSize(List<SizeData> sizeDataList) {
        return sizeDataList.size() == 1 &&
                sizeDataList.get(0).getName() != null &&
                sizeDataList.get(0).getName().equals("UNICO");
    }

    private void selectSizeByNameInSpinner(List<SizeData> sizeDataList) {
        // Selects the first size whose name equals the argument size; every size name must be
        // non-null. With no match, nothing is selected.
        for (SizeData sizeData : sizeDataList) {
            if (sizeData.getName().equals(size)) {
                setSelectedSize(sizeData);
                mSpinnerAddToCartSize.setSelection(sizeDataList.indexOf(sizeData));
                break;
            }
        }
    }

    private void addProduct(int stockPK, int quantity) {
        // Tracking runs before the presenter call, so the add event is recorded whether or not the
        // add succeeds.
        trackAddProductEvent(this.product, quantity);

        mPresenter.addProduct(stockPK, quantity, isFromRelatedProduct, isFromMostWanted);
    }

    private void launchReopenDialog(int stockPK) {
        DialogFragmentReopenOrder dialogFragmentReopenOrder = DialogFragmentReopenOrder.newInstance(stockPK, mStepperQuantity.getQuantity());
        // The new-order choice adds the product with the dialog's stock and quantity. The reopen
        // choice asks the presenter to reopen, and the product is added later in onOrderReopened.
        dialogFragmentReopenOrder.setOnNewOrderClickListener(this::addProduct);
        dialogFragmentReopenOrder.setReopenOrderClickListener((stockPK1, quantity) -> mPresenter.reopenOrder(stockPK1));
        dialogFragmentReopenOrder.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void trackAddProductEvent(ProductBean productBean, int quantity) {
        GATrack.Instance.trackAddProduct(campaignPK, productPK);
        NorsaniaTrack.Instance.onProductAdd(getActivity(), productBean, campaignPK, quantity);
    }

    private void setSelectedSize(SizeData Size) {
        mTextViewSizeSelected.setText(Size.getName());
        // The stepper is capped at 5 or the size's quantity, whichever is lower, and the current
        // quantity is lowered to fit. For example, with a size quantity of 3 and a stepper at 4,
        // the maximum and the quantity both become 3.
        mStepperQuantity.setMaxQuantity(Math.min(5, Size.getQuantity()));
        mStepperQuantity.setQuantity(Math.min(mStepperQuantity.getQuantity(), Size.getQuantity()));
    }

    /**
     * Product Detail Fragment  View Starts Here
     */

    @Override
    public void onProductDetailLoaded(ProductBean productBean) {

        // The loaded flag is set before checkOnProductDetailLoaded, which notifies the listener
        // only once the product is present.
        isProductLoaded = true;
        this.product = productBean;
        setupData();

        //viewPage
        productDetailViewPager.initViewPager(photos, this, initialImagesPosition);

        mPresenter.checkIfShareIsVisible();

        checkOnProductDetailLoaded();
    }

    @Override
    public void onRecommendedProductsLoaded(List<ProductDetail> relatedProductList) {
        setupRelatedProducts(relatedProductList);
    }

    protected void setupRelatedProducts(List<ProductDetail> relatedProductList) {

        // The related products fragment is added only when the list is not empty and the container
        // is empty, so repeated loads do not stack fragments. commitAllowingStateLoss avoids the
        // exception a plain commit throws after state has been saved.
        if (!relatedProductList.isEmpty()) {

            RelatedProductsFragment relatedProductsFragment = RelatedProductsFragment.newInstance(product.getId());

            if (getChildFragmentManager().findFragmentById(R.id.related_products_content) == null) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.related_products_content, relatedProductsFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Also calls checkOnProductDetailLoaded, so the listener is notified whether the
        // visibility change or the product load happens last.
        isVisible = isVisibleToUser;

        checkOnProductDetailLoaded();
    }

    @Override
    public void onRecommend(String size) {
        mSpinnerAddToCartSize.setRecommendedSize(size);
    }

    @Override
    public void onRecommendFailed(Throwable error) {
        mSpinnerAddToCartSize.setRecommendTextEnabled(false);
    }

    @Override
    public void selectSize(String size) {
        SizesSpinner spinner = mSpinnerAddToCartSize;
        // The spinner closes only when it reports that the size was found and selected.
        if (spinner.selectSize(size)) spinner.dismissSpinner();
    }

    private void checkOnProductDetailLoaded() {
        // Requires a loaded product and a ProductDetailActivity host; the listener is then called
        // without a null check.
        if (isProductLoaded
                && getActivity() instanceof ProductDetailActivity) {
            listener.onProductDetailLoadedAndVisible(product);
        }
    }

    public int getCarouselPosition() {
        // Returns -1 when the pager view is not bound.
        if (productDetailViewPager != null) {
            return productDetailViewPager.getCarouselPosition();
        }
        return -1;
    }

    @Override
    public void onDoubleTapped(int position) {
        // The position is checked against photosZoom, so taps on pages without a zoom image do
        // nothing.
        if (this.photosZoom.size() > position && this.photosZoom.get(position) != null) {
            openFullScreen(position);
        }
    }

    @Override
    public void onSingleTappedConfirmed(int position) {
        if (this.photosZoom.size() > position && this.photosZoom.get(position) != null) {
            openFullScreen(position);
        }
    }

    @Override
    public void onShareClick() {

        // The campaign name is used both to build the shared link and as the extra text passed to
        // createShareIntent.
        String link = ShareMapper.getLinkToShareProduct(productPK, this.campaignName);
        startActivity(createShareIntent(link, this.getString(R.string.share_dialog_title), this.campaignName));
    }


    private void openFullScreen(int position) {

        // Opens full screen only while the fragment is added and has a context, so late taps after
        // detaching are ignored.
        if (this.isAdded() && getContext()!=null)
        {
            Intent intent = FullScreenImageActivity.createIntent(
                    getContext(),
                    this.photosZoom,
                    position);
             startActivityForResult(intent, REQUEST_CODE_OPEN_ZOOM_IMAGE);
        }
    }

    @Override
    public void goToExpiredProduct() {
        if (getActivity() != null && getActivity() instanceof ProductDetailActivity) {
            ((ProductDetailActivity) getActivity()).goToExpiredProduct();
        }
    }

    String formatHtmlDescription(String rawHtml, int fontSize) {

        // Wraps the raw description in a full HTML document with a custom font and body styling.
        // The {fontPath} and {font-size} placeholders are filled below, so a fontSize of 14 gives
        // "font-size: 14px". The raw HTML is inserted unchanged.
        String myStyle = "<html><head>" +
                "<style type=\"text/css\">" +
                "@font-face {" +
                    "font-family:'NorsaniaFont'; src: url('{fontPath}');" +
                "}" +
                "body {" +
                    "font-family: 'NorsaniaFont';" +
                    "font-size: {font-size}px;" +
                    "text-align: justify;" +
                    "line-height: 1.5;" +
                    " color: #777777;" +
                    " margin: 0px;" +
                "}" +
                "dd{" +
                    " -webkit-margin-start: 0;" +
                    " margin: 5px; 0px" +
                "}" +
                "strong, b {" +
                    "font-weight: 500;" +
                    " font-family: 'NorsaniaFont';" +
                    " color:black;" +
                "}" +
                "p{" +
                    " margin: 0;" +
                "}" +
                "dl {" +
                    "margin: 0px 0px 8px 0px;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>";

        myStyle = myStyle.replace("{fontPath}", getString(R.string.webview_font_path));
        myStyle = myStyle.replace("{font-size}", String.valueOf(fontSize));

        return myStyle + rawHtml + "</body>" + "</html>";
    }

    /**
     * Implemented by the host activity to learn when the product is shown, to go to the basket and
     * to track size choices.
     */
    public interface SelectProductListener {

        public void onProductDetailLoadedAndVisible(ProductBean product);

        public void onGoToBasket();

        public void onTrackSizeSelected(SizeData sizeData, ProductBean productBean);
    }

    /**
     * Inner class so that each tick can update this fragment's count-down text.
     */
    private final class CustomCountDownTimer extends SecondsCountDownTimer {
        @Override
        protected void onCountDown(long secondsRemaining) {
            ProductDetailsFragmentBase.this.updateCountDownView(secondsRemaining);
        }
    }
}
