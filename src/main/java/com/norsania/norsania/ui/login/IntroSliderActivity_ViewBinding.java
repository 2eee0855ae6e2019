/*
 * Finds the intro screen's progress view, gallery pager, page-indicator layout and intro button in
 * a root view and stores them in the activity's fields, then routes intro-button clicks to the
 * activity. The lookups require the layout to be inflated already, because each one throws when
 * its id is missing. unbind reverses both steps and may run only once.
 */
package com.norsania.norsania.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class IntroSliderActivity_ViewBinding implements Unbinder {
  private IntroSliderActivity target;

  private View introButtonView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public IntroSliderActivity_ViewBinding(IntroSliderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroSliderActivity_ViewBinding(final IntroSliderActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.mIntroGallery = Utils.findRequiredViewAsType(source, R.id.intro_gallery, "field 'mIntroGallery'", ViewPager.class);
    target.mIntroPageIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.intro_gallery_page_indicator, "field 'mIntroPageIndicatorLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the description used in the error
    // names both.
    view = Utils.findRequiredView(source, R.id.intro_button, "field 'introButton' and method 'onIntroButtonClicked'");
    target.introButton = view;
    introButtonView = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntroButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntroSliderActivity target = this.target;
    // Clearing target before the views makes a second unbind throw here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.mIntroGallery = null;
    target.mIntroPageIndicatorLayout = null;
    target.introButton = null;

    introButtonView.setOnClickListener(null);
    introButtonView = null;
  }
}
