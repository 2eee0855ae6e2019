/*
 * Turns a microsites deep link into the Intent of a native screen. check picks a handler by the
 * segment at index 2 of paths, and each handler reads its ids from fullPath by name. An id is
 * parsed only after Utils.isInteger accepts it. An unknown page, or any missing or non-numeric id,
 * gives getDefaultIntent.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.ui.escaparate.ProductListFlashActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.myaccount.premium.PremiumActivity;
import com.norsania.norsania.utils.URLUtils;
import com.norsania.norsania.utils.Utils;

/**
 * Maps "/microsites/<page>/..." deep links: premium, the showcase index of a
 * classification, a campaign's home, a product's fitting room (product detail) and a campaign
 * category's shop window (product list). The ids follow their names in the path
 * (".../campaign/12/category/34/product/56"); a page without its ids opens the default screen.
 */
class MicrositesMapper extends BaseMapper {

    /**
     * Index of the page segment in paths; an array of length 2 or less has no page.
     */
    private static final int MICROSITES_PATH_POSITION = 2;

    /**
     * Compared with the lower-cased segment, so these constants must stay lower-case or their case
     * can never match.
     */
    private static final String MICROSITES_PREMIUM = "premium"; //NON-NLS
    private static final String MICROSITES_INDEX = "index"; //NON-NLS
    private static final String MICROSITES_HOME = "home"; //NON-NLS
    private static final String MICROSITES_FITTINGROOM = "fittingroom"; //NON-NLS
    private static final String MICROSITES_SHOPWINDOW = "shopwindow"; //NON-NLS

    public static Intent check(String[] paths, String fullPath, Context context) {
        // An empty default lets a short path reach the switch and fall to the default case without
        // indexing past the array's end.
        String page = "";

        if (paths.length > MICROSITES_PATH_POSITION) {
            page = paths[MICROSITES_PATH_POSITION];
        }

        // Lower-casing makes the match ignore case: "Home" and "HOME" both reach checkHome.
        switch (page.toLowerCase()) {
            case MICROSITES_PREMIUM:
                // Premium takes no id, so the rest of fullPath is not read.
                return PremiumActivity.createIntent(context);

            case MICROSITES_INDEX:
                return checkIndex(fullPath, context);

            case MICROSITES_HOME:
                return checkHome(fullPath, context);

            case MICROSITES_FITTINGROOM:
                return checkFittingRoom(fullPath, context);

            case MICROSITES_SHOPWINDOW:
                return checkShopWindow(fullPath, context);

            default:
                return getDefaultIntent(context);
        }
    }

    /**
     * Package-visible because PublicMapper calls it for its index page and as its home page's last
     * fallback; a classification value such as "7" opens MainActivity for classification 7.
     */
    static Intent checkIndex(String fullPath, Context context) {
        String classification = URLUtils.getValueFromPath(fullPath, "classification");
        if (Utils.isInteger(classification)) {
            return MainActivity.createIntent(context, Integer.parseInt(classification));
        }
        return getDefaultIntent(context);
    }

    /**
     * Only the campaign id is needed; for the class comment's path, campaign 12 gives
     * MainActivity's campaign intent for 12.
     */
    private static Intent checkHome(String fullPath, Context context) {
        String campaign = URLUtils.getValueFromPath(fullPath, "campaign");
        if (Utils.isInteger(campaign)) {
            return MainActivity.createCampaignIntent(context, Integer.parseInt(campaign));
        }
        return getDefaultIntent(context);
    }

    private static Intent checkFittingRoom(String fullPath, Context context) {
        String campaign = URLUtils.getValueFromPath(fullPath, "campaign");
        String category = URLUtils.getValueFromPath(fullPath, "category");
        String product = URLUtils.getValueFromPath(fullPath, "product");
        // All three ids must be numeric; if even one is missing or non-numeric, the default screen
        // opens.
        if (Utils.isInteger(campaign) && Utils.isInteger(category) && Utils.isInteger(product)) {
            // The size is read only once the ids are valid, and it is passed on as a string
            // without a numeric check.
            String size = URLUtils.getValueFromPath(fullPath, "size");
            // A non-empty size picks the overload that takes it; a null or empty size uses the
            // overload with false. Both pass SectionParent.Cesta.
            if (!TextUtils.isEmpty(size)) {
                return ProductDetailActivity.createIntent(context, Integer.parseInt(campaign),
                        Integer.parseInt(category), Integer.parseInt(product), SectionParent.Cesta, size);
            }
            return ProductDetailActivity.createIntent(context, Integer.parseInt(campaign),
                    Integer.parseInt(category), Integer.parseInt(product), SectionParent.Cesta, false);
        }
        return getDefaultIntent(context);
    }

    private static Intent checkShopWindow(String fullPath, Context context) {
        String campaign = URLUtils.getValueFromPath(fullPath, "campaign");
        String category = URLUtils.getValueFromPath(fullPath, "category");
        // Both ids must be numeric: ".../campaign/12/category/34" opens ProductListFlashActivity
        // for campaign 12 and category 34.
        if (Utils.isInteger(campaign) && Utils.isInteger(category)) {
            return ProductListFlashActivity.createIntent(context, Integer.parseInt(campaign), Integer.parseInt(category));
        }
        return getDefaultIntent(context);
    }
}
