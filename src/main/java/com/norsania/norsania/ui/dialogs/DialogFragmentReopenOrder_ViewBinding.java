/*
 * Binds DialogFragmentReopenOrder to its inflated view through ButterKnife. The constructor looks
 * up the reopen button, the order list and the new-order button. It stores the first two in the
 * fragment's fields and routes clicks on all three to the fragment's handler methods. It keeps its
 * own references to the three views so that unbind() can clear the fields and listeners, and
 * unbind() may run only once per binding.
 */
package com.norsania.norsania.ui.dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class DialogFragmentReopenOrder_ViewBinding implements Unbinder {

  private DialogFragmentReopenOrder target;

  private View reopenOrderButtonView;
  private View ordersListView;
  private View newOrderButtonView;

  @UiThread
  public DialogFragmentReopenOrder_ViewBinding(final DialogFragmentReopenOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method when an id is absent
    // from the layout, so all three ids must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.dialog_reopen_order_reopen_order, "field 'reopenOrderButton' and method 'onReopenOrderButtonClicked'");
    target.reopenOrderButton = Utils.castView(view, R.id.dialog_reopen_order_reopen_order, "field 'reopenOrderButton'", Button.class);
    reopenOrderButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap calls onReopenOrderButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReopenOrderButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_reopen_order_list, "field 'ordersListView' and method 'onOrderItemClicked'");
    target.ordersListView = Utils.castView(view, R.id.dialog_reopen_order_list, "field 'ordersListView'", ListView.class);
    // Only parent, view and position are passed on to the item click handler; the row id is
    // dropped.
    ordersListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onOrderItemClicked(parent, itemView, position);
      }
    });
    // Only a listener is bound for the new-order button, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.dialog_reopen_order_new_order, "method 'onNewOrderClicked'");
    newOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewOrderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentReopenOrder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reopenOrderButton = null;
    target.ordersListView = null;

    reopenOrderButtonView.setOnClickListener(null);
    reopenOrderButtonView = null;
    ((AdapterView<?>) ordersListView).setOnItemClickListener(null);
    ordersListView = null;
    newOrderButtonView.setOnClickListener(null);
    newOrderButtonView = null;
  }
}
