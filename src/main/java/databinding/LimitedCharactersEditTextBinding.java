/*
 * Holds the limited_characters_edit_text layout, an edit field and a counter text in a
 * LinearLayout. inflate builds the tree, and bind finds both views by id among the root's
 * children, failing on the first one absent. The binding only holds the views; nothing here links
 * the counter to the text typed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.limited_characters_edit_text.
 */
public final class LimitedCharactersEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentView;

  @NonNull
  public final TextView charactersCounter;

  private LimitedCharactersEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText commentView, @NonNull TextView charactersCounter) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.charactersCounter = charactersCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitedCharactersEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from one and no addView runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitedCharactersEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, not the parent, so bind always
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.limited_characters_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitedCharactersEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit field is looked up first, so if both views are absent the error names
      // commentView.
      id = R.id.commentView;
      EditText commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.charactersCounter;
      TextView charactersCounter = ViewBindings.findChildViewById(rootView, id);
      if (charactersCounter == null) {
        break missingId;
      }

      return new LimitedCharactersEditTextBinding((LinearLayout) rootView, commentView, charactersCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
