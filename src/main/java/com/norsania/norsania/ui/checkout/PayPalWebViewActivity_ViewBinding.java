/*
 * Binds the single WebView of PayPalWebViewActivity from its layout with ButterKnife and clears it
 * again in unbind, which throws if called a second time.
 */
package com.norsania.norsania.ui.checkout;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.br.R;

public class PayPalWebViewActivity_ViewBinding implements Unbinder {
  private PayPalWebViewActivity target;

  public PayPalWebViewActivity_ViewBinding(PayPalWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPalWebViewActivity_ViewBinding(PayPalWebViewActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view found is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayPalWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
