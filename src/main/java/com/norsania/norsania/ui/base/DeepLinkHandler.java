/*
 * Routes deep links to app screens, whether they come from a push-notification bundle, an intent's
 * data URI, a plain string, an extras bundle or a URL loaded in a web view. Each entry point fills
 * the shared `ct*` fields, either from the link's query parameters or from extras, and
 * `clickToAppSection` then switches on the `section` value to launch an activity. Some branches
 * first run a web-service request with this enum as the callback, and the route resumes in
 * `onPostExecute`, which reads the same fields. Because of that, `productFilter` and `index`
 * routes keep their state until they launch, while every other section is reset through
 * `clearDeeplink` straight after routing. The single instance holds all of this state, plus the
 * last context passed in, between calls.
 */
package com.norsania.norsania.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.manager.AttributionManager;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.campaign.SectionElementCampaign;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.products.ProductsCategory;
import com.norsania.norsania.model.products.ProductsDataLegacy;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.ui.WebViewActivity;
import com.norsania.norsania.ui.basket.BasketActivity;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.ui.deeplink.AppLinkIntentMapper;
import com.norsania.norsania.ui.escaparate.ProductListFlashActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.mgm.MGMActivity;
import com.norsania.norsania.ui.myaccount.PersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.help.HelpContactActivity;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsActivity;
import com.norsania.norsania.ui.myaccount.premium.PremiumActivity;
import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.URLUtils;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.ws.base.IWsAsyncTaskBaseCallbacks;
import com.norsania.norsania.ws.escaparate.GetCategoryProductsDataClient;
import com.norsania.norsania.ws.products.GetCategoriesDataClient;

/**
 * A single enum constant holds the routing state, and that same instance is handed to the
 * web-service clients as their callback, so async results arrive with the parsed fields still in
 * place.
 */
public enum DeepLinkHandler implements IWsAsyncTaskBaseCallbacks {

    Instance;

    private final static String TAG = DeepLinkHandler.class.getSimpleName();

    /**
     * Provider value that makes `launchProducts` open the deepest given category level directly
     * instead of the first-level category screen.
     */
    public static final String IN_APP_CLICK = "in_app_click";

    /**
     * Simple class names checked by `isClickToAppAllowed`. When the current context is one of
     * these, the link is parsed and the handler is enabled, but no screen is opened.
     */
    private static final String[] ACTIVITIES_TO_SKIP = {"LoginActivity", "InitialActivity", "RegisterActivity",
            "OnboardingActivity", "IntroSliderActivity", "FacebookLoginActivity", "CountryPreferencesActivity",
            "AppLinkStorageActivity"};

    /**
     * CONSTANTS click to App
     **/
    private static final String CLICK_TO_APP_SECTION = "section";
    /**
     * Accepted values of the `section` query parameter. Each one picks a branch in
     * `clickToAppSection`, and matching is exact and case-sensitive.
     */
    private static final String CLICK_TO_APP_SECTION_EXTERNAL_URL = "externalUrl";
    private static final String CLICK_TO_APP_SECTION_PRODUCT_FILTER = "productFilter";
    private static final String CLICK_TO_APP_SECTION_MYACCOUNT = "myaccount";
    private static final String CLICK_TO_APP_SECTION_HELP_CONTACT = "helpContact";
    private static final String CLICK_TO_APP_NOTIFICATION_SETTINGS = "requestPushNotificationPermission";
    private static final String CLICK_TO_APP_SECTION_INVITE = "invite";
    private static final String CLICK_TO_APP_PREMIUM = "premium";
    private static final String CLICK_TO_APP_BASKET = "basket";
    private static final String CLICK_TO_APP_SECTION_VIDEO = "video";
    private static final String CLICK_TO_APP_CAMPAIGN = "campaign";
    private static final String CLICK_TO_APP_CATEGORY = "category";
    private static final String CLICK_TO_APP_PRODUCT = "product";
    private static final String CLICK_TO_APP_EVENT = "event";
    private static final String CLICK_TO_APP_FIRST_LEVEL = "firstLevel";
    private static final String CLICK_TO_APP_SECOND_LEVEL = "secondLevel";
    private static final String CLICK_TO_APP_THIRD_LEVEL = "thirdLevel";
    private static final String CLICK_TO_APP_CLASSIFICATION = "classification";
    private static final String CLICK_TO_APP_YOUTUBE_ID = "id";

