/*
 * Backs the item_account layout, a LinearLayout row of an image, a text and an arrow image.
 * inflate builds the tree, and bind finds the three views in that order among the root's children,
 * stopping at the first absent one. The constructor stores them with the root that getRoot
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.item_account.
 */
public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountItemImage;

  @NonNull
  public final TextView accountItemText;

  @NonNull
  public final ImageView accountItemArrow;

  private ItemAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountItemImage, @NonNull TextView accountItemText, @NonNull ImageView accountItemArrow) {
    this.rootView = rootView;
    this.accountItemImage = accountItemImage;
    this.accountItemText = accountItemText;
    this.accountItemArrow = accountItemArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row's own root rather than the parent and still gives it the
    // parent's layout params; the row is attached by hand only when asked.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first missing view: with the
    // image found and the text absent, the error names accountItemText and the arrow is never
    // looked up.
    missingId: {
      id = R.id.accountItemImage;
      ImageView accountItemImage = ViewBindings.findChildViewById(rootView, id);
      if (accountItemImage == null) {
        break missingId;
      }

      id = R.id.accountItemText;
      TextView accountItemText = ViewBindings.findChildViewById(rootView, id);
      if (accountItemText == null) {
        break missingId;
      }

      id = R.id.accountItemArrow;
      ImageView accountItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountItemArrow == null) {
        break missingId;
      }

      return new ItemAccountBinding((LinearLayout) rootView, accountItemImage, accountItemText, accountItemArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
