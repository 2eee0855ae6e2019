package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.ui.escaparate.ProductListFlashActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Deeplink mapper for showcases.
 * Use this class for different Norsania showcase deeplinks
 */
class ShowcaseMapper extends BaseMapper {

    // Deeplink intents handled by this class
    private static final String SHOWCASE_PRODUCTS = "products";
    private static final String SHOWCASE_CAMPAIGN = "campaign";
    private static final String SHOWCASE_INDEX = "index";
    private static final String SHOWCASE_PRODUCTSLIST = "productslist";
    private static final String SHOWCASE_PRODUCTSTABS = "productstabs";
    private static final String SHOWCASE_PRODUCTDETAIL = "productdetail";

    // Position of the showcase operation in the path
    @Retention(RetentionPolicy.SOURCE)
    private @interface ShowcasePaths {}
    private static final int SHOWCASE_PATH_POSITION = 2;

    // Default value
    private static final String SHOWCASE_DEFAULT = "";

    /**
     * Return an Intent to handle the provided showcase deeplink. The path component
     * which corresponds to the showcase operation is retrieved so later
     * it can be used to branch the flow
     * @param path the path in the deeplink uri
     * @param context the context used to build the intent
     * @return an Intent for the screen matching the kind of deeplink, or the default intent
     */
    public static Intent check(@NonNull String[] path, @NonNull Context context) {
        // The segment at index 2 names the operation; for example "/x/showcase/products/12" splits
        // to ["", "x", "showcase", "products", "12"]. A shorter path falls through to the default
        // intent.
        String first = path.length > SHOWCASE_PATH_POSITION ? path[SHOWCASE_PATH_POSITION] : SHOWCASE_DEFAULT;
        // Matching ignores case, so "ProductsList" and "productslist" reach the same branch.
        switch (first.toLowerCase()) {
            case SHOWCASE_PRODUCTS:
                return checkShowcaseProducts(path, context);
            case SHOWCASE_CAMPAIGN:
                return checkShowcaseCampaign(path, context);
            case SHOWCASE_INDEX:
                return checkShowcaseIndex(path, context);
            case SHOWCASE_PRODUCTSLIST:
                return checkShowcaseProductList(path, context);
            case SHOWCASE_PRODUCTSTABS:
                return checkShowcaseProductTabs(path, context);
            case SHOWCASE_PRODUCTDETAIL:
                return checkShowcaseProductDetail(path, context);
            default:
                return getDefaultIntent(context);
        }
    }

    /**
     * Check if it is a deeplink that points to a showcase index
     */
    private static Intent checkShowcaseIndex(@NonNull String[] path, Context context) {
        // The length check keeps path[3] from going out of bounds; with no position the main
        // default intent is returned.
        String position = path.length > 3 ? path[3] : "";
        if (path.length > 3 && Utils.isInteger(position)) {
            return MainActivity.FACTORY.createClassificationIntent(context, Integer.parseInt(position));
        } else {
            return getDefaultIntent(context);
        }
    }

    /**
     * Check if it is a deeplink that points to a showcase product list
     */
    private static Intent checkShowcaseProducts(@NonNull String[] path, Context context) {
        String showcaseId = path.length > 3 ? path[3] : "";
        if (path.length > 3 && Utils.isInteger(showcaseId)) {
            return ProductListMarketActivity.createIntent(context, Integer.parseInt(showcaseId));
        } else {
            return getDefaultIntent(context);
        }
    }

    /**
     * Check if it is a deeplink that points to a showcase product list
     */
    private static Intent checkShowcaseProductList(@NonNull String[] path, Context context) {
        // Both the showcase and section ids must be integers; if either is missing or not numeric,
        // the default intent is used.
        String showcaseId = path.length > 4 ? path[3] : "";
        String sectionId = path.length > 4 ? path[4] : "";
        if (path.length > 4 && Utils.isInteger(showcaseId) && Utils.isInteger(sectionId)) {
            return ProductListFlashActivity.createIntent(context, Integer.parseInt(showcaseId), Integer.parseInt(sectionId));
        } else {
            return getDefaultIntent(context);
        }
    }

    /**
     * Check if it is a deeplink that points to a showcase campaign
     */
    private static Intent checkShowcaseCampaign(@NonNull String[] path, Context context) {
        String showCaseId = path.length > 3 ? path[3] : "";
        if (path.length > 3 && Utils.isInteger(showCaseId)) {
            return MainActivity.createCampaignIntent(context, Integer.parseInt(showCaseId));
        } else {
            return getDefaultIntent(context);
        }
    }

    /**
     * Check if it is a deeplink that points to a showcase product detail
     */
    private static Intent checkShowcaseProductDetail(@NonNull String[] path, Context context) {
        // Product detail reads indices 4 to 6, skipping index 3, so it needs at least seven
        // segments, e.g. [.., "productdetail", a, 5, 7, 9].
        String showcaseId = path.length > 6 ? path[4] : "";
        String sectionId = path.length > 6 ? path[5] : "";
        String productId = path.length > 6 ? path[6] : "";
        if (path.length > 6 && Utils.isInteger(showcaseId) && Utils.isInteger(sectionId) && Utils.isInteger(productId)) {
            return ProductDetailActivity.createIntent(context,
                    Integer.parseInt(showcaseId),
                    Integer.parseInt(sectionId),
                    Integer.parseInt(productId),
                    SectionParent.Cesta, false);
        } else {
            return getDefaultIntent(context);
        }
    }

    /**
     * Check if it is a deeplink that points to a showcase product tabs
     */
    private static Intent checkShowcaseProductTabs(@NonNull String[] path, Context context) {
        String showCaseId = path.length > 3 ? path[3] : "";
        if (path.length > 3 && Utils.isInteger(showCaseId)) {
            return MainActivity.createProductCategoriesIntent(context, Integer.parseInt(showCaseId));
        } else {
            // Unlike the other operations, a bad or missing id opens the catalog rather than the
            // default intent.
            return MainActivity.createCatalogIntent(context);
        }
    }
}
