/*
 * ButterKnife binding for ShowcaseFragment: the constructor looks up the pager, highlight text
 * view, tab layout, loading view and banner by id in the given view and assigns them to the
 * fragment's fields. unbind nulls those fields and its own target, so a second call throws
 * IllegalStateException.
 */
package com.norsania.norsania.ui.escaparate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.NorsaniaProgressView;

public class ShowcaseFragment_ViewBinding implements Unbinder {
  private ShowcaseFragment target;

  public ShowcaseFragment_ViewBinding(ShowcaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing or its view has the wrong type,
    // naming the field in the error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.escaparate_viewPager, "field 'mViewPager'", ViewPager.class);
    target.highLightDataTextView = Utils.findRequiredViewAsType(source, R.id.escaparate_highLightData_textView, "field 'highLightDataTextView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_activity_showcase, "field 'mTabLayout'", TabLayout.class);
    target.showcaseLoadingView = Utils.findRequiredViewAsType(source, R.id.showcaseLoadingView, "field 'showcaseLoadingView'", NorsaniaProgressView.class);
    target.gdprBanner = Utils.findRequiredViewAsType(source, R.id.gdprBanner, "field 'gdprBanner'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShowcaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.highLightDataTextView = null;
    target.mTabLayout = null;
    target.showcaseLoadingView = null;
    target.gdprBanner = null;
  }
}
