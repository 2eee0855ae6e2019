/*
 * Routes external-request deep links to app screens. check reads the action from the third entry
 * of paths, lowercases it and switches over the known action names. Each case either opens a fixed
 * screen or passes the full URL to a helper that reads values through URLUtils.getValueFromPath
 * and validates them with Utils.isInteger or Utils.isLong. A helper whose required values are
 * missing or non-numeric returns the BaseMapper default intent, and so does an unknown action.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.norsania.norsania.R;
import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.ui.WebViewNavigationActivity;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.ui.escaparate.ProductListFlashActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.mgm.MGMActivity;
import com.norsania.norsania.ui.myaccount.PersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.orders.OrderDetailActivity;
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity;
import com.norsania.norsania.ui.myaccount.orders.VouchersPromotionsActivity;
import com.norsania.norsania.ui.myaccount.premium.PremiumActivity;
import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.URLUtils;
import com.norsania.norsania.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class ExternalRequestMapper extends BaseMapper {

    private static final String TAG = ExternalRequestMapper.class.getSimpleName();

    /**
     * Index of the action segment; a paths array of length 2 or less leaves the action empty,
     * which no case matches, so the default intent is returned.
     */
    private static final int EXTERNALREQUEST_PATH_POSITION = 2;
    /**
     * Index, used only by checkMailRedirector, of the sub-segment compared against
     * EXTERNALREQUEST_TRAVEL.
     */
    private static final int MAILREDIRECTOR_TRAVEL_PATH_POSITION = 3;

    /**
     * Action names are lowercase because check lowercases the segment before switching, so
     * ViewProduct and VIEWPRODUCT reach the same case.
     */
    private static final String EXTERNALREQUEST_VIEWCATALOGLIST = "viewcataloglist";
    private static final String EXTERNALREQUEST_VIEWPRODUCT = "viewproduct";
    private static final String EXTERNALREQUEST_UNSUBSCRIBEUSER = "unsubscribeuser";
    private static final String EXTERNALREQUEST_VIEWCLASSIFICATION = "viewclassification";
    private static final String EXTERNALREQUEST_VIEWPROFILE = "viewprofile";
    private static final String EXTERNALREQUEST_VIEWLANDINGMOBILE = "viewlandingmobile";
    private static final String EXTERNALREQUEST_VIEWORDER = "vieworder";
    private static final String EXTERNALREQUEST_INVITE = "invite";
    private static final String EXTERNALREQUEST_VIEWORDERS = "vieworders";
    private static final String EXTERNALREQUEST_SENDSASRATING = "sendsasrating";
    private static final String EXTERNALREQUEST_VIEWVOUCHERS = "viewvouchers";
    private static final String EXTERNALREQUEST_VIEWCAMPAIGN = "viewcampaign";
    private static final String EXTERNALREQUEST_HELP = "help";
    private static final String EXTERNALREQUEST_VIEWINVOICE = "viewinvoice";
    private static final String EXTERNALREQUEST_VIEWPRODUCTS = "viewproducts";
    private static final String EXTERNALREQUEST_MARKETPLACE = "marketplace";
    private static final String EXTERNALREQUEST_CHANGESUBSCRIPTIONTYPE = "changesubscriptiontype";
    private static final String EXTERNALREQUEST_VIEWSPONSORED = "viewsponsored";
    private static final String EXTERNALREQUEST_VIEWSHOP = "viewshop";
    private static final String EXTERNALREQUEST_VIEWMCORDER = "viewmcorder";
    private static final String EXTERNALREQUEST_VIEWPREMIUM = "viewpremium";
    private static final String EXTERNALREQUEST_VIEWRETURNS = "viewreturns";
    private static final String EXTERNALREQUEST_MOBILEPRVTRACKER = "mobileprvtracker";
    private static final String EXTERNALREQUEST_PERFORM = "perform";
    private static final String EXTERNALREQUEST_REPLYISSUE = "replyissue";
    private static final String EXTERNALREQUEST_MAILINGACTION = "mailingaction";
    private static final String EXTERNALREQUEST_MAILREDIRECTOR = "mailredirector";
    /**
     * Not an action handled by the switch: it is only compared against the mailredirector
     * sub-segment.
     */
    private static final String EXTERNALREQUEST_TRAVEL = "t";

    /**
     * Source-only marker annotation placed on the normalized action local; it is discarded at
     * compile time and has no effect on dispatch.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ExternalRequestPaths {}

    public static Intent check(String[] paths, String fullPath, Context context) {
        String action = "";

        if (paths.length > EXTERNALREQUEST_PATH_POSITION) {
            action = paths[EXTERNALREQUEST_PATH_POSITION];
        }

        @ExternalRequestPaths
        String actionNormalized = action.toLowerCase();
        Intent intent;

        switch (actionNormalized) {
            case EXTERNALREQUEST_VIEWCATALOGLIST:
                intent = checkViewCatalogList(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWPRODUCT:
                intent = checkViewProduct(fullPath, context);
                break;

            // These three actions ignore the rest of the URL and open the main screen.
            case EXTERNALREQUEST_VIEWSHOP:
            case EXTERNALREQUEST_VIEWLANDINGMOBILE:
            case EXTERNALREQUEST_MAILINGACTION:
                intent = MainActivity.FACTORY.createIntent(context);
                break;

            case EXTERNALREQUEST_VIEWCLASSIFICATION:
                intent = checkViewClassification(fullPath, context);
                break;

            case EXTERNALREQUEST_MARKETPLACE:
                intent = checkMarketplace(fullPath, context);
                break;

            case EXTERNALREQUEST_SENDSASRATING:
                intent = checkSendSASRating(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWVOUCHERS:
                intent = VouchersPromotionsActivity.createIntent(context);
                break;

            case EXTERNALREQUEST_VIEWCAMPAIGN:
                intent = checkViewCampaign(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWSPONSORED:
                intent = checkViewSponsored(fullPath, context);
                break;

            case EXTERNALREQUEST_HELP:
                intent = getHelpIntent(context);
                break;

            case EXTERNALREQUEST_VIEWINVOICE:
                intent = checkViewInvoice(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWMCORDER:
                intent = checkViewMCOrder(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWPRODUCTS:
                intent = checkViewProducts(fullPath, context);
                break;

            // changesubscriptiontype goes to the unknown-content route with the alerts message,
            // not to a dedicated screen.
            case EXTERNALREQUEST_CHANGESUBSCRIPTIONTYPE:
                intent = getWebViewChangeSubscription(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWORDERS:
                intent = OrdersActivity.createIntent(context);
                break;

            case EXTERNALREQUEST_VIEWORDER:
                intent = checkViewOrder(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWPREMIUM:
                intent = PremiumActivity.createIntent(context);
                break;

            case EXTERNALREQUEST_VIEWPROFILE:
                intent = PersonalInfoActivity.createIntent(context);
                break;

            case EXTERNALREQUEST_INVITE:
                intent = MGMActivity.createIntent(context);
                break;

            case EXTERNALREQUEST_UNSUBSCRIBEUSER:
                intent = checkUnsubscribeUser(fullPath, context);
                break;

            case EXTERNALREQUEST_VIEWRETURNS:
                intent = checkViewReturns(fullPath, context);
                break;

            case EXTERNALREQUEST_MOBILEPRVTRACKER:
                intent = checkMobilePrvTracker(fullPath, context);
                break;

            case EXTERNALREQUEST_PERFORM:
                intent = checkPerform(fullPath, context);
                break;

            case EXTERNALREQUEST_REPLYISSUE:
                intent = checkReplyIssue(fullPath, context);
                break;

            // Only mailredirector also receives the raw paths array, because it inspects a segment
            // beyond the action.
            case EXTERNALREQUEST_MAILREDIRECTOR:
                intent = checkMailRedirector(paths, fullPath, context);
                break;

            default:
                intent = getDefaultIntent(context);
                break;
        }

        return intent;
    }

    /**
     * fullPath is unused here; every marketplace link opens the catalog.
     */
    private static Intent checkMarketplace(String fullPath, Context context){
        return getMarketplaceHomeIntent(context);
    }

    private static Intent getMarketplaceHomeIntent(Context context){
        return MainActivity.createCatalogIntent(context);
    }

    /**
     * Unsubscribe, sponsored, returns and subscription-type links all use
     * getUnknownContentNoRedirectIntent and differ only in the string resource passed with the
     * URL.
     */
    private static Intent checkUnsubscribeUser (String fullPath, Context context){
        return getUnknownContentNoRedirectIntent(context, fullPath, R.string.nocontent_unregister);
    }

    /**
     * Tracker, invoice and marketplace-order links go to getUnknownContentIntent with the full URL
     * and no message resource.
     */
    private static Intent checkMobilePrvTracker (String fullPath, Context context){
        return getUnknownContentIntent(context, fullPath);
    }

    private static Intent checkViewInvoice (String fullPath, Context context){
        return getUnknownContentIntent(context, fullPath);
    }

    private static Intent checkViewMCOrder (String fullPath, Context context){
        return getUnknownContentIntent(context, fullPath);
    }

    private static Intent checkSendSASRating (String fullPath, Context context){
        return getWebViewNoRedirect(context, fullPath);
    }

    private static Intent checkViewSponsored(String fullPath, Context context){
        return getUnknownContentNoRedirectIntent(context, fullPath, R.string.nocontent_gests);
    }

    /**
     * Either babelissue or issue being non-empty is enough to open the URL in the no-redirect web
     * view; only when both are empty does the link fall back to the default intent.
     */
    private static Intent checkReplyIssue (String fullPath, Context context){
        String babelIssue = URLUtils.getValueFromPath(fullPath, "babelissue");
        String issue = URLUtils.getValueFromPath(fullPath, "issue");

        if (TextUtils.isEmpty(babelIssue) && TextUtils.isEmpty(issue)){
            return getDefaultIntent(context);
        }
        else {
            return getWebViewNoRedirect(context, fullPath);
        }
    }

    private static Intent checkViewOrder(String fullPath, Context context){
        String orderPkStr = URLUtils.getValueFromPath(fullPath, "order");

        // Example: an order value of 98765 passes Utils.isLong and opens OrderDetailActivity with
        // 98765 as the order pk, 0L before it, then false and an empty string; "abc" gives the
        // default intent.
        if (Utils.isLong(orderPkStr)){
            return OrderDetailActivity.createIntent(context, 0L, Long.parseLong(orderPkStr), false, "");
        }

        return getDefaultIntent(context);
    }

    /**
     * The url value is Base64 text; it is decoded to a UTF-8 string and, when URLUtils.getValidUrl
     * accepts it, passed to AppLinkIntentMapper.createLoggedIntent, so one link can carry another
     * app link inside it.
     */
    private static Intent checkPerform(String fullPath, Context context){

        try {
            String url = decodeBase64(URLUtils.getValueFromPath(fullPath, "url"));

            if (URLUtils.getValidUrl(url) != null) {
                return AppLinkIntentMapper.createLoggedIntent(url, context);
            }

        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            L.LOGE(TAG, "Encoding problem", e);
        }

        return getDefaultIntent(context);
    }

    /**
     * Base64.DEFAULT selects the standard alphabet, not the URL-safe one;
     * UnsupportedEncodingException is declared because the charset-name String constructor throws
     * it, although Java guarantees UTF-8 support.
     */
    private static String decodeBase64(String textToDecode) throws UnsupportedEncodingException {
        byte[] data = Base64.decode(textToDecode, Base64.DEFAULT);
        return new String(data, "UTF-8");
    }

    private static Intent checkViewReturns(String fullPath, Context context){
        return getUnknownContentNoRedirectIntent(context, fullPath, R.string.nocontent_returns);
    }



    private static Intent getWebViewChangeSubscription(String fullPath, Context context){
        return getUnknownContentNoRedirectIntent(context, fullPath, R.string.nocontent_alerts);
    }

    private static Intent checkViewProduct(String fullPath, Context context){
        // Campaign, category and product must all be integers, checked in that order; any failed
        // check skips straight to the default intent.
        String campaign = URLUtils.getValueFromPath(fullPath, "campaign");
        if (Utils.isInteger(campaign)){
            String category = URLUtils.getValueFromPath(fullPath, "category");
            if (Utils.isInteger(category)){
                String product = URLUtils.getValueFromPath(fullPath, "product");
                if (Utils.isInteger(product)){
                    String productSizeParam = URLUtils.getValueFromPath(fullPath, "size");
                    // Size is optional: a non-empty value is passed as a string to the size
                    // overload, otherwise the overload taking false is used. Example: campaign 1,
                    // category 2, product 3 and size M open product 3 with size M.
                    if (!TextUtils.isEmpty(productSizeParam)){
                        return ProductDetailActivity
                                .createIntent(context, Integer.parseInt(campaign), Integer.parseInt(category), Integer.parseInt(product), SectionParent.Cesta, productSizeParam);
                    }
                    else {
                        return ProductDetailActivity
                                .createIntent(context, Integer.parseInt(campaign), Integer.parseInt(category), Integer.parseInt(product), SectionParent.Cesta, false);
                    }
                }
            }
        }

        return getDefaultIntent(context);
    }

    private static Intent checkViewProducts(String fullPath, Context context){
        // Opens the flash product list only when both campaign and category are integers.
        String campaign = URLUtils.getValueFromPath(fullPath, "campaign");
        if (Utils.isInteger(campaign)){
            String category = URLUtils.getValueFromPath(fullPath, "category");
            if (Utils.isInteger(category)){
                return ProductListFlashActivity.createIntent(context, Integer.parseInt(campaign), Integer.parseInt(category));
            }
        }

        return getDefaultIntent(context);
    }

    private static Intent checkViewClassification(String fullPath, Context context){
        String classification = URLUtils.getValueFromPath(fullPath, "classification");
        if (Utils.isInteger(classification)){
            int classificationInt = Integer.parseInt(classification);
            // Only the four classification pks defined in MarcasMapper (10, 30, 40, 50) are
            // accepted; 30 opens that classification, while 20 or any other integer falls to the
            // default intent.
            if (classificationInt == MarcasMapper.MARCAS_MODAHOMBRE_PK ||
                    classificationInt == MarcasMapper.MARCAS_MODAMUJER_PK ||
                    classificationInt == MarcasMapper.MARCAS_MODAINFANTIL_PK ||
                    classificationInt == MarcasMapper.MARCAS_HOGAR_PK){
                return MainActivity.FACTORY.createClassificationIntent(context, classificationInt);
            }
        }

        return getDefaultIntent(context);
    }

    private static Intent checkViewCatalogList(String fullPath, Context context){
        // category is read as a path segment rather than through URLUtils.getValueFromPath, hence
        // getSpecialValueFromPath.
        String category = getSpecialValueFromPath(fullPath, "category");
        if (Utils.isInteger(category)) {
            return ProductListMarketActivity.createIntent(context, Integer.parseInt(category));
        }

        return getDefaultIntent(context);
    }

    private static Intent checkViewCampaign(String fullPath, Context context){
        String campaign = URLUtils.getValueFromPath(fullPath, "campaign");
        if (Utils.isInteger(campaign)){
            return MainActivity.createCampaignIntent(context, Integer.parseInt(campaign));
        }

        return getDefaultIntent(context);
    }

    private static Intent checkMailRedirector(String[] path, String fullPath, Context context){
        Intent intent;
        // c and m are read up front but only consulted when the sub-segment is not the travel
        // marker.
        String campaignpk = URLUtils.getValueFromPath(fullPath, "c");
        String productListString = URLUtils.getValueFromPath(fullPath, "m");
        String mailRedirectorAction = "";

        if (path.length > MAILREDIRECTOR_TRAVEL_PATH_POSITION){
            mailRedirectorAction = path[MAILREDIRECTOR_TRAVEL_PATH_POSITION];
        }

        // Order matters: a "t" sub-segment in any case wins even when c or m are integers and
        // opens the whole URL in WebViewNavigationActivity; next an integer c opens that campaign,
        // then an integer m opens a market product list.
        if (mailRedirectorAction.toLowerCase().equals(EXTERNALREQUEST_TRAVEL)){
            intent = WebViewNavigationActivity.createIntent(context, fullPath);
        }
        else if (Utils.isInteger(campaignpk)){
            intent = MainActivity.createCampaignIntent(context, Integer.parseInt(campaignpk));
        }
        else if (Utils.isInteger(productListString)){
            intent = ProductListMarketActivity.createIntent(context, Integer.parseInt(productListString));
        }
        else {
            intent = getDefaultIntent(context);
        }

        return intent;
    }

    /**
     * Returns the text after the first "/<paramName>/" up to the next "?", or null when the marker
     * is absent. Example: ".../category/123?src=mail" splits into [".../", "123?src=mail"], then
     * gives "123"; ".../category/123/x" gives "123/x", which fails the integer check. paramName is
     * spliced into a regex, so metacharacters in it act as regex syntax.
     */
    private static String getSpecialValueFromPath(String path, String paramName) {

        String[] subCategories = path.split("/" + paramName + "/");
        if (subCategories.length > 1) {
            String[] lastPath = subCategories[1].split("\\?");
            return lastPath[0];
        } else
            return null;
    }

}
