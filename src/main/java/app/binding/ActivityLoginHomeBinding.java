/*
 * Binds the login home layout to typed fields, including a nested binding for the included
 * third-party login container. inflate builds the tree from R.layout.activity_login_home and hands
 * its root to bind. bind finds the background, the two buttons and the progress bar by id, then
 * finds the include's root, which it binds with ThirdPartiesLoginContainerBinding. Any lookup that
 * finds nothing breaks out to one error path, which throws a NullPointerException naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.br.R;

/**
 * Holds the views of the activity_login_home layout, with the included third-party buttons.
 */
public final class ActivityLoginHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button registerButton;

  /**
   * A binding, not a view: the include's own children are reached through it, and bind builds it
   * from the include's root view.
   */
  @NonNull
  public final ThirdPartiesLoginContainerBinding thirdPartiesLogin;

  private ActivityLoginHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundView, @NonNull Button loginButton, @NonNull ProgressBar progressView, @NonNull Button registerButton, @NonNull ThirdPartiesLoginContainerBinding thirdPartiesLogin) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.loginButton = loginButton;
    this.progressView = progressView;
    this.registerButton = registerButton;
    this.thirdPartiesLogin = thirdPartiesLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for its layout params and with attachToRoot false, so root is the
    // layout's FrameLayout. It is added by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.thirdPartiesLogin;
      // Looked up as a plain View, since the include's root is handed straight to the nested
      // binding rather than kept.
      View thirdPartiesLoginView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartiesLoginView == null) {
        break missingId;
      }
      ThirdPartiesLoginContainerBinding thirdPartiesLogin = ThirdPartiesLoginContainerBinding.bind(thirdPartiesLoginView);

      // Built only after all five lookups have succeeded. The cast needs the layout's root to be a
      // FrameLayout.
      return new ActivityLoginHomeBinding((FrameLayout) rootView, backgroundView, loginButton, progressView, registerButton, thirdPartiesLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
