/*
 * Attaches a FacebookLoginActivity to its views: the constructor looks up each bound view by id
 * and casts it to the field's type. For the four clickable views it installs a debouncing listener
 * that calls the matching activity method and keeps a reference to that view. unbind clears the
 * fields and detaches those listeners, and may run only once.
 */
package com.norsania.norsania.ui.facebook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

public class FacebookLoginActivity_ViewBinding implements Unbinder {
  private FacebookLoginActivity target;

  private View changeCountryButtonView;

  private View facebookButton2View;

  private View createAccountButtonView;

  private View enterCtaTextView;

  public FacebookLoginActivity_ViewBinding(FacebookLoginActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FacebookLoginActivity_ViewBinding(final FacebookLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then throws if the view is not a
    // TextView, quoting the description in the message.
    view = Utils.findRequiredView(source, R.id.changeCountryButton, "field 'changeCountryButton' and method 'onChangeCountryButton'");
    target.changeCountryButton = Utils.castView(view, R.id.changeCountryButton, "field 'changeCountryButton'", TextView.class);
    changeCountryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountryButton();
      }
    });
    // This id comes from the com.norsania.br R class, as in the activity's own @BindView, while
    // the others come from com.norsania.norsania.
    target.backgroundView = Utils.findRequiredViewAsType(source, com.norsania.br.R.id.backgroundView, "field 'backgroundView'", NonRatioImageView.class);
    target.landingText = Utils.findRequiredViewAsType(source, R.id.landingText, "field 'landingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facebookButton2, "field 'facebookButton2' and method 'onLoginButtonClick'");
    target.facebookButton2 = Utils.castView(view, R.id.facebookButton2, "field 'facebookButton2'", Button.class);
    facebookButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccountButton, "field 'createAccountButton' and method 'onCreateAccountButton'");
    target.createAccountButton = Utils.castView(view, R.id.createAccountButton, "field 'createAccountButton'", Button.class);
    createAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateAccountButton();
      }
    });
    // No cast is needed: progressView is a plain View and has no click handler, so no reference to
    // it is kept for unbind.
    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.enterCtaText, "field 'enterCtaText' and method 'onEnterRegularLoginText'");
    target.enterCtaText = Utils.castView(view, R.id.enterCtaText, "field 'enterCtaText'", TextView.class);
    enterCtaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterRegularLoginText();
      }
    });
  }

  @Override
  public void unbind() {
    FacebookLoginActivity target = this.target;
    // Calling unbind twice throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeCountryButton = null;
    target.backgroundView = null;
    target.landingText = null;
    target.facebookButton2 = null;
    target.createAccountButton = null;
    target.progressView = null;
    target.enterCtaText = null;

    // Each anonymous listener captures the activity, so detaching them stops views that outlive
    // the binding from keeping it reachable.
    changeCountryButtonView.setOnClickListener(null);
    changeCountryButtonView = null;
    facebookButton2View.setOnClickListener(null);
    facebookButton2View = null;
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
    enterCtaTextView.setOnClickListener(null);
    enterCtaTextView = null;
  }
}
