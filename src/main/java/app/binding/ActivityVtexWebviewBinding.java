/*
 * Exposes the single web view of its layout as a field. Either inflate method builds the layout
 * and hands the root to bind. bind looks up the web view and builds the holder only if it is
 * found; otherwise it throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.br.R;

public final class ActivityVtexWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView vtexWebview;

  private ActivityVtexWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView vtexWebview) {
    this.rootView = rootView;
    this.vtexWebview = vtexWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVtexWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVtexWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so bind receives the inflated layout rather than the
    // parent. A true attachToParent combined with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_vtex_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVtexWebviewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.vtexWebview;
      WebView vtexWebview = ViewBindings.findChildViewById(rootView, id);
      if (vtexWebview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is any other type
      // fails with a ClassCastException.
      return new ActivityVtexWebviewBinding((ConstraintLayout) rootView, vtexWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
