/*
 * Turns an app link URL into the Intent that opens the matching screen. dispatchIntent reads the
 * link and its referrer host stored in preferences, clears them, builds the intent and starts it.
 * checkFirstPath records attribution, sends external landing pages to their own mapper, and
 * otherwise switches on the first path segment to a per-section mapper. Any URL that cannot be
 * parsed falls back to the main screen intent from BaseMapper.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.manager.AttributionManager;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.ui.WebViewActivity;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.base.DeepLinkHandler;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.mgm.MGMActivity;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.URLUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

public class AppLinkIntentMapper extends BaseMapper {

    private static final String TAG = "AppLinkIntentMapper";

    protected static final String SHARE = "share"; //NON-NLS

    private static final String EXTERNAL_REQUEST = "externalrequest"; //NON-NLS
    private static final String MYACCOUNT = "myaccount"; //NON-NLS
    private static final String PRIVATE = "private"; //NON-NLS
    private static final String PUBLIC = "public"; //NON-NLS
    private static final String SHOWCASE = "showcase"; //NON-NLS
    private static final String SPONSOR = "sponsor"; //NON-NLS
    private static final String FRONT = "front"; //NON-NLS
    private static final String ASSETS = "assets"; //NON-NLS
    private static final String HELP = "help"; //NON-NLS
    private static final String PRODUCTOS = "productos"; //NON-NLS
    private static final String MARCAS = "marcas"; //NON-NLS
    private static final String MICROSITES = "microsites"; //NON-NLS
    private static final String CATALOG = "catalog"; //NON-NLS
    private static final String DEFAULT = "default"; //NON-NLS

    /**
     * Index into url.getPath().split("/"): "/catalog/home" splits to ["", "catalog", "home"], so
     * index 1 holds the first real segment, "catalog".
     */
    private static final int MAIN_PATH_POSITION = 1;

    @Retention(RetentionPolicy.SOURCE)
    private @interface MainPaths {
    }

    /**
     * This method should be used by our main Activity instances. The main purpose of this method is
     * to create any intent from the Activity that'll handle the DeepLink resolution. After we create
     * the intent, we start the Activity from our main one.
     *
     * @param baseContext current activity context. I'll be used to obtain Preferences and the link.
     */
    public static void dispatchIntent(BaseActivity baseContext) {
        // When click-to-app is not allowed, the stored link stays in preferences untouched and
        // nothing starts.
        if (isActivityAllowed(baseContext)) {
            // Both values are read before they are cleared below, so a link is consumed at most
            // once: a second call sees an empty link and does nothing.
            String link = NorsaniaPreferences.getAppLinkUrl(baseContext);
            String url_host = NorsaniaPreferences.getAppLinkUrlHost(baseContext);

            // Remove the preferences value
            NorsaniaPreferences.setAppLinkUrl(baseContext, "");
            NorsaniaPreferences.setAppLinkUrlHost(baseContext, "");

            // An empty link means nothing is stored, and no intent is built or tracked.
            if (!link.isEmpty()) {

                Intent intent = createLoggedIntent(link, url_host, baseContext);
                // The flags must be added before startActivity so that they take effect on this
                // launch.
                clearStackWhenShowcaseActivity(baseContext, intent);
                GATrack.getInstance().trackAppLink(link);
                baseContext.startActivity(intent);
            }
        }
    }

    /*
        When the target is the main screen, start it in a cleared task and close the current activity.
     */
    private static void clearStackWhenShowcaseActivity(BaseActivity baseContext, Intent intent) {
        ComponentName component = intent.getComponent();
        // The target is matched by a substring of the component's class name, so any class whose
        // name contains MainActivity triggers the cleared task and finishes the current activity.
        if (component.getClassName().contains("MainActivity")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            baseContext.finish();
        }
    }

    private static boolean isActivityAllowed(Context context) {
        return DeepLinkHandler.isClickToAppAllowed(context);
    }

    /*
        These three next methods, their main function is to create the intents for the DeepLink resolution.
     */
    public static Intent createLoggedIntent(String link, Context context) {
        // Convenience overload for callers with no referrer host; null is passed on to the
        // tracking call.
        return createLoggedIntent(link, null, context);
    }

    public static Intent createLoggedIntent(String link, String url_host, Context context) {

        try {
            // A link with no protocol, such as "catalog/home", throws MalformedURLException and
            // ends up at the main screen intent.
            URL url = new URL(link);

            String url_path = url.toString();

            // Track the deeplink routing with its referrer host
            NorsaniaTrack.Instance.onDeeplinkRouting(url_path, url_host);

            return checkFirstPath(url, context);

        } catch (MalformedURLException e) {
            return getDefaultIntent(context);
        }
    }

    public static Intent createIntentFromHalfUrl(String halfUrl, Context context) {
        try {
            URL urlFilled = new URL("https://" + context.getString(R.string.APPLINK_HOST_BR) + halfUrl);
            return checkFirstPath(urlFilled, context);
        } catch (MalformedURLException e) {
            return getDefaultIntent(context);
        }
    }

    private static Intent checkFirstPath(URL url, Context context) {
        // getPath excludes the query and the fragment, so routing uses only path segments;
        // fragments like "#category/12" survive only in stringUrl, which the mappers receive as
        // well.
        String path = url.getPath();
        String[] filesPath = path.split("/");

        String stringUrl = url.toString();
        L.LOGD(TAG, stringUrl);

        // Attribution is set for every URL routed here, before any mapper runs.
        trackProvider(stringUrl);

        Intent intent;
        // External landing pages are checked first, so their paths never reach the section switch.
        if (URLUtils.isExternalLandingPage(context, url)) {
            intent = ExternalLandingPageMapper.check(filesPath, stringUrl, context);
        } else {
            // /<pla_lang>/<main_path> part
            String main_path = DEFAULT;
            // An empty path splits to [""] and "/" to an empty array, so both keep DEFAULT.
            // Lower-casing lets "/Catalog" match "catalog".
            if (filesPath.length > MAIN_PATH_POSITION)
                main_path = filesPath[MAIN_PATH_POSITION].toLowerCase();

            switch (main_path) {
                case EXTERNAL_REQUEST:
                    intent = ExternalRequestMapper.check(filesPath, stringUrl, context);
                    break;

                case MYACCOUNT:
                    intent = MyAccountMapper.check(filesPath, stringUrl, context);
                    break;

                case PRIVATE:
                    intent = PrivateMapper.check(filesPath, stringUrl, context);
                    break;

                case PUBLIC:
                    intent = PublicMapper.check(filesPath, stringUrl, context);
                    break;

                case SHOWCASE:
                    intent = ShowcaseMapper.check(filesPath, context);
                    break;

                case SPONSOR:
                    intent = MGMActivity.createIntent(context);
                    break;

                case FRONT:
                    intent = FrontMapper.check(filesPath, stringUrl, context);
                    break;

                case ASSETS:
                    intent = AssetsMapper.check(filesPath, stringUrl, context);
                    break;
                case HELP:
                    intent = getHelpIntent(context);
                    break;

                case PRODUCTOS:
                    intent = ProductosMapper.check(filesPath, context);
                    break;
                case MARCAS:
                    intent = MarcasMapper.check(filesPath, context);
                    break;
                case SHARE:
                    intent = ShareMapper.check(filesPath, stringUrl, context);
                    break;

                case CATALOG:
                    intent = CatalogMapper.check(filesPath, stringUrl, context);
                    break;

                case MICROSITES:
                    intent = MicrositesMapper.check(filesPath, stringUrl, context);
                    break;

                default:
                    // Reached for unknown segments and for a missing one: hosts that are not app
                    // subdomains open in the in-app WebView, while app subdomains open the main
                    // screen.
                    if (!URLUtils.isNorsaniaSubdomainURL(context, url)) {
                        // This may be a totally different URL, open it in an external WebView
                        intent = WebViewActivity.createIntent(context, stringUrl);
                    } else {
                        // Please, open the app
                        intent = MainActivity.FACTORY.createIntent(context);
                    }
                    break;
            }
        }

        return intent;
    }

    private static void trackProvider(String stringUrl) {
        // The provider is parsed from the full URL string, query included, and stored on the
        // shared AttributionManager.
        String provider = URLUtils.getProviderFromUrl(stringUrl);
        AttributionManager.sharedInstance().setProvider(provider);
    }
}
