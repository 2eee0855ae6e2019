/*
 * Shows the product grid for the marketplace products of one category, filling in the hooks of
 * BaseProductListActivity with a ProductListMarketPresenter. Callers build the launch Intent with
 * createIntent, which stores the category PK and, optionally, a title and subtitle as extras.
 * setPresenter hands the presenter this activity as its view and lifecycle provider,
 * requestProducts asks it for the products of the inherited categoryPK, and destroyPresenter ends
 * it. A tap on a product reads that product from the ProductsDataLegacy shared list and opens its
 * details for a result with request code 114.
 */
package com.norsania.norsania.ui.products;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.helpers.IntentHelper;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.products.ProductsDataLegacy;
import com.norsania.norsania.presentation.productlist.ProductListMarketPresenter;
import com.norsania.norsania.presentation.productlist.ProductListPresenter;
import com.norsania.norsania.presentation.productlist.ProductListView;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.ui.adapters.productlist.ProductGridAdapter;
import com.norsania.norsania.ui.common.BaseProductListActivity;

import javax.inject.Inject;

/**
 * Product List for marketplace products.
 */
public class ProductListMarketActivity extends BaseProductListActivity implements ProductListView {

    public static final String TAG = "ProductListMarketActivity";

    /**
     * Screen name sent to AirshipTrack on resume; screenName() reports "productList" instead.
     */
    public static final String SCREEN_NAME = "shopwindow";

    @Inject
    ProductListMarketPresenter mPresenter;

    /**
     * Lets trackGA skip the first onResume after this instance is created; it is per instance, so
     * a recreated activity skips once again.
     */
    private boolean firstTimeOnResume = true;


    /**
     * Creates {@link Intent}.
     *
     * @param context Activity context
     * @param categoryId  Category PK
     * @return Stores necessary data to launch {@link ProductListMarketActivity}
     */
    public static Intent createIntent(Context context, int categoryId, String title, String subTitle) {
        Intent intent = createIntent(context, categoryId);
        intent.putExtra("PARAM_TITLE", title);
        // The title extra is always put, even when null, while the subtitle is added only when
        // non-null.
        if (subTitle != null) {
            intent.putExtra("PARAM_SUBTITLE", subTitle);
        }
        return intent;
    }

    public static Intent createIntent(Context context, int categoryId) {
        Intent intent = new Intent(context, ProductListMarketActivity.class);
        intent.putExtra("PARAM_CATEGORY_PK", categoryId);
        return intent;
    }


    @Override protected void onResume() {
        super.onResume();
        // Presenter screen tracking runs on every resume, including the first, unlike the GA and
        // Airship events in trackGA.
        mPresenter.trackScreen(categoryPK);
        trackGA();
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected String screenName() {
        return "productList";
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
    protected void requestProducts() {
        mPresenter.getProducts(categoryPK);
    }

    @Override
    protected ProductGridAdapter.ListType getProductListType() {
        return ProductGridAdapter.ListType.MARKETPLACE;
    }

    @Override
    protected ProductListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasBrandsFilter() {
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Runs after the base UI is built, so the delivery-estimate claim it set up is hidden for
        // marketplace lists.
        hideEstimateDeliveryClaim();
    }

    @Override
    protected void onProductGridViewItemClicked(int position, int categoryPK) {

        // The clicked product is read from the ProductsDataLegacy shared list, while getProduct
        // reads from the presenter's list.
        CommonProductDataBean product = getProductByPosition(position);

        if (product != null) {
            Watson.trackTapOnThumbnailEvent(true);
            Intent intent = IntentHelper.createProductDetailsIntent(this, product, position, categoryPK);
            // 114 is the request code under which the details screen's result comes back.
            startActivityForResult(intent, 114);
        }
    }

    private CommonProductDataBean getProductByPosition(int position) {
        CommonProductDataBean product = null;
        if (ProductsDataLegacy.sharedInstance().getProductsList() != null) {
            // The bounds check returns null for out-of-range positions; for example, with 5
            // products position 5 gives null, so the click does nothing.
            if (ProductsDataLegacy.sharedInstance().getProductsList().getProducts().size() > position && position >= 0) {
                product = (CommonProductDataBean) ProductsDataLegacy.sharedInstance().getProductsList().getProducts().get(position);
            }
        }
        return product;
    }

    @Override
    protected CommonProductDataBean getProduct(int index) {
        // There is no bounds check here, so the index must lie within the presenter's list or
        // get() throws.
        return (CommonProductDataBean) mPresenter.getProducts().get(index);
    }

    private void trackGA() {
        // First resume: only clears the flag. Second and later resumes: send the GA product-list
        // event and the Airship screen.
        if (!firstTimeOnResume) {
            // The category PK is sent as a string; for example, 42 becomes "42".
            GATrack.getInstance().trackProductOfProductListActivity("" + categoryPK);
            AirshipTrack.trackScreen(SCREEN_NAME);
        } else {
            firstTimeOnResume = false;
        }
    }
}
