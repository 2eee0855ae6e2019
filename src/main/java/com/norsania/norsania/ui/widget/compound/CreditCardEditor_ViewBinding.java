/*
 * Connects CreditCardEditor's ten view fields to child views by id. It also wires four of them to
 * the editor's handlers: clicks on the card type, month and year TextViews, and focus changes on
 * the card number field. The views that got listeners are kept in their own fields, so unbind can
 * still detach those listeners after nulling the editor's fields. unbind works once and throws on
 * a second call.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class CreditCardEditor_ViewBinding implements Unbinder {
  private CreditCardEditor target;

  /**
   * Kept apart from the target's fields so the listener can still be removed from this view after
   * those fields are nulled.
   */
  private View cardTypeTextViewView;

  private View cardNumberEditTextView;

  private View monthTextViewView;

  private View yearTextViewView;

  /**
   * The editor inflates its layout into itself, so it serves as both target and search root.
   */
  public CreditCardEditor_ViewBinding(CreditCardEditor target) {
    this(target, target);
  }

  public CreditCardEditor_ViewBinding(CreditCardEditor target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are called separately so the untyped View can be kept for the
    // listener. Either call throws if the id is missing or the type differs, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.editor_card_type_textview, "field 'mCardTypeTextView' and method 'onCardTypeTextViewClicked'");
    target.mCardTypeTextView = Utils.castView(view, R.id.editor_card_type_textview, "field 'mCardTypeTextView'", TextView.class);
    cardTypeTextViewView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated taps that arrive too close together,
    // then calls doClick, which forwards to the editor's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardTypeTextViewClicked();
      }
    });
    target.mCardTypeSpinner = Utils.findRequiredViewAsType(source, R.id.editor_card_type_spinner, "field 'mCardTypeSpinner'", Spinner.class);
    target.mHolderEditText = Utils.findRequiredViewAsType(source, R.id.editor_card_holder_edittext, "field 'mHolderEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editor_card_number_edittext, "field 'mNumberEditText' and method 'onCardNumberFocusChanged'");
    target.mNumberEditText = Utils.castView(view, R.id.editor_card_number_edittext, "field 'mNumberEditText'", EditText.class);
    cardNumberEditTextView = view;
    // Passes the view and the focus flag unchanged to onCardNumberFocusChanged.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCardNumberFocusChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_month_textview, "field 'mMonthTextView' and method 'onMonthTextViewClicked'");
    target.mMonthTextView = Utils.castView(view, R.id.editor_month_textview, "field 'mMonthTextView'", TextView.class);
    monthTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthTextViewClicked();
      }
    });
    target.mMonthSpinner = Utils.findRequiredViewAsType(source, R.id.editor_month_spinner, "field 'mMonthSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.editor_year_textview, "field 'mYearTextView' and method 'onYearTextViewClicked'");
    target.mYearTextView = Utils.castView(view, R.id.editor_year_textview, "field 'mYearTextView'", TextView.class);
    yearTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearTextViewClicked();
      }
    });
    target.mYearSpinner = Utils.findRequiredViewAsType(source, R.id.editor_year_spinner, "field 'mYearSpinner'", Spinner.class);
    target.mCvvEditText = Utils.findRequiredViewAsType(source, R.id.editor_card_cvv_edittext, "field 'mCvvEditText'", EditText.class);
    target.mAmexCodeEditText = Utils.findRequiredViewAsType(source, R.id.editor_amex_code_edittext, "field 'mAmexCodeEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    CreditCardEditor target = this.target;
    // The target is nulled first, so a repeated call throws here rather than failing on the
    // listener fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardTypeTextView = null;
    target.mCardTypeSpinner = null;
    target.mHolderEditText = null;
    target.mNumberEditText = null;
    target.mMonthTextView = null;
    target.mMonthSpinner = null;
    target.mYearTextView = null;
    target.mYearSpinner = null;
    target.mCvvEditText = null;
    target.mAmexCodeEditText = null;

    // Listeners are removed so these views no longer call into the editor after unbinding.
    cardTypeTextViewView.setOnClickListener(null);
    cardTypeTextViewView = null;
    cardNumberEditTextView.setOnFocusChangeListener(null);
    cardNumberEditTextView = null;
    monthTextViewView.setOnClickListener(null);
    monthTextViewView = null;
    yearTextViewView.setOnClickListener(null);
    yearTextViewView = null;
  }
}
