/*
 * Loads marketplace product lists for a category page by page and keeps the ProductsDataLegacy
 * singleton in step with them. getProducts requests the next block with the current sort, size and
 * brand filters. Each page that reaches onProductListDataLoaded updates the shared breadcrumbs,
 * caches the subcategory tree under the first breadcrumb's id and merges the products into the
 * stored list. Construction and reset clear the stored list, so a new listing starts empty.
 */
package com.norsania.norsania.presentation.productlist;

import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.products.ProductBreadCrumbData;
import com.norsania.norsania.model.products.ProductListData;
import com.norsania.norsania.model.products.ProductsDataLegacy;
import com.norsania.norsania.model.products.ProductsSubcategoryTree;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.ScreenData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ProductListMarketPresenter extends ProductListPresenter<ProductListView> {

    @Inject
    ProductManager mProductManager;

    @Inject
    BasketManager mBasketManager;

    @Inject
    MemberManager mMemberManager;

    private int mCategoryPk;

    @Inject
    ProductListMarketPresenter() {
        ProductsDataLegacy.sharedInstance().setProductListData(null);
    }

    public void getProducts(int categoryId) {
        int nextBlockNumber = getNextBlockNumber();
        // Zero or negative block numbers skip the request.
        if(nextBlockNumber > 0){
            Observable<ProductListData> obs = mProductManager.getMarketProducts(categoryId, nextBlockNumber, getSortOrder(), getSizeFilter(), getBrandFilter());
            loadMoreProducts(obs);
        }
    }

    @Override
    protected void onProductListDataLoaded(ProductListData data) {
        super.onProductListDataLoaded(data);
        cacheDataForCompatibility(data);
    }

    @Override
    protected void reset() {
        super.reset();
        ProductsDataLegacy.sharedInstance().setProductListData(null);
    }

    private void cacheDataForCompatibility(ProductListData data) {
        List<ProductBreadCrumbData> productsBreadCrumbs = data.getBreadCrumbData();
        ProductsSubcategoryTree tree = data.getFilterData().getProductsSubcategoryTree();
        // Expects at least one breadcrumb and non-null filter data; an empty breadcrumb list makes
        // get(0) throw.
        ProductBreadCrumbData breadCrumbData = productsBreadCrumbs.get(0);
        int id = breadCrumbData.getBreadPk();
        ProductsDataLegacy.sharedInstance().setProductsBreadCrumbs(productsBreadCrumbs);
        ProductsDataLegacy.sharedInstance().putProductsSubcategoriesCache(id, tree);

        // Appends into the previous list object and stores the new page with it, so after pages of
        // 20 and 20 products the stored data holds 40.
        ProductListData previousData = ProductsDataLegacy.sharedInstance().getProductListData();
        if (previousData != null) {
            List<CommonProductDataBean> oldProduts = previousData.getProducts();
            oldProduts.addAll(data.getProducts());
            data.setProducts(oldProduts);
        }
        ProductsDataLegacy.sharedInstance().setProductListData(data);
    }

    public void trackScreen(int categoryId) {
        // categoryId 7 gives the path "/catalog/shopwindow/category/7".
        String path = String.format("/catalog/shopwindow/category/%s", categoryId);
        Watson.trackScreenData(ScreenData.Factory.createScreenWithCategory(path, "LegacyCatalogPLP", MyaccountData.sharedInstance().getMemberPK(), false, String.valueOf(categoryId)));
    }

}