    /**
     * `url` carries the target for the `externalUrl` section. `index` routes by campaign, category
     * or classification. `marketplace` is recognised but opens nothing.
     */
    private static final String CLICK_TO_APP_SECTION_URL = "url";
    private static final String CLICK_TO_APP_SECTION_INDEX = "index";
    private static final String CLICK_TO_APP_MARKETPLACE = "marketplace";

    /**
     * These names are compared with the `clientName` passed to `onPostExecute` to tell which
     * request finished, so they must match the names those clients report.
     */
    private static final String WS_CATEGORIES = "GetCategoriesDataClient";
    private static final String WS_PRODUCTS = "GetCategoryProductsDataClient";

    /**
     * The last context passed to any entry point. Launch helpers only act when it is an
     * `Activity`, and several paths cast it to `Activity` or `BaseActivity`.
     */
    private Context context;

    private String ctAppSection;

    private String ctAppCampaign;
    private String ctAppCategory;
    private String ctAppProduct;
    private String ctAppEvent;
    public String ctAppClassification;
    public String ctAppFirst;
    public String ctAppSecond;
    public String ctAppThird;
    public String ctAppYoutubeVideoID;

    private String ctGoToWebView;

    /**
     * Set by `parseDeeplink` and `loadDataToClickToApp`, and cleared by `clearDeeplink`, so
     * `isEnabled` reports whether parsed link data is still pending.
     */
    public boolean goToClickToAppSection;

    /**
     * Kept across calls until `clearDeeplink`. A later `handle(Activity, Intent)` call that
     * carries no new link therefore routes the previous value again if that value was never
     * cleared.
     */
    private String deeplink;
    private String provider;
    private boolean isPush = false;

    /**
     * The push bundle is checked first, then the intent's data URI. When both are present, the
     * data URI value is the one left in `deeplink` and routed. The stored `provider` is used as it
     * is, since only the string overloads set it.
     */
    public void handle(Activity context, Intent intent) {
        this.context = context;
        if (intent == null) {
            return;
        }
        Bundle b = intent.getExtras();
        if (b != null) {
            // `bundleA4S` is the Urban Airship push payload nested in the extras. The alert text
            // is read only when the intent also carries a data URI.
            Bundle bundleA4S = b.getBundle("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE");
            if (bundleA4S != null) {
                Uri deeplinkData = intent.getData();
                String alert = null;
                if (deeplinkData != null) {
                    deeplink = deeplinkData.toString();
                    alert = bundleA4S.getString("com.urbanairship.push.ALERT", null);
                }
                // Marks the link as coming from a push notification, so that `clearDeeplink` skips
                // the generic routing event, which was already reported as a push routing here.
                isPush = true;
                NorsaniaTrack.Instance.onDeeplinkPushRouting(deeplink, alert);
                L.LOGD(TAG, "\n bundleA4S Deeplink  : " + deeplink + "\n Provider: " + provider);
                GATrack.getInstance().trackPushNotification(deeplink);
                //reset the activity intent so the push bundle is not handled again
                context.setIntent(new Intent());
            }
        }

        Uri data = intent.getData();
        if (data != null) {
            deeplink = data.toString();
            L.LOGD(TAG, "\nDeeplink  : " + deeplink);
            GATrack.getInstance().trackUriScheme(deeplink);
            // Removing the data from the activity's current intent stops the same URI from being
            // routed again if `handle` is called with that intent later.
            context.getIntent().setData(null);
        }
        if (!TextUtils.isEmpty(deeplink)) {
            handleDeeplink(deeplink, provider);
        }
    }

