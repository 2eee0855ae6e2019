/*
 * Holds the two views of the web view layout: the WebView and a loading indicator, inside a
 * FrameLayout root. The inflate() overloads create the layout and call bind(). bind() checks
 * webView and then webviewLoading, and leaves a labelled block at the first one missing so that
 * its resource name can be thrown. A successful bind casts the root to FrameLayout.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_webview.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only keeps the reference. Loading pages and setting clients is done by the code
   * that owns the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * A ProgressBar alongside the WebView in the FrameLayout, so the two can be shown and hidden
   * independently.
   */
  @NonNull
  public final ProgressBar webviewLoading;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar webviewLoading) {
    this.rootView = rootView;
    this.webView = webView;
    this.webviewLoading = webviewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. The explicit addView attaches when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup returned null.
    int id;
    missingId: {
      // webView is checked first. If both views are absent, the message names webView and
      // webviewLoading is never looked up.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webviewLoading;
      ProgressBar webviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoading == null) {
        break missingId;
      }

      // Both views were found here. The cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      return new FragmentWebviewBinding((FrameLayout) rootView, webView, webviewLoading);
    }
    // The message names the full resource, for example "com.norsania.norsania:id/webviewLoading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
