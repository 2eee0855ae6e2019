/*
 * Connects an AddressViewHolder to the views of its row and later removes those links. The
 * constructor looks up three views by id and assigns them to the holder's fields, then puts a
 * DebouncingOnClickListener on the row root that calls the holder's onClick. unbind() reverses
 * both steps and clears the stored target, so a second unbind throws.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class AddressListAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.AddressViewHolder target;

  private View view7f0b031b;

  public AddressListAdapter$AddressViewHolder_ViewBinding(AddressListAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mTextViewAddressType = Utils.findRequiredViewAsType(source, R.id.text_view_address_type, "field 'mTextViewAddressType'", TextView.class);
    target.mTextViewAddressName = Utils.findRequiredViewAsType(source, R.id.text_view_address_name, "field 'mTextViewAddressName'", TextView.class);
    target.mImageViewPlaceSelected = Utils.findRequiredViewAsType(source, R.id.return_place_selected, "field 'mImageViewPlaceSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_root_item, "method 'onClick'");
    // The root view is kept so that unbind can detach the listener from the same view.
    view7f0b031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAddressType = null;
    target.mTextViewAddressName = null;
    target.mImageViewPlaceSelected = null;

    view7f0b031b.setOnClickListener(null);
    view7f0b031b = null;
  }
}
