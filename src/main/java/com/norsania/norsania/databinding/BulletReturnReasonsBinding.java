/*
 * View binding for one return-reason bullet row: bind finds the label under a LinearLayout root
 * and keeps both, failing with a NullPointerException when the label is absent.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.bullet_return_reasons: one return-reason bullet and its label.
 */
public final class BulletReturnReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private BulletReturnReasonsBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; the view is inflated unattached and added to the parent only when
   * asked, so parent must then be non-null.
   */
  @NonNull
  public static BulletReturnReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bullet_return_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletReturnReasonsBinding bind(@NonNull View rootView) {
    // A single required view, so it is checked directly without the labeled block.
    TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.label));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new BulletReturnReasonsBinding((LinearLayout) rootView, label);
  }
}
