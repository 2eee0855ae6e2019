package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.myaccount.premium.PremiumActivity;
import com.norsania.norsania.utils.URLUtils;
import com.norsania.norsania.utils.Utils;

/**
 * Maps "/public/<page>/..." deep links. The home page opens a product (".../id/<campaign>/
 * product/<product>"), a campaign (".../id/<campaign>") or the showcase of a classification
 * (".../classification/<pk>", the home without it); index opens the showcase of a
 * classification, premium the premium screen; the public information pages ("about") open in the
 * mobile site; anything else opens the default screen.
 */
class PublicMapper extends BaseMapper {

    private static final int PUBLIC_PATH_POSITION = 2;

    private static final String PUBLIC_HOME = "home"; //NON-NLS
    private static final String PUBLIC_INDEX = "index"; //NON-NLS
    private static final String PUBLIC_PREMIUM = "premium"; //NON-NLS
    private static final String PUBLIC_ABOUT = "about"; //NON-NLS

    public static Intent check(String[] paths, String fullPath, Context context) {
        String page = "";

        if (paths.length > PUBLIC_PATH_POSITION) {
            page = paths[PUBLIC_PATH_POSITION];
        }

        switch (page.toLowerCase()) {
            case PUBLIC_HOME:
                return checkHome(fullPath, context);

            case PUBLIC_INDEX:
                return MicrositesMapper.checkIndex(fullPath, context);

            case PUBLIC_PREMIUM:
                return PremiumActivity.createIntent(context);

            case PUBLIC_ABOUT:
                return getMobileSiteIntent(context, fullPath);

            default:
                return getDefaultIntent(context);
        }
    }

    private static Intent checkHome(String fullPath, Context context) {
        String campaign = URLUtils.getValueFromPath(fullPath, "id");
        String product = URLUtils.getValueFromPath(fullPath, "product");
        if (Utils.isInteger(campaign) && Utils.isInteger(product)) {
            return ProductDetailActivity.createIntent(context, Integer.parseInt(campaign), 0,
                    Integer.parseInt(product), SectionParent.Cesta, false);
        }
        if (Utils.isInteger(campaign)) {
            return MainActivity.createCampaignIntent(context, Integer.parseInt(campaign));
        }
        return MicrositesMapper.checkIndex(fullPath, context);
    }
}