    public void handle(Context context, final String deeplink) {
        handle(context, deeplink, null);
    }

    /**
     * Unlike the intent path, this overload parses the string without trimming it and does not
     * update attribution. It routes immediately when the context is allowed.
     */
    public void handle(Context context, final String deeplink, final String provider) {
        this.context = context;
        this.deeplink = deeplink;
        this.provider = provider;
        parseDeeplink(deeplink);
        if (isClickToAppAllowed(context)) {
            clickToAppSection();
        }
    }

    public void enable() {
        goToClickToAppSection = true;
    }

    public void disable() {
        goToClickToAppSection = false;
    }

    public boolean isEnabled() {
        return goToClickToAppSection;
    }

    /**
     * Fills the routing fields from a bundle of extras using the same keys as the query
     * parameters. It does not route and does not set `deeplink`, so routing waits for a later
     * call. `extras` must be non-null.
     */
    public void loadDataToClickToApp(Bundle extras) {
        ctAppSection = extras.getString(CLICK_TO_APP_SECTION);
        ctAppEvent = extras.getString(CLICK_TO_APP_EVENT);
        ctGoToWebView = extras.getString(CLICK_TO_APP_SECTION_URL);
        ctAppCampaign = extras.getString(CLICK_TO_APP_CAMPAIGN);
        ctAppCategory = extras.getString(CLICK_TO_APP_CATEGORY);
        ctAppProduct = extras.getString(CLICK_TO_APP_PRODUCT);
        ctAppFirst = extras.getString(CLICK_TO_APP_FIRST_LEVEL);
        ctAppSecond = extras.getString(CLICK_TO_APP_SECOND_LEVEL);
        ctAppThird = extras.getString(CLICK_TO_APP_THIRD_LEVEL);
        ctAppClassification = extras.getString(CLICK_TO_APP_CLASSIFICATION);
        ctAppYoutubeVideoID = extras.getString(CLICK_TO_APP_YOUTUBE_ID);

        enable();
    }

    /**
     * Reports the routing event unless the link came from a push, and only then wipes the fields
     * and disables the handler. `ctAppClassification` is not in this reset list, so it keeps its
     * value until the next parse or load overwrites it.
     */
    public void clearDeeplink() {

        if (!isPush) {
            NorsaniaTrack.Instance.onDeeplinkRouting(deeplink, null);
        }

        deeplink = null;
        provider = null;
        isPush = false;
        ctAppSection = null;
        ctAppCampaign = null;
        ctAppCategory = null;
        ctAppEvent = null;
        ctAppProduct = null;
        ctAppFirst = null;
        ctAppSecond = null;
        ctAppThird = null;
        ctAppYoutubeVideoID = null;
        ctGoToWebView = null;
        disable();
    }

    /**
     * The previous provider is read before attribution is updated, so that a switch between two
     * known providers can be detected. For example, `"a"` followed by `"b"` sets
     * `GATrack.SET_SESSION_DIMENSIONS`, while `null` followed by `"b"` does not. Attribution is
     * updated even when routing is not allowed.
     */
    private void handleDeeplink(String deepLink, String provider) {
        parseDeeplink(deepLink.trim());
        String prevProvider = AttributionManager.INSTANCE.getProvider();
        if (!TextUtils.isEmpty(provider)) {
            AttributionManager.INSTANCE.setProvider(provider);
        } else {
            AttributionManager.INSTANCE.setProviderFromUrl(deepLink);
        }
        if (isClickToAppAllowed(context)) {
            String currentProvider = AttributionManager.INSTANCE.getProvider();
            if (currentProvider != null && prevProvider != null && !TextUtils.equals(prevProvider, currentProvider)) {
                GATrack.SET_SESSION_DIMENSIONS = true;
            }
            clickToAppSection();
        }
    }

