/*
 * A Butter Knife binder for the filter screen. It binds the pager and tab views and wires the
 * delete and apply buttons to the activity's click methods. unbind clears the views and removes
 * both listeners.
 */
package com.norsania.norsania.ui.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norsania.norsania.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * The button views are kept only so unbind can detach their listeners.
   */
  private View view7f0b00f3;

  private View view7f0b00f5;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    View view;
    target.filterViewPager = Utils.findRequiredViewAsType(source, R.id.filter_viewpager, "field 'filterViewPager'", ViewPager.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.filter_tabs, "field 'tabsLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonDelete, "method 'onDeleteButtonClick'");
    view7f0b00f5 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonApply, "method 'onApplyButtonClick'");
    view7f0b00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, so the listener removal below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterViewPager = null;
    target.tabsLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view7f0b00f5.setOnClickListener(null);
    view7f0b00f5 = null;
    view7f0b00f3.setOnClickListener(null);
    view7f0b00f3 = null;
  }
}
