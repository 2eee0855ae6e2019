/*
 * Turns a landing-page deep link into an Intent by inspecting the second entry of paths. check
 * first tries to read that segment as a product token and open product detail. Failing that, when
 * the segment is non-empty, it looks for a campaign pk in the provider string URLUtils takes from
 * the full URL. Every other case, including a missing segment, returns the BaseMapper default
 * intent.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.utils.URLUtils;
import com.norsania.norsania.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ExternalLandingPageMapper extends BaseMapper {

    /**
     * Index of the product segment in paths; arrays of length 0 or 1 leave productPath empty,
     * which skips both branches below.
     */
    private static final int REGEX_PATH_POSITION = 1;
    private static final String REGEX_OBTAIN_CAMPAIGNPK_FROM_PROVIDER = "ci(\\d+)cf";
    private static final String REGEX_OBTAIN_PRODUCTPK_FROM_PROVIDER = "p-(\\d+)";

    public static Intent check(String[] paths, String fullPath, Context context) {
        String productPath = "";
        if (paths.length > REGEX_PATH_POSITION) {
            productPath = paths[REGEX_PATH_POSITION];
        }

        // The segment must match the whole p-<digits> pattern, case-sensitively, and the extracted
        // text must also pass Utils.isInteger before Integer.valueOf runs.
        if (isProductUrl(productPath) && Utils.isInteger(getProductPkFromUrl(productPath))) {
            int productPk = Integer.valueOf(getProductPkFromUrl(productPath));
            return checkExternalLandingPageProduct(productPk, context);
        } else if (!TextUtils.isEmpty(productPath)) {
            String provider = URLUtils.getProviderFromUrl(fullPath);

            if (!TextUtils.isEmpty(provider)){
                return checkExternalLandingPageCampaign(provider, context);
            }
        }

        return getDefaultIntent(context);
    }

    private static Intent checkExternalLandingPageCampaign(String provider, Context context){
        // The provider is lowercased before matching ci<digits>cf, so upper-case markers match
        // too; no match or non-integer text gives the default intent.
        String campaignPk = Utils.firstSubstringFromRegex(provider.toLowerCase(), REGEX_OBTAIN_CAMPAIGNPK_FROM_PROVIDER);
        if (!TextUtils.isEmpty(campaignPk) && Utils.isInteger(campaignPk)){
            return MainActivity.createCampaignIntent(context, Integer.parseInt(campaignPk));
        }

        return getDefaultIntent(context);
    }

    private static Intent checkExternalLandingPageProduct(int productPk, Context context){
        //Only the product pk is known here: campaign and category pks are passed as 0
        return ProductDetailActivity.createIntent(context, 0, 0, productPk, SectionParent.Cesta, false);
    }

    private static boolean isProductUrl(String productToken){
        Pattern pattern = Pattern.compile(REGEX_OBTAIN_PRODUCTPK_FROM_PROVIDER);
        Matcher matcher = pattern.matcher(productToken);
        return matcher.matches();
    }

    private static String getProductPkFromUrl(String productToken){
        return Utils.firstSubstringFromRegex(productToken.toLowerCase(), REGEX_OBTAIN_PRODUCTPK_FROM_PROVIDER);
    }
}
