/*
 * Wires the activity's page-indicator layout and zoomable pager fields to views looked up by id,
 * and clears them again in unbind. The one-argument constructor searches the window's decor view,
 * and unbind may run only once, because a second call finds target null and throws.
 */
package com.norsania.norsania.ui.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.ExtendedViewPager;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
  private FullScreenImageActivity target;

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, and the error names the quoted field.
    target.mLinearLayoutPageIndicator = Utils.findRequiredViewAsType(source, R.id.full_screen_gallery_page_indicator, "field 'mLinearLayoutPageIndicator'", LinearLayout.class);
    target.mGalleryViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_viewPager_zoom, "field 'mGalleryViewPager'", ExtendedViewPager.class);
  }

  @Override
  public void unbind() {
    FullScreenImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutPageIndicator = null;
    target.mGalleryViewPager = null;
  }
}