    private void parseDeeplink(String deeplink) {
        if (TextUtils.isEmpty(deeplink)) return;

        Uri deepLinkUri = Uri.parse(deeplink);

        ctAppSection = deepLinkUri.getQueryParameter(CLICK_TO_APP_SECTION);
        ctGoToWebView = deepLinkUri.getQueryParameter(CLICK_TO_APP_SECTION_URL);
        ctAppCampaign = deepLinkUri.getQueryParameter(CLICK_TO_APP_CAMPAIGN);
        ctAppCategory = deepLinkUri.getQueryParameter(CLICK_TO_APP_CATEGORY);
        ctAppProduct = deepLinkUri.getQueryParameter(CLICK_TO_APP_PRODUCT);
        ctAppFirst = deepLinkUri.getQueryParameter(CLICK_TO_APP_FIRST_LEVEL);
        ctAppSecond = deepLinkUri.getQueryParameter(CLICK_TO_APP_SECOND_LEVEL);
        ctAppThird = deepLinkUri.getQueryParameter(CLICK_TO_APP_THIRD_LEVEL);
        ctAppEvent = deepLinkUri.getQueryParameter(CLICK_TO_APP_EVENT);
        ctAppClassification = deepLinkUri.getQueryParameter(CLICK_TO_APP_CLASSIFICATION);
        ctAppYoutubeVideoID = deepLinkUri.getQueryParameter(CLICK_TO_APP_YOUTUBE_ID);

        enable();
    }

    /**
     * The `null` guard is required because a `switch` on a `null` String throws
     * `NullPointerException`. An unknown section does nothing and is then cleared.
     */
    synchronized private void clickToAppSection() {
        if (ctAppSection != null) {
            switch (ctAppSection) {
                case CLICK_TO_APP_SECTION_PRODUCT_FILTER:
                    launchProducts();
                    break;
                case CLICK_TO_APP_SECTION_EXTERNAL_URL:
                    launchWebView();
                    break;
                case CLICK_TO_APP_SECTION_MYACCOUNT:
                    goToMyAccount();
                    break;
                case CLICK_TO_APP_SECTION_HELP_CONTACT:
                    goToHelpContact();
                    break;
                case CLICK_TO_APP_NOTIFICATION_SETTINGS:
                    goToNotificationsSettings();
                    break;
                case CLICK_TO_APP_SECTION_INVITE:
                    goToInvite();
                    break;
                case CLICK_TO_APP_PREMIUM:
                    goToPremium();
                    break;
                case CLICK_TO_APP_BASKET:
                    goToBasket();
                    break;
                case CLICK_TO_APP_SECTION_VIDEO:
                    playVideoFromBanner();
                    break;
                case CLICK_TO_APP_MARKETPLACE:
                    break;
                // With a campaign and no category, the campaign screen opens. With a campaign and
                // a category, the category or product path runs. With only a classification, the
                // showcase opens. With none of these, nothing happens.
                case CLICK_TO_APP_SECTION_INDEX:
                    if (ctAppCampaign != null) {
                        if (ctAppCategory == null) {
                            goToCampaign();
                        } else {
                            initCategories();
                        }
                    } else if (ctAppClassification != null) {
                        goToEscaparate();
                    }
                    break;
                default:
                    break;
            }
            // `productFilter` and `index` may wait for a web-service response that reads the
            // fields in `onPostExecute`, so they are not cleared here. Their paths that launch
            // `MainActivity` call `clearDeeplink` themselves.
            if (!(CLICK_TO_APP_SECTION_PRODUCT_FILTER.equals(ctAppSection) || CLICK_TO_APP_SECTION_INDEX.equals(ctAppSection))) {
                clearDeeplink();
            }
        }
    }

    private void goToMarketPlace() {

        Intent intentMain = MainActivity.createCatalogIntent(context);
        launchActivity(context, intentMain);
        clearDeeplink();
    }

