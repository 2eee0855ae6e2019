/*
 * Finds the activity's WebView by id and assigns it to mWebView, and clears it again on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType fails if
 * the view is missing or has another type.
 */
package com.norsania.norsania.ui.fitanalytics;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class FitAnalyticsWebViewActivity_ViewBinding implements Unbinder {
  private FitAnalyticsWebViewActivity target;

  public FitAnalyticsWebViewActivity_ViewBinding(FitAnalyticsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FitAnalyticsWebViewActivity_ViewBinding(FitAnalyticsWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_fit_analytics_activity, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    FitAnalyticsWebViewActivity target = this.target;
    // Nulling target makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
