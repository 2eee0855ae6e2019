/*
 * Connects a HomeDecorCheckoutCell to its layout. It looks up the services container and label,
 * then attaches debouncing click listeners to the checkout and help buttons that call the cell's
 * matching handlers. unbind clears both fields and both listeners, and throws if called twice.
 */
package com.norsania.norsania.ui.widget.cell.homedecor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class HomeDecorCheckoutCell_ViewBinding implements Unbinder {

  private HomeDecorCheckoutCell target;

  /**
   * Holds the checkout button so unbind can detach its listener; viewSource1 does the same for the
   * help button.
   */
  private View viewSource;
  private View viewSource1;

  public HomeDecorCheckoutCell_ViewBinding(HomeDecorCheckoutCell target) {
    this(target, target);
  }

  public HomeDecorCheckoutCell_ViewBinding(final HomeDecorCheckoutCell target, View source) {
    this.target = target;

    target.cellsContainer =
        Utils.findRequiredViewAsType(source, R.id.cells_container, "field 'cellsContainer'",
            LinearLayout.class);
    target.textServices =
        Utils.findRequiredViewAsType(source, R.id.textview_service, "field 'textServices'",
            TextView.class);
    // Required lookup: the constructor throws if the layout lacks this id.
    viewSource =
        Utils.findRequiredView(source, R.id.homedecor_checkout_button, "method 'onCheckoutButtonClicked'");
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutButtonClicked();
      }
    });
    viewSource1 =
        Utils.findRequiredView(source, R.id.homedecor_checkout_help, "method 'onHelpButtonClicked'");
    viewSource1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpButtonClicked();
      }
    });
  }

  @Override public void unbind() {
    HomeDecorCheckoutCell target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cellsContainer = null;
    target.textServices = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding the
    // target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