    /**
     * URLs on the Norsania subdomain or an external landing page are mapped to an in-app intent,
     * and all other URLs open in the web view. The cast requires the context to be a
     * `BaseActivity`.
     */
    private void launchWebView() {
        if (ctGoToWebView != null) {
            Intent intent;
            if (URLUtils.isNorsaniaSubdomainURL(context, ctGoToWebView) || URLUtils.isExternalLandingPage(context, ctGoToWebView)) {
                intent = AppLinkIntentMapper.createLoggedIntent(ctGoToWebView, context);
            } else {
                intent = WebViewActivity.createIntent(context, ctGoToWebView);
            }
            // This must run before launching because it adds flags to the intent and finishes the
            // current activity.
            clearStackWhenMainActivity((BaseActivity) context, intent);
            launchActivity(context, intent);
        }
    }

    /**
     * Returns true only when the URL maps to an intent that carries extras and that intent was
     * launched. Returning false leaves the URL for the caller to handle.
     */
    public boolean handleDeeplinkFromWebView(Context context, String url) {
        if (url != null && (URLUtils.isNorsaniaSubdomainURL(context, url) || URLUtils.isExternalLandingPage(context, url))) {
            Intent intent = AppLinkIntentMapper.createLoggedIntent(url, context);
            if (intent.getExtras() != null) {
                clearStackWhenMainActivity((BaseActivity) context, intent);
                launchActivity(context, intent);
                return true;
            }
        }
        return false;
    }

    /**
     * Only a context implementing `DeepLinkYoutubeListener` can play the video, and the ID may be
     * `null` if the link had no `id` parameter.
     */
    private void playVideoFromBanner() {
        if (context instanceof DeepLinkYoutubeListener) {
            ((DeepLinkYoutubeListener) context).playYoutubeVideo(ctAppYoutubeVideoID);
        }
    }


    /**
     * A numeric classification such as `"3"` is passed to `MainActivity.createIntent` as an int.
     * Anything else, such as `"abc"`, falls back to the plain main intent.
     */
    private void goToEscaparate() {
        Intent intent;
        if (Utils.isInteger(ctAppClassification)) {
            intent = MainActivity.createIntent(context, Integer.parseInt(ctAppClassification));
        } else {
            intent = MainActivity.createIntent(context);
        }
        clearStackWhenMainActivity((Activity) context, intent);
        launchActivity(context, intent);
        clearDeeplink();
    }

    /**
     * Expects an explicit intent, because `getComponent` returns `null` for an implicit one and
     * the call would then fail. When the target is `MainActivity`, it adds clear-top and new-task
     * flags and finishes the calling activity, so the old screen does not stay behind the new one.
     */
    private static void clearStackWhenMainActivity(Activity activity, Intent intent) {
        if (intent.getComponent().getClassName().contains(MainActivity.class.getSimpleName())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.finish();
        }
    }

    private void initCategories() {
        if (ctAppProduct == null) {
            goToCategory();
        } else {
            initProducts();
        }
    }

