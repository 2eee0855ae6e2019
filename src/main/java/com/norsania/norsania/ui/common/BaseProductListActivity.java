/*
 * Runs a product listing screen that concrete subclasses share. It reads campaign, category, title
 * and an optional size from the intent extras and builds a RecyclerView grid whose column count
 * follows the list mode. It then asks the subclass to fetch products, and the presenter returns
 * them through the ProductListView callbacks such as addProducts and setTitleBarInfo. Sort order,
 * sizes, brands and list mode live in the EscaparateData singleton, and the list mode is also
 * saved to default SharedPreferences. A new sort or filter result goes to the presenter, replaces
 * the adapter, resets the LazyLoader and requests products again, while LazyLoader requests
 * further pages as the grid scrolls.
 */
package com.norsania.norsania.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.data.providers.CountryProvider;
import com.norsania.norsania.R;
import com.norsania.norsania.app.ListMode;
import com.norsania.norsania.app.SortOrder;
import com.norsania.norsania.data.legal.LegalInfoStatus;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.extensions.LifecycleUtils;
import com.norsania.norsania.marketplace.view.base.LazyLoader;
import com.norsania.norsania.marketplace.view.productListing.FooterBehavior;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.presentation.productlist.ProductListPresenter;
import com.norsania.norsania.presentation.productlist.ProductListView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.adapters.common.FullScreenWidthHeaderGridLayoutManager;
import com.norsania.norsania.ui.adapters.productlist.ProductGridAdapter;
import com.norsania.norsania.ui.base.DeepLinkHandler;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.briteria.BriteRiaDialog;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.UtilsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A base activity to reuse in other activities that contains a list of products
 */
