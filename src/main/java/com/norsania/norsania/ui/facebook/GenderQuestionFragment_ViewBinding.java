/*
 * Binds GenderQuestionFragment's views from a source view, connects four click listeners to its
 * handler methods, and reverses all of it in unbind. The constructor finds each required view by
 * id, casts it to the field's type and stores it in the fragment. Clickable views are also kept in
 * fields here so unbind can detach their listeners. unbind works only once, because it clears
 * target first and throws if target is already null.
 */
package com.norsania.norsania.ui.facebook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class GenderQuestionFragment_ViewBinding implements Unbinder {
  private GenderQuestionFragment target;

  private View view2131427887;

  private View view2131428153;

  private View view2131428804;

  private View view2131428523;

  public GenderQuestionFragment_ViewBinding(final GenderQuestionFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the layout, and uses the
    // description string in the message.
    view = Utils.findRequiredView(source, R.id.enterButton, "field 'enterButton' and method 'onEnterButton'");
    target.enterButton = Utils.castView(view, R.id.enterButton, "field 'enterButton'", Button.class);
    view2131427887 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onEnterButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.manButton, "field 'manButton' and method 'onManButtonClick'");
    target.manButton = Utils.castView(view, R.id.manButton, "field 'manButton'", Button.class);
    view2131428153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.womanButton, "field 'womanButton' and method 'onWomanButtonClick'");
    target.womanButton = Utils.castView(view, R.id.womanButton, "field 'womanButton'", Button.class);
    view2131428804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWomanButtonClick();
      }
    });
    // textTitle has no click handler, so it is not kept for listener removal.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setLaterText, "field 'setLaterText' and method 'onSetLaterTextClick'");
    target.setLaterText = Utils.castView(view, R.id.setLaterText, "field 'setLaterText'", TextView.class);
    view2131428523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler receives the clicked view, which the fragment passes to
        // UtilsView.blockViewShortTime.
        target.onSetLaterTextClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GenderQuestionFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterButton = null;
    target.manButton = null;
    target.womanButton = null;
    target.textTitle = null;
    target.setLaterText = null;

    // Removing each listener breaks the link from the views back to the fragment's handlers.
    view2131427887.setOnClickListener(null);
    view2131427887 = null;
    view2131428153.setOnClickListener(null);
    view2131428153 = null;
    view2131428804.setOnClickListener(null);
    view2131428804 = null;
    view2131428523.setOnClickListener(null);
    view2131428523 = null;
  }
}
