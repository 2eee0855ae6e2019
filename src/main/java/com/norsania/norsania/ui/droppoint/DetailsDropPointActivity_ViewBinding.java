/*
 * Connects DetailsDropPointActivity's three view fields and its two click handlers to views found
 * under a root view, and disconnects them again in unbind. The constructor looks up every id with
 * the findRequired helpers, so a missing view or a wrong type fails during binding rather than
 * later. Each click goes through a DebouncingOnClickListener before reaching the activity method.
 * The clickable views are kept in fields so unbind can detach their listeners.
 */
package com.norsania.norsania.ui.droppoint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class DetailsDropPointActivity_ViewBinding implements Unbinder {
  private DetailsDropPointActivity target;

  private View view2131427492;

  private View view2131427577;

  public DetailsDropPointActivity_ViewBinding(DetailsDropPointActivity target) {
    // Using the window's decor view as the root lets any id in the activity's content layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsDropPointActivity_ViewBinding(final DetailsDropPointActivity target, View source) {
    this.target = target;

    View view;
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.containerCalendar = Utils.findRequiredViewAsType(source, R.id.containerCalendar, "field 'containerCalendar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'onBackLayoutClick'");
    view2131427492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSelect, "method 'onSelectClick'");
    view2131427577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClick();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsDropPointActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressName = null;
    target.address = null;
    target.containerCalendar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131427492.setOnClickListener(null);
    view2131427492 = null;
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
  }
}