    /**
     * Both IDs must be integers after trimming, so `" 12 "` becomes `12`. Otherwise nothing
     * launches. This path does not clear the parsed state.
     */
    private void goToCategory() {

        if (ctAppCampaign != null && ctAppCategory != null
                && Utils.isInteger(ctAppCampaign.trim()) && Utils.isInteger(ctAppCategory.trim())) {

            Intent intent = new Intent(context, ProductListFlashActivity.class);
            intent.putExtra("PARAM_CAMPAIGN_PK", Integer.valueOf(ctAppCampaign.trim()));
            intent.putExtra("PARAM_CATEGORY_PK", Integer.valueOf(ctAppCategory.trim()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchActivityForResult(context, intent, 0);
        }
    }


    /**
     * Starts an async product fetch for the campaign and category. The response reaches
     * `onPostExecute` as `WS_PRODUCTS`, which continues in `goToProductDetail`.
     */
    private void initProducts() {
        if (ctAppCampaign != null && ctAppCategory != null
                && Utils.isInteger(ctAppCampaign.trim()) && Utils.isInteger(ctAppCategory.trim())) {
            Integer campaignPk = Integer.valueOf(ctAppCampaign.trim());
            Integer categoryPk = Integer.valueOf(ctAppCategory.trim());

            GetCategoryProductsDataClient client = new GetCategoryProductsDataClient(campaignPk, categoryPk);
            client.GetCategoryProductsData(context, this);
        }
    }


    /**
     * In-app clicks jump to the last level. Otherwise the first-level category is looked up in the
     * cached data. On a cache miss, categories are fetched and `onPostExecute` retries the lookup.
     */
    private void launchProducts() {
        if (provider != null && provider.equals(IN_APP_CLICK)) {
            goToLastLevel();
        } else if (ctAppFirst != null) {
            ProductsCategory productsCategory = ProductsDataLegacy.sharedInstance().findProductsCategoryBeanByPk(ctAppFirst.trim());
            if (productsCategory != null) {
                goToFirstLevel(Integer.valueOf(ctAppFirst.trim()), productsCategory.getName());
            } else {
                GetCategoriesDataClient client = new GetCategoriesDataClient();
                client.GetCategoriesData(false, context, this);
            }
        }
    }

    /**
     * Prefers the third level over the second, so second `"5"` with third `null` opens category
     * `5`. Filters are reset so the list opens without earlier filtering.
     */
    private void goToLastLevel() {
        String categoryPK = ctAppThird == null ? ctAppSecond: ctAppThird;
        if (categoryPK != null) {
            int categoryId = Integer.valueOf(categoryPK.trim());
            EscaparateData.Instance.resetFiltersAndListMode();
            launchActivity(context, ProductListMarketActivity.createIntent(context, categoryId, null, null));
        }

    }

    /**
     * Second and third levels are passed on trimmed as string extras, so the main screen can go
     * deeper from the first-level category.
     */
    private void goToFirstLevel(Integer itemPK, String productsTempTitle) {

        Intent intent = MainActivity.createProductCategoriesIntent(context, itemPK, productsTempTitle);

        if (ctAppSecond != null) {
            intent.putExtra("secondLevel", ctAppSecond.trim());
        }

        if (ctAppThird != null) {
            intent.putExtra("thirdLevel", ctAppThird.trim());
        }

        launchActivity(context, intent);
        clearDeeplink();
    }

    /**
     * These section screens open for result with request code `0`. Their state is cleared by
     * `clickToAppSection` right after the launch.
     */
    private void goToNotificationsSettings() {
        Intent intent;

        intent = new Intent(context, NotificationSettingsActivity.class);
        launchActivityForResult(context, intent, 0);
    }

    private void goToMyAccount() {
        Intent intent;

        intent = new Intent(context, PersonalInfoActivity.class);
        launchActivityForResult(context, intent, 0);
    }

    private void goToHelpContact() {
        Intent intent;

        intent = new Intent(context, HelpContactActivity.class);
        launchActivityForResult(context, intent, 0);

    }

    private void goToInvite() {
        Context context = this.context;

        launchActivityForResult(context, MGMActivity.createIntent(context), 0);

    }

    private void goToPremium() {
        Intent intent;

        intent = new Intent(context, PremiumActivity.class);
        launchActivityForResult(context, intent, 0);
    }

    protected void goToBasket() {
        Intent intent;

        intent = new Intent(context, BasketActivity.class);
        launchActivityForResult(context, intent, 0);
    }


    /**
     * The trimmed campaign is written back to the field. Only an integer campaign launches and
     * clears the state. Otherwise nothing opens and the parsed fields stay set.
     */
    private void goToCampaign() {
        if (!TextUtils.isEmpty(ctAppCampaign)) {
            ctAppCampaign = ctAppCampaign.trim();
            if (Utils.isInteger(ctAppCampaign)) {
                int campaignPk = Integer.valueOf(ctAppCampaign);
                Intent intent = MainActivity.createCampaignIntent(context, campaignPk);
                launchActivity(context, intent);
                clearDeeplink();
            }
        }
    }

    /**
     * Reached after the product fetch. If the product is still not found in `EscaparateData`, the
     * fetch is started again. The subtitle uses the cached campaign name when available, and
     * otherwise the product's own campaign name.
     */
    private void goToProductDetail() {

        if (!TextUtils.isEmpty(ctAppCampaign) && !TextUtils.isEmpty(ctAppCategory) && !TextUtils.isEmpty(ctAppProduct)) {
            SectionElementCampaign campaignData = EscaparateData.Instance.getCampaignDataBeanFromPK(Integer.valueOf(ctAppCampaign.trim()));
            CommonProductDataBean product = EscaparateData.Instance.getProductFromPK(Integer.valueOf(ctAppProduct.trim()));

            if (product == null) {
                initProducts();
            } else {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("sectionParent", SectionParent.Escaparate);
                intent.putExtra("PARAM_CAMPAIGN_PK", Integer.valueOf(ctAppCampaign.trim()));
                intent.putExtra("PARAM_CATEGORY_PK", Integer.valueOf(ctAppCategory.trim()));
                intent.putExtra("PARAM_PRODUCT_PK", Integer.valueOf(ctAppProduct.trim()));
                intent.putExtra("PARAM_SUBTITLE", campaignData == null ? product.getCampaignName() : campaignData.getName());
                intent.putExtra("PARAM_PRODUCT_NAME", Utils.removeBRs(product.getName()));
                intent.putExtra("PARAM_POSITION_PK", EscaparateData.Instance.getPositionFromPK(Integer.valueOf(ctAppProduct.trim())));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launchActivityForResult(context, intent, 0);
            }
        }
    }

    /**
     * With a non-`Activity` context, no activity is started and no error is raised.
     */
    private void launchActivity(Context context, Intent intent) {
        if (contextIsActivity(context)) {
            context.startActivity(intent);
        }
    }

    private void launchActivityForResult(Context context, Intent intent, int requestCode) {
        if (contextIsActivity(context)) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    private boolean contextIsActivity(Context context){
        return context instanceof Activity;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute(String result, String clientName) {

        // The `statusNoOk` marker is removed and the remaining text is sent as the label of an
        // error event, with the member PK as custom dimension `1`.
        if (result.contains("statusNoOk")) {
            result = result.replace("statusNoOk", "");
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.setCustomDimension(1, MyaccountData.sharedInstance().getMemberPK());
            GATrack.getInstance().trackEvent("Error", "/app/public", result, 0L, eventBuilder);
        }

        // Success resumes the interrupted route. Here `ctAppFirst` is used without trimming,
        // unlike in `launchProducts`, so a value with spaces may not be found.
        if (result.contains("statusOk")) {
            if (WS_PRODUCTS.equals(clientName)) {
                goToProductDetail();
            } else if (WS_CATEGORIES.equals(clientName) && ctAppFirst != null) {

                ProductsCategory productsCategory = ProductsDataLegacy.sharedInstance().findProductsCategoryBeanByPk(ctAppFirst);
                if (productsCategory != null) {
                    goToFirstLevel(Integer.valueOf(ctAppFirst), productsCategory.getName());
                }
            }
        }
    }

    @Override
    public void onProgressUpdate(Object progress) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Compares the exact simple class name, so `"LoginActivity"` returns false, while a subclass
     * with another name returns true.
     */
    public static boolean isClickToAppAllowed(Context context) {
        String simpleName = context.getClass().getSimpleName();
        for (String activity : ACTIVITIES_TO_SKIP) {
            if (activity.equals(simpleName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Implemented by activities that can play a YouTube video requested by a `video` link.
     */
    public interface DeepLinkYoutubeListener {
        void playYoutubeVideo(String youtubeID);
    }

}