public abstract class BaseProductListActivity extends NaviBaseActivity
        implements ProductGridAdapter.OnBriteRiaListener, BriteRiaDialog.OnAddToCartListener, LazyLoader.AdapterInfo, ProductListView, FooterBehavior {

    private static final String TAG = BaseProductListActivity.class.getSimpleName();

    /**
     * Length of the filter bar slide animations, in milliseconds as TranslateAnimation.setDuration
     * expects.
     */
    protected static final int ANIMATION_DURATION = 250;
    /**
     * Column counts picked by getNumColumnsGrid: one in individual mode, two for a grid on a phone
     * or in portrait, three for a grid on a non-mobile landscape screen.
     */
    protected static final int NUM_COLUMNS_GRID_SINGLE = 1;
    protected static final int NUM_COLUMNS_GRID_PORTRAIT = 2;
    protected static final int NUM_COLUMNS_GRID_LANDSCAPE = 3;

    /**
     * Intent extra keys read by getDataFromBundle; the two primary keys default to 0, the service
     * flag to false and the subtitle to an empty string.
     */
    protected static final String PARAM_CAMPAIGN_PK = "PARAM_CAMPAIGN_PK";
    protected static final String PARAM_CATEGORY_PK = "PARAM_CATEGORY_PK";
    protected static final String PARAM_TITLE = "PARAM_TITLE";
    protected static final String PARAM_SUBTITLE = "PARAM_SUBTITLE";
    protected static final String PARAM_IS_SERVICE = "PARAM_IS_SERVICE";
    protected static final String PARAM_SIZE = "PARAM_SIZE";
    /**
     * Saved-state key read in onCreate; when its Boolean is true, initFilters reopens the sort
     * dialog.
     */
    private static final String STATE_SHOWING_FILTER_DIALOG = BaseProductListActivity.class.getCanonicalName() + "STATE_SHOWING_FILTER_DIALOG";

    /**
     * Carousel position passed to onProductGridViewItemClicked when a service product is opened
     * from briteRiaClick.
     */
    protected static final int DEFAULT_CAROUSEL_POSITION = 0;


    @BindView(R.id.product_filter_bar)
    LinearLayout productFilterBar;

    @BindView(R.id.product_filter_bar_order_by_imageview)
    ImageView iconFilterByOrder;

    @BindView(R.id.productList_gridView)
    protected RecyclerView mProductGridView;

    @BindView(R.id.productList_footer)
    LinearLayout linearLayoutFooter;

    @BindView(R.id.productList_progressBar)
    ProgressBar mLoadingProgressBar;

    @BindView(R.id.productList_filterBar_mode_imageView)
    ImageView listModeCurrentImageView;

    @BindView(R.id.productList_filterBar_mode)
    View listModeLayoutPhone;

    @BindView(R.id.legalText_textView)
    TextView legalText;

    @Inject
    CountryProvider countryProvider;

    @Inject
    DateFormatter dateFormatter;

    @Inject
    LegalInfoStatus legalInfoStatus;

    /**
     * Both lists start empty. init may replace them with the lists held by EscaparateData, and a
     * filter result replaces them with the lists from the returned intent.
     */
    protected List<String> selectedSizes = new ArrayList<>();
    protected List<String> selectedBrands = new ArrayList<>();

    private FullScreenWidthHeaderGridLayoutManager gridLayoutManager;
    private ProductGridAdapter mProductGridAdapter;
    private LazyLoader lazyLoader;

    private SortOrder priceOrderSelected;
    private TextView orderByFeedbackText;
    private View orderByLayout;
    private View filterLayout;
    private TextView filterTextView;
    /**
     * -1 means no explicit sort; refreshByPrice sets it back to -1 whenever the recommended option
     * is chosen.
     */
    protected int priceOrderSelectedPosition = -1;
    private boolean isStateShowingFilterDialog;
    /**
     * Refreshed after layout in onListModeChanged with the filter bar's current Y position.
     */
    protected float filterBarPositionY;

    private SharedPreferences prefs;
    /**
     * Grid until onCreate replaces it with the mode saved in preferences.
     */
    private ListMode listMode = ListMode.MODE_GRID;

    /**
     * Index order matches the sort positions used elsewhere: 0 recommended, 1 ascending, 2
     * descending.
     */
    private String[] orderByOptions;

    protected int campaignPK;
    protected int categoryPK;
    private boolean isService;
    private String titleName;
    private String subtitleName;

    /**
     * Null until the presenter hands over a view through setupAdView, which is why showAd and
     * hideAd check it first.
     */
    private PublisherAdView mPublisherAdView;

    protected abstract ProductGridAdapter.ListType getProductListType();

    protected abstract void onProductGridViewItemClicked(int position, int carouselPosition);

    /**
     * Called once in onCreate, again after every sort or filter change, and by LazyLoader whenever
     * more pages are needed.
     */
    protected abstract void requestProducts();

    protected abstract boolean hasBrandsFilter();

    protected abstract ProductListPresenter getPresenter();

    /**
     * Resolves an adapter position to its product; briteRiaClick uses it to find what was tapped.
     */
    protected abstract CommonProductDataBean getProduct(int position);

    protected CommonProductDataBean selectedProduct;
    /**
     * Set with selectedProduct in briteRiaClick and passed to BriteRiaDialog.
     */
    protected int productPK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);

        ButterKnife.bind(this);

        // Disables the deep link handler and drops any pending deep link before the list is built.
        DeepLinkHandler.Instance.disable();
        DeepLinkHandler.Instance.clearDeeplink();

        // prefs must be assigned before getSavedListMode or saveCurrentListMode run, and both run
        // during the grid setup below.
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Read before the grid is built, since building it saves the current mode.
        listMode = getSavedListMode();

        if (savedInstanceState != null) {
            isStateShowingFilterDialog = savedInstanceState.getBoolean(STATE_SHOWING_FILTER_DIALOG);
        }

        // Must precede the check below, because only a size extra makes selectedSizes non-empty at
        // this point.
        getDataFromBundle();

        // Only when the intent carried a size is the filter pushed to the presenter here, with the
        // stored sort and brands, which init() loads into the fields only later.
        if (!selectedSizes.isEmpty()) {
            getPresenter().setSortOrder(EscaparateData.Instance.getPriceOrderSelected());
            getPresenter().setFilter(selectedSizes, EscaparateData.Instance.getSelectedBrands());
        }

        // The lazy loader is created first because initializeProductGridView registers it as a
        // scroll listener.
        initializeLazyLoader();
        // Builds the layout manager and adapter before init and initUI, which use
        // mProductGridAdapter and the bound views.
        initializeProductGridView();
        init();
        initUI();
        // The first page is requested only after the presenter has any early filter and the grid
        // exists to receive products.
        requestProducts();
        // Starts with a total of 0 until the presenter reports the real count through
        // setTitleBarInfo.
        setTitleBarInfo(titleName, subtitleName, 0);
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_WITH_CART;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 90 carries the size and brand lists from the filter screen. They replace the
        // fields, trigger a reload with the current sort and update the filter icon.
        if (resultCode == 90) {
            selectedSizes = data.getStringArrayListExtra("EXTRA_FILTER_SIZE_SELECTED");
            selectedBrands = data.getStringArrayListExtra("EXTRA_FILTER_BRAND_SELECTED");
            onFilterChanged(priceOrderSelected, selectedSizes, selectedBrands);
            setFilterIconStatus();
        } else if (resultCode == 115) {
            int carouselPosition = data.getIntExtra("carousel_position", -1);
            int productPosition = data.getIntExtra("grid_position", -1);
            if (carouselPosition >= 0 && productPosition >= 0) {
                scrollToCarouselPosition(productPosition, carouselPosition);
            }
        }
    }

    @Override
    public void showFooter() {
        linearLayoutFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFooter() {
        linearLayoutFooter.setVisibility(View.GONE);
    }

    @Override
    public int adapterTotalItems() {
        // Reported to LazyLoader as one more than the total product count the adapter holds.
        return mProductGridAdapter.getNTotalProducts() + 1;
    }

    @Override
    public int adapterItemCount() {
        return mProductGridAdapter.getItemCount();
    }

    @Override
    public boolean shouldShowFooter() {
        return true;
    }

    @Override
    public void showAd() {
        if (mPublisherAdView != null) {
            mPublisherAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAd() {
        if (mPublisherAdView != null) {
            mPublisherAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupAdView(PublisherAdView publisherAdView) {
        mPublisherAdView = publisherAdView;
        // The ad view is appended inside the footer layout, so hideFooter hides it too, while
        // showAd and hideAd toggle it on its own.
        linearLayoutFooter.addView(mPublisherAdView);
    }

    @Override
    public void showErrorItemsInMarketplace() {

    }

    @Override
    public void addProducts(List<CommonProductDataBean> items) {
        // A non-empty page can make the legal text visible when legalInfoStatus allows it; nothing
        // here hides it again.
        mProductGridAdapter.addProducts(items);

        if (items.size() > 0) {
            if (legalInfoStatus.shouldShowPLPLegalFooter()) {
                legalText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTitleBarInfo(String title, String subtitle, int totalItems) {
        setActionBarTitle(title);
        setActionBarSubtitle(subtitle);
        // Passes the total count to the adapter.
        mProductGridAdapter.setProductsTotalNumber(totalItems);
    }

    @Override
    public void setLoadingProgressVisibility(boolean visible) {
        mLoadingProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEstimateDeliveryClaim(String date, String estimateDelivery) {
        // Builds two labels: the delivery prefix plus the formatted date, and the recurrent-zone
        // label plus the estimate text.
        String formattedDate = dateFormatter.format(date);
        String deliveryInfo = getString(R.string.basket_delivery) + " " + formattedDate;
        String typeDelivery = getString(R.string.deliveryTimeByZone_recurrent) + " " + estimateDelivery;

        mProductGridAdapter.updateDeliveryInfo(deliveryInfo, formattedDate, typeDelivery);
    }

    @Override
    public void setEstimateDeliveryClaimFTB(String date) {
        String formattedDate = dateFormatter.format(date);
        String deliveryInfo = getString(R.string.basket_delivery) + " " + formattedDate;
        // The FTB variant uses a fixed short label and adds no estimate text.
        String typeDelivery = getString(R.string.deliveryTimeByZone_short_ftb);

        mProductGridAdapter.updateDeliveryInfo(deliveryInfo, formattedDate, typeDelivery);
    }

    private void initializeDeliveryClaim() {
        // Placeholder delivery labels with an empty date, applied to every new adapter until the
        // presenter sends a real date.
        mProductGridAdapter.updateDeliveryInfo(getString(R.string.basket_delivery), "", getString(R.string.deliveryTimeByZone_recurrent));
    }

    @Override
    public void hideEstimateDeliveryClaim() {
        mProductGridAdapter.setShowDeliveryInfo(false);
    }

    @Override
    public void setFilterEnabled(boolean enabled) {
        // filterLayout is looked up in initUI, so this expects initUI to have run.
        filterLayout.setEnabled(enabled);
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    public ListMode getListMode() {
        return listMode;
    }

    protected void onListModeChanged(ListMode newMode) {
        // Applies a mode: records it in EscaparateData and reads the filter bar's Y once the view
        // has been laid out. It then sets the adapter mode and column count, switches the toggle
        // icon and redraws the grid.
        GATrack.getInstance().trackProductListMode(newMode);
        EscaparateData.Instance.setListMode(newMode);

        UtilsView.onPost(listModeLayoutPhone, () -> {
            if (productFilterBar != null) {
                filterBarPositionY = productFilterBar.getY();
            }
        });

        mProductGridAdapter.setListMode(newMode);
        gridLayoutManager.setNumberOfColumns(getNumColumnsGrid(newMode));
        listModeCurrentImageView.setImageResource(getCurrentModeIcon());
        refreshProductGridView();
    }

    private void onFilterChanged(SortOrder priceOrder, List<String> selectedSizes, List<String> selectedBrand) {
        // The presenter gets the new sort and filter before the adapter is replaced and paging is
        // reset. That way the fresh request starts from the first page with the new criteria on an
        // empty grid.
        getPresenter().setSortOrder(priceOrder);
        getPresenter().setFilter(selectedSizes, selectedBrand);
        resetProductGridView();
        requestProducts();
    }

    private void getDataFromBundle() {
        // A non-empty PARAM_SIZE becomes the only preselected size. onCreate then pushes the
        // filter early, and init keeps this size instead of the stored ones.
        Bundle extras = getIntent().getExtras();

        campaignPK = extras.getInt(PARAM_CAMPAIGN_PK, 0);
        categoryPK = extras.getInt(PARAM_CATEGORY_PK, 0);
        isService = extras.getBoolean(PARAM_IS_SERVICE, false);
        String selectedSize = extras.getString(PARAM_SIZE);
        if (!TextUtils.isEmpty(selectedSize)) {
            selectedSizes.add(selectedSize);
        }

        // "Norsania" is the title when none is passed.
        titleName = extras.getString(PARAM_TITLE, "Norsania");
        subtitleName = extras.getString(PARAM_SUBTITLE, "");
    }

    private int getCurrentModeIcon() {
        // The icon shows the mode a tap switches to: in grid mode it shows the individual icon,
        // and otherwise the grid icon.
        return getCurrentModeIcon(ListMode.MODE_GRID == listMode ? ListMode.MODE_INDIVIDUAL : ListMode.MODE_GRID);
    }

    private static ProgressBar createProgressBar(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(lp);
        progressBar.setIndeterminate(true);
        return progressBar;
    }

    private static int getCurrentModeIcon(ListMode newMode) {
        // Any mode other than MODE_GRID maps to the individual icon.
        switch (newMode) {
            case MODE_GRID:
                return R.drawable.selector_mode_grid;
            default:
                return R.drawable.selector_mode_individual;
        }
    }

    private void initializeProductGridView() {
        // The layout manager must exist before setupGridViewWithNewAdapter, whose setListMode call
        // sets the column count on it.
        initializeGridLayoutAdapter();
        mProductGridView.setLayoutManager(gridLayoutManager);
        setupGridViewWithNewAdapter();
        mProductGridView.addOnScrollListener(lazyLoader);
    }

    private void resetProductGridView() {
        // A new adapter starts empty, so products already loaded are dropped, and the loader reset
        // restarts paging from the beginning.
        setupGridViewWithNewAdapter();
        lazyLoader.reset();
    }

    private void setupGridViewWithNewAdapter() {
        // Each new adapter gets the item click and secondary-image callbacks, the BriteRia
        // listener, the service flag and placeholder delivery labels. setListMode then reapplies
        // the current mode, which also saves it and sets the columns.
        mProductGridAdapter = new ProductGridAdapter(getProductListType(), isMobileMode(),
                (position, carouselPosition) -> {
                    onProductGridViewItemClicked(position, carouselPosition);
                    return null;
                },
                () -> {
                    GATrack.getInstance().trackPLPSecondaryImagesSlideAction();
                    return null;
                }
        );
        mProductGridAdapter.setOnBriteRiaListener(this);
        mProductGridAdapter.setIsService(isService);
        mProductGridView.setAdapter(mProductGridAdapter);
        initializeDeliveryClaim();
        setListMode(listMode);
    }

    private void initializeLazyLoader() {
        lazyLoader = new LazyLoader(this);
        lazyLoader.setFooterBehavior(this);
        // LazyLoader calls requestProducts directly when the user scrolls near the end of the
        // loaded items.
        lazyLoader.setOnLoadMorePages(this::requestProducts);
    }

    private void initializeGridLayoutAdapter() {
        // Uses the mode read from preferences in onCreate, so the first layout already has the
        // saved column count.
        int numColumns = getNumColumnsGrid(listMode);
        gridLayoutManager = new FullScreenWidthHeaderGridLayoutManager(this, numColumns);
    }

    private void init() {

        // Pulls the stored sort position, sort order and brands from EscaparateData. Sizes are
        // pulled only when the intent supplied none, so an intent size wins over stored sizes.
        priceOrderSelectedPosition = EscaparateData.Instance.getPriceOrderSelectedPosition();

        if (selectedSizes.isEmpty()) {
            selectedSizes = EscaparateData.Instance.getSelectedSizes();
        }

        priceOrderSelected = EscaparateData.Instance.getPriceOrderSelected();
        selectedBrands = EscaparateData.Instance.getSelectedBrands();
        // The grid was already built with the saved mode read in onCreate, so this reads the same
        // mode again.
        listMode = getSavedListMode();
        EscaparateData.Instance.setListMode(listMode);
    }

    protected void initUI() {
        final LinearLayout filterBar = findViewById(R.id.productList_filterBar);
        // The order-by and filter sub-views are found inside the bound filter bar; filterTextView
        // must be set before setFilterIconStatus, which returns early while it is null.
        orderByLayout = productFilterBar.findViewById(R.id.product_filter_bar_order_by_layout);
        filterLayout = productFilterBar.findViewById(R.id.product_filter_bar_filters_layout);

        orderByFeedbackText = productFilterBar.findViewById(R.id.product_filter_bar_order_by_feedback);

        // Passing a null listener still marks the bar clickable, so taps on the bar are consumed
        // rather than reaching views beneath it.
        filterBar.setOnClickListener(null);

        filterTextView = filterLayout.findViewById(R.id.productList_filterBar_size_textView);

        listModeLayoutPhone.setOnClickListener(onClickChangeListMode);

        // Attaches the swipe detector that shows or hides the filter bar.
        mProductGridView.setOnTouchListener(onGridViewTouchListener);

        setFilterIconStatus();
        // Asks the presenter to set up the ad view; the view itself arrives through setupAdView.
        setupGridViewFooter();
        initFilters();
    }

    private void setupGridViewFooter() {
        setupGoogleAdsFooter();
    }

    private void refreshProductGridView() {
        mProductGridAdapter.notifyDataSetChanged();
    }

    private void setupGoogleAdsFooter() {
        getPresenter().setupAdView();
    }

    private void initFilters() {

        // Options are built in position order so a position can index straight into this array.
        orderByOptions = new String[]{
                getString(R.string.common_filters_recommended),
                getString(R.string.common_filters_ascending),
                getString(R.string.common_filters_descending)};

        //Order by text starts as recommended
        orderByFeedbackText.setText(orderByOptions[0]);

        orderByLayout.setOnClickListener(view -> {
            // The dialog opens on the position stored in EscaparateData, not on the activity
            // field.
            int priceOrderSelectedPosition = EscaparateData.Instance.getPriceOrderSelectedPosition();
            showOrderFilterDialog(priceOrderSelectedPosition);
        });

        filterLayout.setOnClickListener(view -> {
            // Opens the filter screen with request code 90; a result with code 90 is handled in
            // onActivityResult.
            startActivityForResult(FilterActivity.createIntent(BaseProductListActivity.this, hasBrandsFilter()), 90);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        int priceOrderSelectedPosition = EscaparateData.Instance.getPriceOrderSelectedPosition();

        // Restores the sort label and icon from the stored position; -1 shows the recommended
        // state.
        setFilterStatus(priceOrderSelectedPosition);

        if (isStateShowingFilterDialog) {
            showOrderFilterDialog(priceOrderSelectedPosition);
        }
    }

    private void showOrderFilterDialog(int currentSelection) {
        // -1 (no explicit sort) is shown as position 0, recommended.
        currentSelection = (currentSelection == -1) ? 0 : currentSelection;

        // On a pick, the label, the icon state and the product reload are all updated from the
        // chosen position.
        SortOptionsDialog buttonPressSheetDialog = new SortOptionsDialog(BaseProductListActivity.this, (position, item) -> {
            orderByFeedbackText.setText(item);
            setFilterStatus(position);
            refreshByPrice(position);
        });

        buttonPressSheetDialog.show(orderByOptions, currentSelection);
    }

    private void setFilterStatus(int position) {
        // Both -1 and 0 count as the recommended state with the plain icon; positions 1 and 2 use
        // the selected-feedback icon.
        if (position <= 0) {
            iconFilterByOrder.setBackgroundResource(R.drawable.ic_order_by);
            orderByFeedbackText.setText(orderByOptions[0]);
        } else {
            iconFilterByOrder.setBackgroundResource(R.drawable.size_selected_feedback);
            orderByFeedbackText.setText(orderByOptions[position]);
        }
    }

    private void refreshByPrice(int position) {

        // Maps positions to orders: 1 gives Ascending and 2 gives Descending, and both are stored
        // in EscaparateData. Position 0 gives None, and the stored position is then rewritten to
        // -1. The reload below runs even when the position did not change.
        if (position != priceOrderSelectedPosition) {
            priceOrderSelectedPosition = position;
            priceOrderSelected = position == 0 ? SortOrder.None : (position == 1 ? SortOrder.Ascending : SortOrder.Descending);
            EscaparateData.Instance.setPriceOrderSelectedPosition(position);
            EscaparateData.Instance.setPriceOrderSelected(priceOrderSelected);
            if (priceOrderSelected == SortOrder.None) {
                priceOrderSelectedPosition = -1;
                EscaparateData.Instance.setPriceOrderSelectedPosition(priceOrderSelectedPosition);
                EscaparateData.Instance.setPriceOrderSelected(priceOrderSelected);
            }
        }

        onFilterChanged(priceOrderSelected, selectedSizes, selectedBrands);
    }

    protected int getNumColumnsGrid(ListMode listMode) {
        // Example: grid mode on a non-mobile screen in landscape gives 3 columns, grid mode in
        // portrait gives 2, and individual mode always gives 1.
        return (!isMobileMode() && !isPortraitMode() && listMode == ListMode.MODE_GRID ? NUM_COLUMNS_GRID_LANDSCAPE : (listMode == ListMode.MODE_GRID ? NUM_COLUMNS_GRID_PORTRAIT : NUM_COLUMNS_GRID_SINGLE));
    }

    private void hideFilterBar() {
        if (productFilterBar.getVisibility() == View.VISIBLE) {
            // Slides the bar up by its own height, then sets it GONE; without fill-after it is not
            // held at the end offset.
            TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -productFilterBar.getHeight());
            animate.setDuration(ANIMATION_DURATION);
            animate.setFillAfter(false);
            productFilterBar.startAnimation(animate);
            productFilterBar.setVisibility(View.GONE);
        }
    }

    private void showFilterBar() {
        if (productFilterBar.getVisibility() == View.GONE) {
            // Slides the bar in from one height above its place and makes it visible; it only runs
            // while the bar is GONE.
            TranslateAnimation animate = new TranslateAnimation(0, 0, -productFilterBar.getHeight(), 0);
            animate.setDuration(ANIMATION_DURATION);
            animate.setFillAfter(true);
            productFilterBar.startAnimation(animate);
            productFilterBar.setVisibility(View.VISIBLE);
        }
    }

    private void setListMode(ListMode newMode) {
        // The field is set first because onListModeChanged reads it through getCurrentModeIcon.
        listMode = newMode;
        saveCurrentListMode(newMode);
        onListModeChanged(newMode);
    }

    private void saveCurrentListMode(ListMode listMode) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as the enum's string form under "savedListMode"; getSavedListMode turns it back
        // with byNameOrDefault, with grid as the default.
        editor.putString("savedListMode", listMode.toString());
        editor.apply();
    }

    private @NonNull
    ListMode getSavedListMode() {
        String listModeString = prefs.getString("savedListMode", ListMode.MODE_GRID.toString());
        return ListMode.byNameOrDefault(listModeString);
    }

    private final View.OnClickListener onClickChangeListMode = view -> {
        // Each tap toggles between grid and individual mode, and the choice is saved and applied
        // through setListMode.
        ListMode newMode = (ListMode.MODE_GRID == listMode ? ListMode.MODE_INDIVIDUAL : ListMode.MODE_GRID);
        setListMode(newMode);
    };

    private void setFilterIconStatus() {

        if (filterTextView == null) {
            return;
        }

        int icon = R.drawable.ic_filters;
        // The filter icon switches to the selected-feedback drawable when at least one size or
        // brand is chosen.
        if (!selectedSizes.isEmpty() || !selectedBrands.isEmpty()) {
            icon = R.drawable.size_selected_feedback;
        }
        filterTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

    }

    private final View.OnTouchListener onGridViewTouchListener = new View.OnTouchListener() {

        float initialX, initialY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    initialX = event.getX();
                    initialY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    float finalY = event.getY();
                    if (initialY < finalY) {
                        Log.d(TAG, "Up to Down swipe performed");
                        showFilterBar();
                    }
                    if (initialY > finalY) {
                        Log.d(TAG, "Down to Up swipe performed");
                        hideFilterBar();
                    }
                    break;
                }
            }
            return false;
        }
    };

    @Override
    public boolean isService() {
        return isService;
    }

    @Override
    public void briteRiaClick(int position) {

        // Acts only while the lifecycle is in an active state. Service products open through the
        // subclass with carousel position 0, and other products open the quick-buy dialog for this
        // product and campaign.
        if (LifecycleUtils.hasValidActiveState(getLifecycle())) {
            CommonProductDataBean product = getProduct(position);
            productPK = product.getPk();
            selectedProduct = product;
            if (isService) {
                onProductGridViewItemClicked(position, DEFAULT_CAROUSEL_POSITION);
            } else {
                // FAST BUY DIALOG
                BriteRiaDialog briteRiaDialog = BriteRiaDialog.newInstance(productPK, campaignPK);
                // commitAllowingStateLoss adds the dialog without throwing if the activity state
                // has already been saved.
                getSupportFragmentManager().beginTransaction().add(briteRiaDialog, "briteRia").commitAllowingStateLoss();
            }
        }
    }

    private void trackAddedToCart(CommonProductDataBean product, int quantity) {
        // The product key is tracked as a string together with its pvs value and the quantity.
        String productPKFound = String.valueOf(product.getPk());
        String pvs = product.getPvs();
        NorsaniaTrack.Instance.onAddedToCart(productPKFound, pvs, quantity);
    }

    @Override
    public void onAddToCartSuccess(int quantity) {
        // selectedProduct is set only by briteRiaClick, so this relies on that having run first.
        trackAddedToCart(selectedProduct, quantity);

        // Offers going to the basket as the first action; the second action has no listener.
        showDialogFragmentOptions(R.string.addtocart_confirmation_title,
                R.string.addtocart_confirmation_body,
                R.string.addtocart_confirmation_basket,
                R.string.addtocart_confirmation_back,
                view -> goToBasket(),
                null);

        updateCartItemsNumber(true);
    }

    private void scrollToCarouselPosition(int productPosition, int carouselPosition) {
        // Only positions below the adapter's item count minus one are handled. For example, with
        // 10 items, positions 0 to 8 qualify. The grid is redrawn only when the stored carousel
        // position actually changes.
        if (mProductGridAdapter != null && mProductGridAdapter.getItemCount() - 1 > productPosition) {
            CommonProductDataBean dto = mProductGridAdapter.getItem(productPosition);
            if (dto.getCarouselPosition() != carouselPosition) {
                dto.setCarouselPosition(carouselPosition);
                mProductGridAdapter.notifyDataSetChanged();
            }
        }
    }
}
