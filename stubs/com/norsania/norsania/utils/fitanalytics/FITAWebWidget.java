// Stand-in for the Fit Analytics web widget SDK (FITAWebWidget, not served here): only the members the
// app calls. The real widget loads Fit Analytics' script into the given WebView; there is no such
// service on this host, so load() reports a load error to the handler, as the real widget does when
// its script cannot be reached. create/open/recommend answer false: no widget is loaded, so nothing is sent.
package com.norsania.norsania.utils.fitanalytics;

import android.webkit.WebView;

public class FITAWebWidget {

    private final FITAWebWidgetHandler handler;

    public FITAWebWidget(WebView webView, FITAWebWidgetHandler handler) {
        this.handler = handler;
    }

    public void load() {
        handler.onWebWidgetLoadError(this, "Fit Analytics widget not available");
    }

    public boolean create(String productId, WidgetOptions options) {
        return false;
    }

    public boolean open(String productId, WidgetOptions options) {
        return create(productId, options);
    }

    public boolean recommend(String productId, WidgetOptions options) {
        return create(productId, options);
    }
}
