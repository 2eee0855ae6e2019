/*
 * Binds OnboardingActivity's four views and wires click listeners for the change-country and
 * continue buttons to their handlers. Lookups use ids from both the com.norsania.br and
 * com.norsania.norsania R classes, matching the activity's annotations. unbind clears the fields
 * and listeners once; a second call throws.
 */
package com.norsania.norsania.ui.facebook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.br.R;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  private View view2131427638;

  private View view2131427758;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    // backgroundView is found with the imported com.norsania.br R id, while the other views use
    // ids from com.norsania.norsania.R.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.backgroundView, "field 'backgroundView'", NonRatioImageView.class);
    view = Utils.findRequiredView(source, com.norsania.norsania.R.id.changeCountryButton, "field 'changeCountryButton' and method 'onChangeCountryButton'");
    target.changeCountryButton = Utils.castView(view, com.norsania.norsania.R.id.changeCountryButton, "field 'changeCountryButton'", TextView.class);
    view2131427638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountryButton();
      }
    });
    target.landingText = Utils.findRequiredViewAsType(source, com.norsania.norsania.R.id.landingText, "field 'landingText'", TextView.class);
    view = Utils.findRequiredView(source, com.norsania.norsania.R.id.continueButton, "field 'continueButton' and method 'onContinueButton'");
    target.continueButton = Utils.castView(view, com.norsania.norsania.R.id.continueButton, "field 'continueButton'", TextView.class);
    view2131427758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueButton();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.changeCountryButton = null;
    target.landingText = null;
    target.continueButton = null;

    // Only the two clickable views were kept, so only their listeners need removing.
    view2131427638.setOnClickListener(null);
    view2131427638 = null;
    view2131427758.setOnClickListener(null);
    view2131427758 = null;
  }
}
