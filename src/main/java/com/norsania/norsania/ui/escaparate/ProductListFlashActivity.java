/*
 * Shows a flash-sale product grid for one campaign and category, with an injected presenter
 * loading and holding the product list and tracking layered on top. The createIntent overloads
 * build launch intents with string-keyed extras. requestProducts asks the presenter for products,
 * and each addProducts callback appends them, sends presenter tracking and then a GA event. The
 * last tracked data is kept so that onStart can resend the GA event when the screen comes back
 * after products have arrived once.
 */
package com.norsania.norsania.ui.escaparate;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.app.ListMode;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.helpers.IntentHelper;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.product.ProductsDataBean;
import com.norsania.norsania.presentation.productlist.ProductListFlashPresenter;
import com.norsania.norsania.presentation.productlist.ProductListPresenter;
import com.norsania.norsania.presentation.productlist.ProductListView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.ui.adapters.productlist.ProductGridAdapter;
import com.norsania.norsania.ui.common.BaseProductListActivity;

import java.util.List;

import javax.inject.Inject;

public class ProductListFlashActivity extends BaseProductListActivity implements ProductListView {

    public static final String TAG = "ProductListFlashActivity";

    public static final String SCREEN_NAME = "product_listing";

    /**
     * Snapshot from the latest doTracking call. Both fields stay null until products first arrive,
     * and onStart and doTracking read that as the not-yet-loaded signal.
     */
    private ProductsDataBean trackingProductsData;
    private List<CommonProductDataBean> trackingProductList;

    @Inject
    ProductListFlashPresenter mPresenter;

    /**
     * Same as the two-pk overload, plus a size string under PARAM_SIZE.
     */
    public static Intent createIntent(Context context, int campaignPk, int categoryPk, String size) {
        Intent intent = createIntent(context, campaignPk, categoryPk);
        intent.putExtra("PARAM_SIZE", size);
        return intent;
    }

    public static Intent createIntent(Context context, int campaignPk, int categoryPk) {
        Intent intent = new Intent(context, ProductListFlashActivity.class);
        intent.putExtra("PARAM_CAMPAIGN_PK", campaignPk);
        intent.putExtra("PARAM_CATEGORY_PK", categoryPk);
        return intent;
    }

    /**
     * Builds the intent from scratch rather than through the two-pk overload. brand goes under
     * PARAM_SUBTITLE, line under PARAM_TITLE and isInactive under PARAM_IS_SERVICE.
     */
    public static Intent createIntent(Context context, int campaignPk, int categoryPk, String brand, String line, boolean isMostWanted, boolean isInactive) {
        final Intent intent = new Intent(context, ProductListFlashActivity.class);
        intent.putExtra("PARAM_CAMPAIGN_PK", campaignPk);
        intent.putExtra("PARAM_CATEGORY_PK", categoryPk);
        intent.putExtra("PARAM_SUBTITLE", brand);
        intent.putExtra("PARAM_TITLE", line);
        intent.putExtra("PARAM_IS_SERVICE", isInactive);
        intent.putExtra("PARAM_IS_MOST_WANTED", isMostWanted);
        return intent;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Skipped on the first start, before any products have arrived. On later starts, such as
        // coming back from product details, the GA event is sent again.
        if (trackingProductsData != null && trackingProductList != null) {
            trackGA();
        }
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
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
    protected void onListModeChanged(ListMode mode) {
        super.onListModeChanged(mode);

    }

    @Override
    protected void onProductGridViewItemClicked(int productPosition, int cardPosition) {
        // Ignores positions outside the presenter's list. With 10 products, positions 0 to 9 open
        // details, while 10 or -1 do nothing.
        if (mPresenter.getProducts().size() > productPosition && productPosition >= 0) {
            // Read from the launch intent, and false when the extra is absent.
            final boolean isMostWanted = getIntent().getBooleanExtra("PARAM_IS_MOST_WANTED", false);

            CommonProductDataBean product = mPresenter.getProducts().get(productPosition);
            Watson.trackTapOnThumbnailEvent(false);
            // 114 is the request code that a result handler must match to recognise the return
            // from product details.
            startActivityForResult(
                    IntentHelper.createProductDetailsIntent(this, product, productPosition, campaignPK, isMostWanted, cardPosition),
                    114);
        }
    }

    @Override
    protected void requestProducts() {
        mPresenter.getProducts(campaignPK, categoryPK);
    }

    @Override
    protected ProductGridAdapter.ListType getProductListType() {
        return ProductGridAdapter.ListType.FLASH_SALES;
    }

    @Override
    protected ProductListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void addProducts(List<CommonProductDataBean> products) {
        // The base class adds the products first, so the tracking below sees the updated presenter
        // list.
        super.addProducts(products);
        doTracking();
        trackGA();
    }

    @Override
    protected CommonProductDataBean getProduct(int position) {
        return mPresenter.getProducts().get(position);
    }

    private void doTracking() {
        List<CommonProductDataBean> products = mPresenter.getProducts();
        ProductsDataBean productsDataBean = EscaparateData.Instance.getProductsDataBean();
        // True only on the first call, because both fields are assigned just below and never reset
        // in this class. The first page gives true and every later page gives false.
        final boolean isFirstEntrance = trackingProductList == null && trackingProductsData == null;

        trackingProductsData = productsDataBean;
        trackingProductList = products;

        mPresenter.doTracking(productsDataBean, products, campaignPK, categoryPK, isFirstEntrance);
    }

    private void trackGA() {
        // Reads the current products bean from the shared EscaparateData instance, not from the
        // stored snapshot.
        final ProductsDataBean productsDataBean = EscaparateData.Instance.getProductsDataBean();
        GATrack.getInstance().trackProductFromList(productsDataBean, campaignPK, categoryPK);
    }

    @Override
    protected boolean hasBrandsFilter() {
        return false;
    }

    @Override
    protected String screenName() {
        return "productList";
    }
}
