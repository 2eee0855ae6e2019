/*
 * Generated ButterKnife binding that assigns the icon image, name text and arrow image of
 * ItemAccountLayout from the source view by id. It fails with an error naming the field if one is
 * missing or mistyped. unbind can run once: it clears the target reference and then nulls the
 * three fields.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class ItemAccountLayout_ViewBinding implements Unbinder {
  private ItemAccountLayout target;

  @UiThread
  public ItemAccountLayout_ViewBinding(ItemAccountLayout target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public ItemAccountLayout_ViewBinding(ItemAccountLayout target, View source) {
    this.target = target;

    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mTextViewName'", TextView.class);
    target.mImageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageview_arrow, "field 'mImageViewArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAccountLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewName = null;
    target.mImageViewArrow = null;
  }
}
