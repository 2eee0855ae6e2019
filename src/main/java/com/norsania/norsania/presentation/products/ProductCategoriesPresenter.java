/*
 * Loads the categories of a campaign and hands them to the view, putting an 'All' entry at the
 * head of each category's subcategories. getProductCategories runs the manager request under a
 * progress dialog. On success it passes through onProductCategoriesLoaded, which patches the
 * lists, shows them, dismisses the dialog and records the view. getProductCategoryDetail fetches
 * every catalog category and builds the header from the one whose id matches. trackScreen reports
 * the screen to three tracking helpers and is not tied to either load.
 */
package com.norsania.norsania.presentation.products;

import android.content.Context;
import android.text.TextUtils;

import com.norsania.norsania.R;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.model.category.CatalogCategory;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.products.ProductsSubcategory;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.ScreenData;

import java.util.List;

import javax.inject.Inject;

public class ProductCategoriesPresenter extends BasePresenter<ProductCategoriesView> {

    @Inject Context mContext;
    @Inject ProductManager mProductManager;

    @Inject ProductCategoriesPresenter() {
        super("/app/categories");
    }

    public void getProductCategories(int campaignPK) {
        executeWithProgressDialog(mProductManager.getProductCategories(campaignPK),
                productSubCategories -> onProductCategoriesLoaded(productSubCategories, campaignPK));
    }

    public void getProductCategoryDetail(int categoryPK) {
        executeWithProgressDialog(mProductManager.getCategoriesData(), catalogCategories -> {
            for (CatalogCategory catalogCategory : catalogCategories) {
                // The loop stops at the first match; if no id matches, setupHeader is never called
                // and the header stays as it was.
                if (categoryPK == catalogCategory.getId()) {
                    getView().setupHeader(catalogCategory);
                    break;
                }
            }
        });
    }

    private void onProductCategoriesLoaded(List<ProductsSubcategory> productCategories, int campaignPK) {
        // Add an 'All' entry to each category
        addAllCategory(mContext, productCategories);

        // This runs after addAllCategory, so the view receives lists that already contain their
        // 'All' entries.
        getView().setupCategories(productCategories);
        getView().dismissProgressDialog();

        // Track category view
        NorsaniaTrack.Instance.onViewedCategory(campaignPK);
    }

    private static void addAllCategory(Context context, List<ProductsSubcategory> productCategories) {
        // The label is read once and used twice: as the new entry's name and as the marker that
        // shows an entry already exists.
        String allCategory = context.getString(R.string.All);

        for (ProductsSubcategory category : productCategories) {
            setupAllCategory(category, allCategory);
        }
    }

    private static void setupAllCategory(ProductsSubcategory category, String allCategory) {
        List<ProductsSubcategory> subcategories = category.getSubcategories();
        // Empty lists are skipped, and so are lists whose first entry already carries the label,
        // so a second pass over the same data adds no duplicate. Example: [Shoes, Bags] becomes
        // [All, Shoes, Bags], and a later pass sees All first and leaves the list alone.
        // getSubcategories must return a non-null list that supports add.
        if (!subcategories.isEmpty() && !TextUtils.equals(subcategories.get(0).getName(), allCategory)) {
            ProductsSubcategory defaultCategory = new ProductsSubcategory();
            defaultCategory.setName(allCategory);
            // The new entry copies the parent's PK and quantity, so it carries the same identifier
            // and count as the parent category itself.
            defaultCategory.setPK(category.getPK());
            defaultCategory.setQuantity(category.getQuantity());

            category.getSubcategories().add(0, defaultCategory);
        }
    }

    public void trackScreen(int categoryPK, int categoryId, String title) {
        GATrack.getInstance().trackProductCategories(categoryId, title);
        AirshipTrack.trackScreen("categories");

        // Example: a categoryPK of 12 gives the path "/catalog/campaign/12". categoryId, not
        // categoryPK, is the value sent to the first tracker.
        String screen = String.format("/catalog/campaign/%s", categoryPK);
        ScreenData screenTag = ScreenData.Factory.createScreen(screen, "LegacyCatalogCategoryHome",
                MyaccountData.sharedInstance().getMemberPK(), false);

        Watson.trackScreenData(screenTag);
    }
}
