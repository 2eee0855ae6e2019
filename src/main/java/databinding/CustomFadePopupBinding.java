/*
 * Builds the custom_fade_popup layout in inflate and hands its root to bind. bind finds the icon
 * and the message among the root's children and returns them with the LinearLayout root.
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
 * Binds R.layout.custom_fade_popup: an icon beside a message.
 */
public final class CustomFadePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final TextView popupMessage;

  private CustomFadePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView popupIcon, @NonNull TextView popupMessage) {
    this.rootView = rootView;
    this.popupIcon = popupIcon;
    this.popupMessage = popupMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFadePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_fade_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFadePopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break leaves it naming the first view not found:
    // with the icon present and the message absent, the error names popup_message.
    missingId: {
      id = R.id.popup_icon;
      ImageView popupIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupIcon == null) {
        break missingId;
      }

      id = R.id.popup_message;
      TextView popupMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      return new CustomFadePopupBinding((LinearLayout) rootView, popupIcon, popupMessage);
    }
    // Reached only by a break, since the block's last statement returns; getResourceName turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
