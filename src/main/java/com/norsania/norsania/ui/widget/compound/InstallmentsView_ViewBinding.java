/*
 * Generated ButterKnife binding for InstallmentsView that resolves its spinner and four text views
 * by id into the view's fields and clears them on unbind. Each lookup fails with an error naming
 * the field when the id is missing or the view is not the expected type. unbind nulls the stored
 * target first, so calling it twice throws IllegalStateException. @CallSuper requires overriding
 * subclasses to call it.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class InstallmentsView_ViewBinding implements Unbinder {
  private InstallmentsView target;

  @UiThread
  public InstallmentsView_ViewBinding(InstallmentsView target) {
    // The view searches its own tree for the bound ids.
    this(target, target);
  }

  @UiThread
  public InstallmentsView_ViewBinding(InstallmentsView target, View source) {
    this.target = target;

    target.installmentsSpinner = Utils.findRequiredViewAsType(source, R.id.checkout_installments, "field 'installmentsSpinner'", Spinner.class);
    target.installmentsCardTextView = Utils.findRequiredViewAsType(source, R.id.checkout_installments_text_enter_card, "field 'installmentsCardTextView'", TextView.class);
    target.installmentsNoteTextView = Utils.findRequiredViewAsType(source, R.id.checkout_installments_note_text, "field 'installmentsNoteTextView'", TextView.class);
    target.installmentsAdvertTextView = Utils.findRequiredViewAsType(source, R.id.checkout_installments_text_advert, "field 'installmentsAdvertTextView'", TextView.class);
    target.totalWithImpostTextView = Utils.findRequiredViewAsType(source, R.id.totalWithImpost, "field 'totalWithImpostTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallmentsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.installmentsSpinner = null;
    target.installmentsCardTextView = null;
    target.installmentsNoteTextView = null;
    target.installmentsAdvertTextView = null;
    target.totalWithImpostTextView = null;
  }
}
