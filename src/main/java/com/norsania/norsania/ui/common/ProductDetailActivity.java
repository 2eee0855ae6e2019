/*
 * Hosts the product detail screen. It reads the launch extras into fields, sets a first action bar
 * title, and places a phone or tablet detail fragment whose arguments depend on the section the
 * user came from. When the fragment reports a loaded product, the activity keeps it, retitles the
 * action bar and sends screen and product events to several trackers; onResume repeats that
 * tracking once a product is known. Finishing returns the carousel and grid positions to the
 * caller, and each pause persists the viewed-products cache and clears the selected SKUs.
 */
package com.norsania.norsania.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.model.cache.ProductViewedCache;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.products.ProductsDataLegacy;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.presentation.productdetail.ProductDetailBaseView;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.ScreenData;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.base.DeepLinkHandler;
import com.norsania.norsania.ui.campaign.expired.ExpiredCampaignActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.Utils;

import java.util.List;

/**
 * Implements both fragment callback interfaces, so the detail fragment reports loading, size
 * selection and basket navigation here.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailBaseView,
                                                                    ProductDetailsFragmentBase.SelectProductListener {

    public static final String SCREEN_NAME = "product_detail";
    /**
     * Used both as an intent extra key and as a fragment argument key, so the size passes through
     * unchanged.
     */
    public static final String PARAM_SIZE = "PARAM_SIZE";
    private int productPK;
    private int carouselPosition;
    private String size;

    private int campaignPK;
    private boolean firstTime = true;
    private boolean fromRelatedProducts;
    private boolean fromMostWanted;
    private boolean fromCatalog;
    /**
     * Grid position from PARAM_POSITION_PK, default 0. It indexes the shared legacy product list
     * for the Productos section and is echoed back as "grid_position" on finish.
     */
    private int position;
    private SectionParent sectionParent;

    /**
     * Stays null until the fragment calls back; track() does nothing while it is null.
     */
    private ProductBean actualProduct;

    /**
     * Copies every extra from the given bundle, so callers must use the same keys that
     * decomposeIntentExtras reads.
     */
    public static Intent createIntentWithBundle(Context context, Bundle extras) {

        Intent intent = new Intent(context, ProductDetailActivity.class);

        intent.putExtras(extras);

        return  intent;
    }

    /**
     * Sets no PARAM_POSITION_PK, so position falls back to 0. PARAM_CATEGORY_PK is read back only
     * on the Cesta path.
     */
    public static Intent createIntent(Context context, int campaignPK,
                                      int categoryPk, int productPK, SectionParent sectionParent,
                                      boolean isFromRelatedProduct) {

        Intent i = new Intent(context, ProductDetailActivity.class);
        i.putExtra("PARAM_CAMPAIGN_PK", campaignPK);
        i.putExtra("PARAM_CATEGORY_PK", categoryPk);
        i.putExtra("PARAM_PRODUCT_PK", productPK);
        i.putExtra("PARAM_IS_RELATED_PRODUCTS", isFromRelatedProduct);
        i.putExtra("sectionParent", sectionParent);
        return i;
    }

    public static Intent createIntent(Context context, int campaignPK,
                                      int categoryPk, int productPK, SectionParent sectionParent,
                                      String size) {

        // Delegates with isFromRelatedProduct false and then adds the size extra.
        Intent i = createIntent(context, campaignPK, categoryPk, productPK, sectionParent, false);
        i.putExtra(PARAM_SIZE, size);

        return i;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this, this);

        // Must run before the fragment is built, because prepareArguments reads the fields filled
        // here.
        decomposeIntentExtras();

        showProductDetailFragment();
    }

    @Override
    public void finish() {
        // Runs before super.finish so the result is set before the activity closes.
        saveCarouselPosition();
        super.finish();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_WITH_CART;
    }

    private void decomposeIntentExtras() {

        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default and the action bar title is not set up
        // here.
        if(bundle == null) {
            return;
        }


        position = bundle.getInt("PARAM_POSITION_PK", 0);
        productPK = bundle.getInt("PARAM_PRODUCT_PK", 0);
        campaignPK = bundle.getInt("PARAM_CAMPAIGN_PK", 0);
        fromRelatedProducts = bundle.getBoolean("PARAM_IS_RELATED_PRODUCTS", false);
        fromMostWanted = bundle.getBoolean("PARAM_IS_MOST_WANTED", false);
        fromCatalog = bundle.getBoolean("PARAM_IS_CATALOG", false);
        carouselPosition = bundle.getInt("PARAM_CAROUSEL_POSITION", 0);
        size = bundle.getString(PARAM_SIZE);

        if (bundle.containsKey("sectionParent")) {
            sectionParent = (SectionParent) bundle.get("sectionParent");
        }

        // Falls back to the app name only when the key is missing; a key present with a null value
        // gives "".
        String navigationTitle = bundle.containsKey("PARAM_SUBTITLE") ? bundle.getString("PARAM_SUBTITLE", "") : getString(R.string.app_name);
        String productTitle = bundle.getString("PARAM_PRODUCT_NAME", "");

        setupInitialActionBar(navigationTitle, productTitle);
    }

    private void showProductDetailFragment() {
        // Tagged with ProductDetailsFragmentBase.TAG so getCarouselPosition can find this fragment
        // later.
        getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.product_detail_container, createFragment(position), ProductDetailsFragmentBase.TAG)
                                    .commit();
    }

    private Fragment createFragment(int position) {
        Fragment fragment;

        if(isMobileMode()) {
            fragment = new ProductDetailsFragment();
        } else {
            fragment = new ProductDetailsFragmentTablet();
        }
        fragment.setArguments(prepareArguments(position));

        return fragment;
    }

    /**
     * Base arguments go in first, and the section-specific handlers then add or overwrite keys. A
     * null sectionParent, or a value not listed in the switch, leaves only the base arguments.
     */
    private Bundle prepareArguments(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("PARAM_PRODUCT_PK", productPK);
        arguments.putBoolean("PARAM_IS_RELATED_PRODUCTS", fromRelatedProducts);
        arguments.putBoolean("PARAM_IS_MOST_WANTED", fromMostWanted);
        arguments.putInt("PARAM_CAROUSEL_POSITION", carouselPosition);
        arguments.putString(PARAM_SIZE, size);

        if (sectionParent != null) {
            arguments.putSerializable("sectionParent", sectionParent);

            switch (sectionParent) {
                case Escaparate:
                    handleShowcaseSectionParent(arguments);
                    break;
                case Productos:
                    handleProductsSectionParent(arguments, position);
                    break;
                case Cesta:
                    handleCestaSectionParent(arguments);
                    break;
            }
        }
        return arguments;
    }

    private void handleShowcaseSectionParent(@NonNull Bundle arguments) {
        arguments.putInt("PARAM_CAMPAIGN_PK", campaignPK);
    }

    /**
     * Requires the shared legacy products list to be loaded and position to be a valid index into
     * it. Campaign and category come from that list entry, not from the intent.
     */
    private void handleProductsSectionParent(@NonNull Bundle arguments, int position) {
        CommonProductDataBean product = ProductsDataLegacy.sharedInstance()
                                                        .getProductsList()
                                                        .getProducts()
                                                        .get(position);
        arguments.putInt("PARAM_CAMPAIGN_PK", product.getCampaignOrigin());
        arguments.putInt("PARAM_CATEGORY_PK", product.getCategory());
    }

    /**
     * Product and category come from the launch extras only when PARAM_CATEGORY_PK is present;
     * otherwise both are 0. For example, extras with PARAM_PRODUCT_PK 5 but no category key leave
     * PARAM_PRODUCT_PK as 0, replacing the 5 set earlier.
     */
    private void handleCestaSectionParent(@NonNull Bundle arguments) {
        arguments.putInt("PARAM_CAMPAIGN_PK", campaignPK);
        int productId = 0;
        int categoryId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("PARAM_CATEGORY_PK")) {
            productId = extras.getInt("PARAM_PRODUCT_PK");
            categoryId = extras.getInt("PARAM_CATEGORY_PK");

        }
        arguments.putInt("PARAM_CATEGORY_PK", categoryId);
        arguments.putInt("PARAM_PRODUCT_PK", productId);
    }

    @Override
    public void onResume() {
        // The pending deep link is cleared before super.onResume runs.
        DeepLinkHandler.Instance.clearDeeplink();
        super.onResume();
        track();
    }

    private void track() {
        if(actualProduct == null) {
            return;
        }

        // Once the product is known, the action bar title becomes the campaign name, and the
        // subtitle becomes the product name with BRs removed.
        CampaignBean actualCampaign = ProductsData.Instance.getCampaignById(actualProduct.getCampaignID());
        if (actualCampaign.getName() != null) {
            setupInitialActionBar(actualCampaign.getName(), Utils.removeBRs(actualProduct.getName()));
        }

        AirshipTrack.trackScreen(SCREEN_NAME);

        trackProduct(actualProduct);

        GATrack.Instance.trackProductDetail(actualProduct);

        addProductToLastProductsViewedCache(actualProduct);

        // With campaignPK 12 and fromCatalog false, screenId is
        // "/campaign/12/category/C/product/P", the type is "PDP" and campaignId is "12". With
        // campaignPK 0 or fromCatalog true, the catalog path is used and campaignId is null.
        boolean isShowcase = campaignPK != 0 && !fromCatalog;
        String screenId = isShowcase ? String.format("/campaign/%s/category/%s/product/%s", campaignPK, actualProduct.getCategoryPk(), actualProduct.getId()) :
                                       String.format("/catalog/shopwindow/category/%s/product/%s", actualProduct.getCategoryPk(), actualProduct.getId());
        String screenType = isShowcase ? "PDP" : "LegacyCatalogPDP";
        String campaignId = isShowcase ? String.valueOf(campaignPK) : null;
        ScreenData screenData = ScreenData.Factory.createScreenWithProductId(screenId,
                                                                            screenType,
                                                                            MyaccountData.sharedInstance().getMemberPK(),
                                                                            false,
                                                                            actualProduct.getCategoryPk(),
                                                                            String.valueOf(actualProduct.getId()),
                                                                            campaignId);
        Watson.trackScreenData(screenData);
    }

    /**
     * Sends the product id, name, pvs and the current country's currency.
     */
    private void trackProduct(ProductBean product) {
        String productId = String.valueOf(product.getId());
        NorsaniaTrack.Instance.onViewedProductDetail(productId,
                                        product.getName(),
                                        product.getPvs(),
                                        DomainData.Instance.getCountry().getCurrency());

        List<SizeData> sizeDataList = ProductsData.Instance.getSizesByProductId(product.getId());
        SizeData sizeSelectedData;
        // firstTime is cleared unless the product has exactly one size with a quantity above zero.
        if ((sizeDataList != null) && (sizeDataList.size() == 1) && sizeDataList.get(0).getQuantity() > 0) {
            sizeSelectedData = sizeDataList.get(0);
        } else {
            firstTime = false;
        }
    }

    /**
     * Html.fromHtml turns markup and entities in both strings into plain text before they are
     * shown.
     */
    private void setupInitialActionBar(String campaignName, String productName) {
        setActionBarTitle(Html.fromHtml(campaignName).toString());
        setActionBarSubtitle(Html.fromHtml(productName).toString());
    }

    private void addProductToLastProductsViewedCache(ProductBean product) {

        if (product != null) {
            // The value stored as the selected size comes from the "templ1" last-viewed image
            // lookup for this product.
            String selectedSize = ProductsData.Instance.getImageLastProductViewed("templ1", product.getId());
            // The campaign comes from the activity's campaignPK, not from the product's own
            // campaign id.
            ProductViewedCache.addItem(product,  ProductsData.Instance.getCampaignById(campaignPK), selectedSize);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The viewed cache is persisted on every pause, so items added in track() are kept even if
        // the activity is destroyed later.
        ProductViewedCache.cache(this);
        ProductsData.Instance.clearSelectedSkus();
    }

    @Override
    public void onProductDetailLoaded(ProductBean actualProduct) {
        loadProduct(actualProduct);
    }

    /**
     * Both load callbacks end here, so tracking can fire once per callback and again on each
     * onResume.
     */
    private void loadProduct(ProductBean actualProduct) {

        this.actualProduct = actualProduct;

        track();
        fillTitleIfEmpty();
    }

    /**
     * Sets a title only when none is shown: the brand name, or the app name when the brand is
     * null.
     */
    private void fillTitleIfEmpty() {
        if (getSupportActionBar() != null) {
            if (TextUtils.isEmpty(getSupportActionBar().getTitle())) {
                String brand = actualProduct.getBrandName();
                if (brand == null) {
                    brand = getString(R.string.norsania_app_name);
                }

                setActionBarTitle(brand);
            }
        }
    }

    @Override
    public void onTrackSizeSelected(SizeData size, ProductBean productBean) {
        firstTime = false;
    }

    public void goToExpiredProduct() {
        // finish runs first, which calls saveCarouselPosition, so the result is set before the
        // expired-campaign screen starts.
        Intent intent = ExpiredCampaignActivity.createIntent(this, true);
        finish();
        startActivity(intent);
    }

    @Override
    public void onGoToBasket() {
        goToBasket();
    }

    @Override
    public void onProductDetailLoadedAndVisible(ProductBean productBean) {
        loadProduct(productBean);
    }

    private void saveCarouselPosition() {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("carousel_position", getCarouselPosition());
        returnIntent.putExtra("grid_position", position);
        // The caller receives result code 115 with the extras "carousel_position" and
        // "grid_position".
        setResult(115, returnIntent);
    }

    /**
     * Returns -1 when no fragment with the tag exists or it is not a ProductDetailsFragmentBase.
     */
    private int getCarouselPosition() {
        Fragment pdp = getSupportFragmentManager().findFragmentByTag(ProductDetailsFragmentBase.TAG);
        if(pdp instanceof ProductDetailsFragmentBase) {
            return ((ProductDetailsFragmentBase)pdp).getCarouselPosition();
        }
        return -1;
    }

    /**
     * A separate value from SCREEN_NAME, which goes only to Airship screen tracking.
     */
    @Override
    protected String screenName() {
        return "productDetail";
    }


}
