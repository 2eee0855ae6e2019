package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.utils.Utils;

/**
 * The share links of campaigns and products ("<domain>/share/c/<campaign>",
 * "<domain>/share/p/<product>", as the current ShareUrlBuilder writes them) and their mapping back
 * when one is opened: a campaign's home, a product's detail (opened as shared), a category's
 * product list ("cat/<category>"); anything else opens the default screen.
 */
public class ShareMapper extends BaseMapper {

    private static final int SHARE_PATH_POSITION = 2;

    private static final String SHARE_CAMPAIGN = "c"; //NON-NLS
    private static final String SHARE_PRODUCT = "p"; //NON-NLS
    private static final String SHARE_CATEGORY = "cat"; //NON-NLS

    /** The campaign's name is not part of the link. */
    public static String getLinkToShareCampaign(int campaignPk, String campaignName) {
        return DomainData.Instance.getUrl() + "/share/" + SHARE_CAMPAIGN + "/" + campaignPk;
    }

    /** The campaign's name is not part of the link. */
    public static String getLinkToShareProduct(int productPk, String campaignName) {
        return DomainData.Instance.getUrl() + "/share/" + SHARE_PRODUCT + "/" + productPk;
    }

    public static Intent check(String[] paths, String fullPath, Context context) {
        String type = paths.length > SHARE_PATH_POSITION ? paths[SHARE_PATH_POSITION] : "";
        String id = paths.length > SHARE_PATH_POSITION + 1 ? paths[SHARE_PATH_POSITION + 1] : "";
        if (!Utils.isInteger(id)) {
            return getDefaultIntent(context);
        }
        switch (type.toLowerCase()) {
            case SHARE_CAMPAIGN:
                return MainActivity.createCampaignIntent(context, Integer.parseInt(id));

            case SHARE_PRODUCT:
                return MainActivity.FACTORY.createProductDetailIntent(context, Integer.parseInt(id), true);

            case SHARE_CATEGORY:
                return ProductListMarketActivity.createIntent(context, Integer.parseInt(id));

            default:
                return getDefaultIntent(context);
        }
    }
}
