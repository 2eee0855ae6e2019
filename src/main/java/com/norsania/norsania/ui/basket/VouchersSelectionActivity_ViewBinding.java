/*
 * Binds the voucher list field and the OK and Cancel buttons by id, and routes each button's click
 * to the matching activity method. Clicks go through DebouncingOnClickListener, which ignores
 * rapid repeat clicks. The button views are kept in fields so unbind can detach their listeners.
 * unbind also drops the list reference, and it throws if called a second time.
 */
package com.norsania.norsania.ui.basket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class VouchersSelectionActivity_ViewBinding implements Unbinder {
  private VouchersSelectionActivity target;

  private View view7f0b05b1;

  private View view7f0b05b0;

  public VouchersSelectionActivity_ViewBinding(VouchersSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VouchersSelectionActivity_ViewBinding(final VouchersSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.vouchersListView = Utils.findRequiredViewAsType(source, R.id.vouchers_selection_listView, "field 'vouchersListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.voucher_selection_ok_button, "method 'onOkButtonClicked'");
    // Kept so unbind can remove this listener, because otherwise the button would keep calling
    // into the activity after unbind.
    view7f0b05b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_selection_cancel_button, "method 'onCancelButtonClicked'");
    view7f0b05b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VouchersSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vouchersListView = null;

    // Clearing the listeners drops each button's reference to the activity held by its anonymous
    // listener.
    view7f0b05b1.setOnClickListener(null);
    view7f0b05b1 = null;
    view7f0b05b0.setOnClickListener(null);
    view7f0b05b0 = null;
  }
}
