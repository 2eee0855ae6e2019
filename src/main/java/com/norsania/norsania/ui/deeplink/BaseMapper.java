/*
 * Shared intent builders for the deep link mappers: a fallback to the main screen, no-content and
 * WebView intents, a rewrite that adds redirect=none, a mobile-site rewrite and the extraction of
 * a shopwindow category from a URL fragment. Both no-redirect helpers fall back to the main screen
 * when URLUtils rejects the URL.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norsania.norsania.ui.WebViewActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.utils.URLUtils;
import com.norsania.norsania.utils.Utils;

import java.net.URL;

public class BaseMapper {

    public static Intent getUnknownContentIntent(Context context, String url) {
        return NoContentActivity.createIntent(context, url);
    }

    public static Intent getUnknownContentIntent(Context context, String url, int errorCode) {
        return NoContentActivity.createIntent(context, url, errorCode);
    }

    public static Intent getUnknownContentNoRedirectIntent(Context context, String url, int errorCode) {
        URL checkUrl = URLUtils.getValidUrl(url);

        if (checkUrl != null) {
            // Add the no redirect parameter so the backend doesn't redirect.
            String urlNoRedirect = addNoRedirect(checkUrl);

            return getUnknownContentIntent(context, urlNoRedirect, errorCode);
        }

        return getDefaultIntent(context);
    }

    public static Intent getWebViewNoRedirect(Context context, String url) {
        URL checkUrl = URLUtils.getValidUrl(url);

        if (checkUrl != null) {
            // Add the no redirect parameter so the backend doesn't redirect.
            String urlNoRedirect = addNoRedirect(checkUrl);

            return WebViewActivity.createIntent(context, urlNoRedirect);
        }

        return getDefaultIntent(context);
    }

    public static String addNoRedirect(URL checkUrl) {
        String urlNoRedirect = checkUrl.getProtocol() + "://";
        urlNoRedirect += checkUrl.getHost() + checkUrl.getPath() + "?";

        if (TextUtils.isEmpty(checkUrl.getQuery()))
            urlNoRedirect += "redirect=none";
        else
            urlNoRedirect += checkUrl.getQuery() + "&redirect=none";
        return urlNoRedirect;
    }

    public static Intent getDefaultIntent(Context context) {
        return MainActivity.FACTORY.createIntent(context);
    }

    public static Intent getMobileSiteIntent(Context context, String url) {
        // Any URL containing ".pdf" is encoded and embedded as a parameter of an external document
        // viewer URL, so the WebView shows the document.
        if (url.contains(".pdf")) {
            url = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
        } else if (!url.contains("mobile.") && url.contains("about")) {
            url = url.replace("norsania", "mobile.norsania").replace("public", "private");
        }
        return WebViewActivity.createIntent(context, url);
    }

    protected static int getCategoryShopwindow(int category, String stringUrl) {
        // ".../shopwindow/x/5#category/12/y" yields 12. With no "#category/" marker, or a
        // non-integer after it, the passed-in category comes back unchanged.
        String[] stringUrlSplit = stringUrl.split("#category/");

        if (stringUrlSplit.length > 1) {
            String[] stringCategorySplit = stringUrlSplit[1].split("/");
            if (Utils.isInteger(stringCategorySplit[0])) {
                if (category != Integer.parseInt(stringCategorySplit[0]))
                    category = Integer.parseInt(stringCategorySplit[0]);
            }
        }

        return category;
    }

    protected static Intent getHelpIntent(Context context) {
        // Help links open the main screen's cart intent.
        return MainActivity.FACTORY.createCartIntent(context);
    }
}
