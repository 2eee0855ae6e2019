/*
 * Shows the subcategories of one product category in an expandable list and opens a product list
 * when the user picks an entry with no children. The category PK and name come from the launching
 * intent. onCreate reads them and asks ProductCategoriesPresenter for the subcategories, and the
 * presenter answers through setupCategories, which builds the adapter and attaches the click and
 * expand listeners. Along the way the chosen levels are written into the shared
 * DeepLinkHandler.Instance fields ctAppFirst, ctAppSecond and ctAppThird. When that handler is
 * enabled, onResume jumps straight to a product list. Expanding a group collapses the one expanded
 * before it.
 */
package com.norsania.norsania.ui.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.helpers.BannersHelper;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.category.CatalogCategory;
import com.norsania.norsania.model.products.ProductsSubcategory;
import com.norsania.norsania.presentation.products.ProductCategoriesPresenter;
import com.norsania.norsania.presentation.products.ProductCategoriesView;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.base.DeepLinkHandler;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.view.images.BannerImageView;

import java.util.List;

import javax.inject.Inject;

public class ProductCategoriesActivity extends NaviBaseActivity implements ProductCategoriesView {

    private static final String TAG = "ProductCategoriesActivity";

    private static final String PARAM_CATEGORY_PK = "PARAM_CATEGORY_PK";
    /**
     * The extra key is the string PARAM_TITLE, not the constant's name. An intent built without
     * createIntent must use that string for the title to arrive.
     */
    private static final String PARAM_CATEGORY_NAME = "PARAM_TITLE";

    public static final String SCREEN_NAME = "categories";

    @Inject
    ProductCategoriesPresenter mPresenter;

    @BindView(R.id.banner_imageview_category)
    BannerImageView bannerImageView;

    @BindView(R.id.campaign_detail_textView)
    TextView campaignTextView;

    @BindView(R.id.campaign_detail_expandableListView)
    ExpandableListView expandableListView;

    /**
     * Starts as the intent's PK, but every click overwrites it with the PK of the chosen group or
     * child, so after a click it holds the product-list target.
     */
    private int categoryPK;
    private String categoryName;
    /**
     * Fixed copy of the intent PK, used for the presenter request, screen tracking and the
     * non-mobile banner. It stays 0 when the intent has no extras.
     */
    private int categoryParentPK;

    /**
     * Created in setupCategories. The group, child and banner click listeners are attached only
     * there, so they read the adapter only after it exists.
     */
    private BaseExpandableListAdapter expandableListAdapter;

    /**
     * Position of the group expanded most recently; the expand listener collapses it when another
     * group opens.
     */
    private int prev = -1; //on launch there is no category to collapse

