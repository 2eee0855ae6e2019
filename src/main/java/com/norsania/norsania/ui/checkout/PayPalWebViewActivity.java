/*
 * Runs the PayPal step of checkout in a WebView and reports back to the caller through the
 * activity result. The result is RESULT_OK when a page reaches the cart confirmation. Otherwise it
 * is RESULT_CANCELED, which is set at start and set again when the flow returns to the cart
 * summary. The inner client takes over every navigation, so it can spot those finishing URLs.
 * Before loading any other URL, it overwrites the WebView's session cookie entry with the value
 * held by CookieJarImpl. After each page, the WebView's cookies are handed back to CookieJarImpl,
 * so session state flows both ways.
 */
package com.norsania.norsania.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.br.R;
import com.norsania.norsania.di.module.CookieJarImpl;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

public class PayPalWebViewActivity extends BaseActivity {

    private final static String TAG = "PayPalWebView";

    private final static String PAYPAL_URL = "http://www.paypal.com";
    private final static String MYCART_PAGE_CONFIRMATION = "mycart/confirmation";
    private final static String MYCART_PAGE_SUMMARY = "/mycart/summary";

    @BindView(R.id.webview)
    WebView webView;

    public static Intent createIntent(Context context) {
        return new Intent(context, PayPalWebViewActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norsania.norsania.R.layout.webview);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    private void init() {
        PaypalWebViewClient client = new PaypalWebViewClient();
        // Called by hand before the client is installed. PAYPAL_URL is not a finishing URL, so
        // this call adjusts its session cookie and starts loading it; the basket URL loaded at the
        // end replaces that page.
        client.shouldOverrideUrlLoading(webView, PAYPAL_URL);

        CookieJarImpl.syncWithWebView();
        prepareWebView();

        webView.setWebViewClient(client);
        // Default result, so any exit that does not pass through isFinishResponse reports cancel
        // to the caller.
        setResult(RESULT_CANCELED);

        String paypalUrl = BasketData.sharedInstance().getPaypalURL();
        // Without a URL from the shared basket there is nothing to load, so the activity closes at
        // once with the cancel result above.
        if (TextUtils.isEmpty(paypalUrl)) {
            finish();
        } else {
            webView.loadUrl(paypalUrl);
        }
    }

    private void prepareWebView() {
        // Clears stored form entries and the cache, including disk files, so pages from an earlier
        // PayPal visit are not reused.
        webView.clearFormData();
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web history first. Only from the first page does Back leave the
        // activity, with whatever result is current.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    private class PaypalWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates by itself. A finishing URL ends
            // the activity without loading, and any other URL gets its session cookie fixed and is
            // loaded here.
            boolean isFinished = isFinishResponse(url);
            if (! isFinished) {
                setSessionCooke(url);
                view.loadUrl(url);
            }
            return true;
        }

        private void setSessionCooke(String url) {
            CookieManager cookieManager = CookieManager.getInstance();
            String origCookie = cookieManager.getCookie(url);
            // Rewrites only when the WebView already holds a session entry for this URL and the
            // app has a non-empty session value.
            if (cookieContainsSessionId(origCookie)) {
                String sessionCookie = CookieJarImpl.getSessionCookie();
                if (!sessionCookie.isEmpty()) {
                    String newCookie = replaceSessionCookie(origCookie, sessionCookie);
                    cookieManager.setCookie(url, newCookie);
                }
            }
        }

        private boolean cookieContainsSessionId(String cookie) {
            return cookie != null && cookie.contains("PRIVALIASESSID");
        }

        // Swaps the country-suffixed session entry in the WebView cookie for the app's session value
        private String replaceSessionCookie(String origCookie, String sessionCookie) {
            // Example: origCookie "PRIVALIASESSID_es=abc12; lang=es" and sessionCookie
            // "foo=1;PRIVALIASESSID_es=xyz" split into "foo=1" and "PRIVALIASESSID_es=xyz". The
            // second piece matches, and the pattern rewrites "PRIVALIASESSID_es=abc12;", giving
            // "PRIVALIASESSID_es=xyz; lang=es". The first piece containing the name wins. If none
            // contains it, an empty string is returned.
            String cookieRegExp = "PRIVALIASESSID" + "_[a-z]{2}=[a-zA-Z0-9]*;?";
            String[] cookieValues = sessionCookie.split(";");
            for (String cookieValue : cookieValues)
                if (cookieValue.contains("PRIVALIASESSID"))
                    return origCookie.replaceAll(cookieRegExp, cookieValue + ";");

            return "";
        }

        private boolean isFinishResponse(String url) {
            boolean result = false;

            // The two checks are independent. A URL containing both paths sets OK and then
            // CANCELED, and the later result is the one the caller gets.
            if (url.contains(MYCART_PAGE_CONFIRMATION)) {
                Log.v(TAG, "finishing with OK");
                result = true;
                setResult(RESULT_OK);
                finish();
            }
            if (url.contains(MYCART_PAGE_SUMMARY)) {
                Log.v(TAG, "finishing with CANCEL");
                result = true;
                setResult(RESULT_CANCELED);
                finish();
            }
            return result;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hands each page's cookies for its URL to CookieJarImpl, so the app's own requests
            // can reuse what the web flow set. A URL with no cookies is skipped.
            CookieManager manager = CookieManager.getInstance();
            String cookie = manager.getCookie(url);
            if (cookie != null)
                CookieJarImpl.saveCookie(url, cookie);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base WebViewClient cancels the load on an SSL error. The activity then closes
            // with its current result, and the error is tracked.
            super.onReceivedSslError(view, handler, error);
            finish();
            GATrack.getInstance().trackOnErrorPayPalWebView();
        }
    }
}
