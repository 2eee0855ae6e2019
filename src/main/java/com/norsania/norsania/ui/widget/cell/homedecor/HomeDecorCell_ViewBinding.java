/*
 * Wires a HomeDecorCell to its layout. The constructor looks up each required child by id, stores
 * it in the matching cell field, and registers a click listener on the source view that calls
 * onButtonDetailsClicked. unbind reverses this by nulling every field and removing the listener,
 * and it may run only once.
 */
package com.norsania.norsania.ui.widget.cell.homedecor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class HomeDecorCell_ViewBinding implements Unbinder {

  /**
   * Nulled by unbind; a null value marks the bindings as already released.
   */
  private HomeDecorCell target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View viewSource;

  public HomeDecorCell_ViewBinding(HomeDecorCell target) {
    // Uses the cell itself as the lookup root, so the click listener lands on the cell view.
    this(target, target);
  }

  public HomeDecorCell_ViewBinding(final HomeDecorCell target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or names a different view
    // type, so a layout that drops one of these ids fails here during binding.
    target.linearLayoutExtras =
        Utils.findRequiredViewAsType(source, R.id.linearLayoutExtras, "field 'linearLayoutExtras'",
            LinearLayout.class);
    target.linearLayoutHomedecorcell =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_homedecorcell,
            "field 'linearLayoutHomedecorcell'", LinearLayout.class);
    target.layoutButtonDetails =
        Utils.findRequiredViewAsType(source, R.id.layout_button_details, "field 'layoutButtonDetails'",
            RelativeLayout.class);
    target.viewSeparator = Utils.findRequiredView(source, R.id.homedecorcell_separator, "field 'viewSeparator'");
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrecio, "field 'textViewPrice'",
        TextView.class);
    target.textViewDescription =
        Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'",
            TextView.class);
    target.imageCheck =
        Utils.findRequiredViewAsType(source, R.id.imageViewCheck, "field 'imageCheck'", ImageView.class);
    target.imageShipping =
        Utils.findRequiredViewAsType(source, R.id.imageViewShipping, "field 'imageShipping'",
            ImageView.class);
    target.imageUpload =
        Utils.findRequiredViewAsType(source, R.id.imageViewUpload, "field 'imageUpload'", ImageView.class);
    target.imageAssembly =
        Utils.findRequiredViewAsType(source, R.id.imageViewAssembly, "field 'imageAssembly'",
            ImageView.class);
    target.imageRemoval =
        Utils.findRequiredViewAsType(source, R.id.imageViewRemoval, "field 'imageRemoval'", ImageView.class);
    target.imageStartup =
        Utils.findRequiredViewAsType(source, R.id.imageViewStartup, "field 'imageStartup'", ImageView.class);
    target.imageRAEE =
        Utils.findRequiredViewAsType(source, R.id.imageViewRAEE, "field 'imageRAEE'", ImageView.class);
    viewSource = source;
    // ButterKnife's debouncing listener ignores taps arriving in quick succession, so a double tap
    // does not open the dialog twice.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDetailsClicked();
      }
    });
  }

  @Override public void unbind() {
    HomeDecorCell target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.linearLayoutExtras = null;
    target.linearLayoutHomedecorcell = null;
    target.layoutButtonDetails = null;
    target.viewSeparator = null;
    target.textViewPrice = null;
    target.textViewDescription = null;
    target.imageCheck = null;
    target.imageShipping = null;
    target.imageUpload = null;
    target.imageAssembly = null;
    target.imageRemoval = null;
    target.imageStartup = null;
    target.imageRAEE = null;

    // Removing the listener also drops the anonymous listener's reference to the target.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