    private final ExpandableListView.OnChildClickListener onSubcategoryClick = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
            // The adapter's child id is used as the category PK. It becomes ctAppThird and the
            // product-list target, and the group position is passed on so the list is titled with
            // the parent group's name. Returning true consumes the click.
            categoryPK = (int) expandableListAdapter.getChildId(groupPosition, childPosition);
            L.LOGI(TAG, "Open product list for PRODUCTS category: " + categoryPK);
            DeepLinkHandler.Instance.ctAppThird = String.valueOf(categoryPK);
            trackAndGoToProductList(groupPosition);
            return true;
        }
    };

    private final ExpandableListView.OnGroupClickListener onCategoryClick = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
            // A group with children returns false, so the list view does its default expand or
            // collapse; only its id is recorded as ctAppSecond. A childless group returns true,
            // clears ctAppSecond, and opens the product list directly for the group id.
            boolean hasChildren = ((ProductsSubcategory) expandableListAdapter.getGroup(groupPosition)).hasChildren();
            if (hasChildren) {
                DeepLinkHandler.Instance.ctAppSecond = String.valueOf(expandableListAdapter.getGroupId(groupPosition));
                return false;
            } else {
                categoryPK = (int) expandableListAdapter.getGroupId(groupPosition);
                L.LOGI(TAG, "Open product list for category PK: " + categoryPK);
                DeepLinkHandler.Instance.ctAppSecond = "";
                DeepLinkHandler.Instance.ctAppThird = String.valueOf(categoryPK);
                trackAndGoToProductList(groupPosition);
                return true;
            }
        }
    };

    private final ExpandableListView.OnGroupExpandListener onGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {
            // Example: group 2 is open (prev = 2) and the user expands group 4, so group 2
            // collapses and prev becomes 4. Re-expanding the same group collapses nothing, and
            // neither does the first expansion while prev is still -1.
            if (prev != -1 && prev != groupPosition) {
                expandableListView.collapseGroup(prev);
            }
            prev = groupPosition;
        }
    };

    /**
     * Passes an empty name, so the action bar title starts empty.
     */
    public static Intent createIntent(Context context, int categoryPK) {
        return createIntent(context, categoryPK, "");
    }

    public static Intent createIntent(Context context, int categoryPK, String categoryName) {
        Intent intent = new Intent(context, ProductCategoriesActivity.class);
        intent.putExtra(PARAM_CATEGORY_PK, categoryPK);
        intent.putExtra(PARAM_CATEGORY_NAME, categoryName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_products);
        ButterKnife.bind(this, this);

        // The handler is cleared and then refilled from this intent's extras. getDataFromBundle
        // runs after both, so its ctAppFirst assignment is the last write to that field in
        // onCreate.
        DeepLinkHandler.Instance.clearDeeplink();
        loadDataToClickToApp();

        getDataFromBundle();

        // Must follow getDataFromBundle, because both the title and the non-mobile banner id
        // depend on the values it reads.
        initUI();
        // No request is made when the intent had no extras or a PK of 0 or less. In that case the
        // list never gets an adapter and the banner gets no click listener.
        if (categoryParentPK > 0) {
            mPresenter.getProductCategories(categoryParentPK);
        }
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_WITH_CART;
    }

    @Override
    protected void onResume() {
        super.onResume();

        AirshipTrack.trackScreen(SCREEN_NAME);
        // Tracks the category from the intent (categoryParentPK), not the last clicked categoryPK.
        GATrack.getInstance().trackProductCategories(categoryParentPK, categoryName);

        // Runs on every resume, so coming back to this screen while the handler still reports
        // enabled opens the product list again.
        handleDeeplink();
    }

    @Override
    protected void setInjection(ActivityComponent component) {
        component.inject(this);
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
    public void setupHeader(CatalogCategory category) {
        // no header for product categories
    }

    @Override
    public void setupCategories(List<ProductsSubcategory> categoryList) {
        campaignTextView.setVisibility(View.GONE);

        expandableListAdapter = new ProductCategoriesAdapter(this, categoryList);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnGroupClickListener(onCategoryClick);
        expandableListView.setOnChildClickListener(onSubcategoryClick);
        expandableListView.setOnGroupExpandListener(onGroupExpandListener);

        bannerImageView.setOnClickListener(createOnHeaderClickListener());

        clickToAppSectionUpdateExpandableCategory(categoryList);
    }

    private void initUI() {
        setActionBarTitle(categoryName);
        setupImage();
    }

    /**
     * ctAppThird takes precedence over ctAppSecond. The click handlers write an empty ctAppSecond
     * only together with a numeric ctAppThird, so in that case this reads ctAppThird.
     */
    private void handleDeeplink() {
        if (DeepLinkHandler.Instance.isEnabled()) {
            if (DeepLinkHandler.Instance.ctAppThird != null) {
                goToProductList(Integer.valueOf(DeepLinkHandler.Instance.ctAppThird));
            } else if (DeepLinkHandler.Instance.ctAppSecond != null) {
                goToProductList(Integer.valueOf(DeepLinkHandler.Instance.ctAppSecond));
            }
        }
    }

    private void loadDataToClickToApp() {
        Bundle bundle = getIntent().getExtras();
        // An intent with no extras leaves the handler in the cleared state set just before.
        if (bundle != null) {
            DeepLinkHandler.Instance.loadDataToClickToApp(bundle);
        }
    }

    private void setupImage() {

        String bannerId;
        // Mobile layouts use the banner keyed by the string bannerIdProduct. Other layouts use the
        // banner keyed by the parent category PK, which is 0 if the intent had no extras.
        if (isMobileMode()) {
            bannerId = BannersHelper.getBannerId("bannerIdProduct");
        } else {
            bannerId = BannersHelper.getBannerId(categoryParentPK);
        }

        bannerImageView.loadImageWithBannerId(bannerId);
    }

    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        // getInt yields 0 when the extra is missing, and getString yields null.
        categoryPK = bundle.getInt(PARAM_CATEGORY_PK);
        categoryName = bundle.getString(PARAM_CATEGORY_NAME);

        //First category level by default have to be received with parameter
        categoryParentPK = categoryPK;

        DeepLinkHandler.Instance.ctAppFirst = String.valueOf(categoryPK);
    }

    /**
     * Opens the first group's target: its first child when the group has children, otherwise the
     * group itself. Example: if group 0 has children with ids 12 and 13, categoryPK becomes 12 and
     * ctAppThird becomes "12", while ctAppSecond is left unchanged. This relies on the list having
     * at least one group, and at least one child when hasChildren is true.
     */
    private View.OnClickListener createOnHeaderClickListener() {
        return v -> {
            boolean hasChildren = ((ProductsSubcategory) expandableListAdapter.getGroup(0)).hasChildren();
            if (hasChildren) {
                categoryPK = (int) expandableListAdapter.getChildId(0, 0);
            } else {
                categoryPK = (int) expandableListAdapter.getGroupId(0);
                DeepLinkHandler.Instance.ctAppSecond = "";
            }

            DeepLinkHandler.Instance.ctAppThird = String.valueOf(categoryPK);
            trackAndGoToProductList(0);
        };
    }

    /**
     * Opens categoryPK, which the caller must set first, with the name of the group at
     * groupPosition as the subcategory name. For a child click that name is the parent group's.
     */
    public void trackAndGoToProductList(int groupPosition) {

        ProductsSubcategory category = (ProductsSubcategory) expandableListAdapter.getGroup(groupPosition);
        goToProductList(categoryPK, category.getName());
    }

    /**
     * When ctAppSecond names a group in the list, that group is expanded and scrolled to. The
     * expand listener also fires, so prev tracks it. A null or unmatched PK leaves every group
     * collapsed.
     */
    private void clickToAppSectionUpdateExpandableCategory(List<ProductsSubcategory> categoryList) {
        String deepLinkCategoryPk = DeepLinkHandler.Instance.ctAppSecond;
        if (deepLinkCategoryPk == null) {
            return;
        }

        int expandGroupPosition = getPositionFromPK(categoryList, deepLinkCategoryPk);
        if (expandGroupPosition != -1) {
            expandableListView.expandGroup(expandGroupPosition);
            expandableListView.setSelection(expandGroupPosition);
        }
    }

    private void goToProductList(int categoryPK) {
        goToProductList(categoryPK, null);
    }

    /**
     * Resets the shared filters and list mode before each navigation. The intent's categoryName is
     * always passed, and subCategoryName is null for deep-link jumps.
     */
    private void goToProductList(int categoryPK, String subCategoryName) {
        EscaparateData.Instance.resetFiltersAndListMode();
        startActivity(ProductListMarketActivity.createIntent(this, categoryPK, categoryName, subCategoryName));
    }

    /**
     * Compares PKs as strings, so "07" does not match PK 7. Returns the first matching position,
     * or -1 if none matches.
     */
    private static int getPositionFromPK(List<ProductsSubcategory> categoryList, String pk) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (String.valueOf(categoryList.get(i).getPK()).equals(pk)) {
                return i;
            }
        }
        return -1;
    }
}
