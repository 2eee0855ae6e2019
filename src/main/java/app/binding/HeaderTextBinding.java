/*
 * Wraps a LinearLayout root whose one required child is the header_text TextView. Only bind is
 * offered, so the caller supplies a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  private HeaderTextBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTextBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. A missing header_text throws at once with its
    // resource name, and a root that is not a LinearLayout fails the cast below.
    TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_text);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.header_text)));
    }

    return new HeaderTextBinding((LinearLayout) rootView, headerText);
  }
}
