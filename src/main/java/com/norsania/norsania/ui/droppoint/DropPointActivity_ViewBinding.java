/*
 * Connects DropPointActivity's ten view fields and its five click handlers to views under a root
 * view, and disconnects them in unbind. Every lookup uses the findRequired helpers, so a missing
 * id or a wrong view type fails while binding. Each clickable view is stored in its own field so
 * unbind can detach its listener. Every click goes through a DebouncingOnClickListener before
 * calling the activity method. Handlers declared with a View parameter receive the clicked view.
 */
package com.norsania.norsania.ui.droppoint;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class DropPointActivity_ViewBinding implements Unbinder {
  private DropPointActivity target;

  private View view2131427572;

  private View view2131428139;

  private View view2131428155;

  private View view2131428488;

  private View view2131428513;

  /**
   * The window's decor view serves as the search root, so any id in the activity's content layout
   * can be found.
   */
  public DropPointActivity_ViewBinding(DropPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DropPointActivity_ViewBinding(final DropPointActivity target, View source) {
    this.target = target;

    View view;
    target.mPointsListView = Utils.findRequiredViewAsType(source, R.id.pointsListview, "field 'mPointsListView'", ListView.class);
    target.mFlipperLayers = Utils.findRequiredViewAsType(source, R.id.flipperLayers, "field 'mFlipperLayers'", ViewFlipper.class);
    target.mFlipperMode = Utils.findRequiredViewAsType(source, R.id.flipperMode, "field 'mFlipperMode'", ViewFlipper.class);
    // listButton is both a field and a click target, so it is looked up once and then type-checked
    // with castView.
    view = Utils.findRequiredView(source, R.id.listButton, "field 'mListButton' and method 'setListMode'");
    target.mListButton = Utils.castView(view, R.id.listButton, "field 'mListButton'", TextView.class);
    view2131428139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setListMode();
      }
    });
    // mapButton is handled the same way as listButton: one lookup, a type check, then a listener.
    view = Utils.findRequiredView(source, R.id.mapButton, "field 'mMapButton' and method 'setMapMode'");
    target.mMapButton = Utils.castView(view, R.id.mapButton, "field 'mMapButton'", TextView.class);
    view2131428155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because setMapMode takes it; setListMode takes no
        // argument.
        target.setMapMode(v);
      }
    });
    target.mEditPostalCode = Utils.findRequiredViewAsType(source, R.id.postalcodeEditText, "field 'mEditPostalCode'", EditText.class);
    target.mErrorPostalCode = Utils.findRequiredViewAsType(source, R.id.errorPostalCode, "field 'mErrorPostalCode'", TextView.class);
    target.mArrowList = Utils.findRequiredViewAsType(source, R.id.arrow_list, "field 'mArrowList'", ImageView.class);
    target.mArrowMap = Utils.findRequiredViewAsType(source, R.id.arrow_map, "field 'mArrowMap'", ImageView.class);
    // No cast is needed here, because the field's type is plain View.
    target.mLayoutHeaderTabs = Utils.findRequiredView(source, R.id.layout_header_tabs, "field 'mLayoutHeaderTabs'");
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onButtonCloseClicked'");
    view2131427572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCloseClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'searchButtonClick'");
    view2131428488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectButton, "method 'selectButtonClick'");
    view2131428513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DropPointActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointsListView = null;
    target.mFlipperLayers = null;
    target.mFlipperMode = null;
    target.mListButton = null;
    target.mMapButton = null;
    target.mEditPostalCode = null;
    target.mErrorPostalCode = null;
    target.mArrowList = null;
    target.mArrowMap = null;
    target.mLayoutHeaderTabs = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the anonymous listener classes.
    view2131428139.setOnClickListener(null);
    view2131428139 = null;
    view2131428155.setOnClickListener(null);
    view2131428155 = null;
    view2131427572.setOnClickListener(null);
    view2131427572 = null;
    view2131428488.setOnClickListener(null);
    view2131428488 = null;
    view2131428513.setOnClickListener(null);
    view2131428513 = null;
  }
}
