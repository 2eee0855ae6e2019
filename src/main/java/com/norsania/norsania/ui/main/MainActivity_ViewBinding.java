/*
 * Binds MainActivity's toolbar and bottom bar fields to views found under a source view, then
 * clears them on unbind. Both lookups happen in the constructor. unbind may run only once, because
 * a second call finds target null and throws.
 */
package com.norsania.norsania.ui.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.br.R;
import com.norsania.norsania.ui.widget.CustomBottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set when this runs, or the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, com.norsania.norsania.R.id.bottomBar, "field 'bottomBar'", CustomBottomBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.bottomBar = null;
  }
}
