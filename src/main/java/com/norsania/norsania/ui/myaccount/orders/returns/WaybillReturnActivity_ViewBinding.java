/*
 * Connects WaybillReturnActivity to its layout. The constructor looks up each bound id in a source
 * view, assigns the result to the matching field and attaches a click listener that calls
 * onShowReturnPDFButtonClicked. unbind undoes all of this and can run only once per binding.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class WaybillReturnActivity_ViewBinding implements Unbinder {
  private WaybillReturnActivity target;

  private View buttonShowReturnPdfView;

  public WaybillReturnActivity_ViewBinding(WaybillReturnActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WaybillReturnActivity_ViewBinding(final WaybillReturnActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated type. The quoted field name appears in that error.
    target.mViewStubMessage = Utils.findRequiredViewAsType(source, R.id.viewstub_message, "field 'mViewStubMessage'", ViewStub.class);
    target.mRecyclerProductsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_return_products_list, "field 'mRecyclerProductsList'", RecyclerView.class);
    target.mTextviewDate = Utils.findRequiredViewAsType(source, R.id.textview_date_return, "field 'mTextviewDate'", TextView.class);
    target.mTextviewContact = Utils.findRequiredViewAsType(source, R.id.textview_contact_return, "field 'mTextviewContact'", TextView.class);
    target.mTextviewAddress = Utils.findRequiredViewAsType(source, R.id.textview_address_return, "field 'mTextviewAddress'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.button_show_return_pdf, "method 'onShowReturnPDFButtonClicked'");
    buttonShowReturnPdfView = view;
    // The debouncing listener ignores further clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowReturnPDFButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaybillReturnActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStubMessage = null;
    target.mRecyclerProductsList = null;
    target.mTextviewDate = null;
    target.mTextviewContact = null;
    target.mTextviewAddress = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity alive.
    buttonShowReturnPdfView.setOnClickListener(null);
    buttonShowReturnPdfView = null;
  }
}
