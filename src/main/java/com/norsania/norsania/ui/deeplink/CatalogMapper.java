/*
 * Routes "/catalog/…" links by their third segment. Home, category and shopwindow each read a
 * numeric id from index 4 and fall back when it is missing or not an integer. Anything else opens
 * the catalog screen when the URL contains the marketplace identifier, and the main screen
 * otherwise.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class CatalogMapper extends BaseMapper {
    private static final String CATALOG_HOME = "home"; //NON-NLS
    private static final String CATALOG_CATEGORY = "category"; //NON-NLS
    private static final String CATALOG_SHOPWINDOW = "shopwindow"; //NON-NLS

    private static final String CATALOG_DEFAULT = ""; //NON-NLS

    /**
     * Plain substring test against the full URL string, not just the host.
     */
    private static final String MARKETPLACE_IDENTIFIER = "mp.norsania"; //NON-NLS


    private static final int CATALOG_PATH_POSITION = 2;

    @Retention(RetentionPolicy.SOURCE)
    private @interface CatalogPaths {
    }

    public static Intent check(String[] filesPath, String stringUrl, Context context) {
        // Stays empty when the path has no third segment, which leads to the default case.
        String catalog_path = CATALOG_DEFAULT;
        // /<pla_lang>/catalog/* part
        if (filesPath.length > CATALOG_PATH_POSITION)
            catalog_path = filesPath[CATALOG_PATH_POSITION].toLowerCase();

        switch (catalog_path) {
            case CATALOG_SHOPWINDOW:
                return checkCatalogShopWindow(filesPath, stringUrl, context);

            case CATALOG_HOME:
                return checkCatalogHome(filesPath, context);
            case CATALOG_CATEGORY:
                return checkCatalogCategory(filesPath, context);

            default:
                // "/catalog" on a host containing the marketplace identifier opens the catalog
                // screen; on any other host it opens the main screen.
                return (stringUrl != null && stringUrl.contains(MARKETPLACE_IDENTIFIER)) ? getShowCaseMarketplace(context) : getDefaultIntent(context);
        }
    }

    private static Intent getShowCaseMarketplace(Context context) {
        return MainActivity.createCatalogIntent(context);
    }

    private static Intent checkCatalogCategory(String[] filesPath, Context context) {
        // "/catalog/category/shoes/15" splits to ["", "catalog", "category", "shoes", "15"], so
        // the id 15 sits at index 4; the segment at index 3 is ignored.
        if (filesPath.length > CATALOG_PATH_POSITION + 2 && Utils.isInteger(filesPath[CATALOG_PATH_POSITION + 2])) {
            int category_id = Integer.valueOf(filesPath[CATALOG_PATH_POSITION + 2]);
            return ProductListMarketActivity.createIntent(context, category_id);
        } else return getDefaultIntent(context);
    }

    private static Intent checkCatalogShopWindow(String[] filesPath, String stringUrl, Context context) {
       if (filesPath.length > CATALOG_PATH_POSITION + 2 && Utils.isInteger(filesPath[CATALOG_PATH_POSITION + 2])) {
            int category_id = Integer.valueOf(filesPath[CATALOG_PATH_POSITION + 2]);
            // The path id gets overridden by a "#category/N" fragment, so
            // ".../shopwindow/x/5#category/12" lists category 12.
            category_id = getCategoryShopwindow(category_id, stringUrl);
            return ProductListMarketActivity.createIntent(context, category_id);
        } else return getDefaultIntent(context);
    }

    private static Intent checkCatalogHome(String[] filesPath, Context context) {
        // A numeric id at index 4 opens that product category on the main screen; without one, the
        // catalog screen opens instead of the main-screen fallback the other cases use.
        return (filesPath.length > CATALOG_PATH_POSITION + 2 && Utils.isInteger(filesPath[CATALOG_PATH_POSITION + 2]))
                ? MainActivity.createProductCategoriesIntent(context, Integer.parseInt(filesPath[CATALOG_PATH_POSITION + 2]))
                :MainActivity.createCatalogIntent(context);

    }

}
