/*
 * Finds the activity's views under a root view, stores them in the activity's fields and attaches
 * click handlers that call the activity's methods, and unbind later undoes all of it. The
 * constructor must run after the layout is in place, because every lookup is required and fails
 * when its view is absent. The five clickable views are also kept in this object's own fields, so
 * unbind can still detach their listeners after it has cleared the activity's references.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.CustomFadePopup;

public class FirstTimeBuyerStep2Activity_ViewBinding implements Unbinder {

  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FirstTimeBuyerStep2Activity target;

  /**
   * These views got click listeners and are held only so unbind can remove them. Three of the five
   * have no matching field in the activity.
   */
  private View view7f0b04b1;
  private View view7f0b04b4;
  private View view7f0b0272;
  private View view7f0b0011;
  private View view7f0b0273;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view
   * or the required lookups fail.
   */
  public FirstTimeBuyerStep2Activity_ViewBinding(FirstTimeBuyerStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each step finds a view by id under source. The string argument only names the field or method
   * in the error raised when that view is missing or has the wrong type.
   */
  public FirstTimeBuyerStep2Activity_ViewBinding(final FirstTimeBuyerStep2Activity target,
      View source) {
    this.target = target;

    View view;
    // Both shipment option rows are stored on the activity and are also clickable. So they use
    // findRequiredView plus castView instead of findRequiredViewAsType, which keeps the plain View
    // for the listener field.
    view = Utils.findRequiredView(source, R.id.shipment_option1_layout, "field 'shipmentOption1' "
        + "and method 'onOptionOneClick'");
    target.shipmentOption1 = Utils.castView(view, R.id.shipment_option1_layout, "field "
        + "'shipmentOption1'", LinearLayout.class);
    view7f0b04b1 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // the row calls onOptionOneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shipment_option2_layout, "field 'shipmentOption2' "
        + "and method 'onOptionTwoClick'");
    target.shipmentOption2 = Utils.castView(view, R.id.shipment_option2_layout, "field "
        + "'shipmentOption2'", LinearLayout.class);
    view7f0b04b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionTwoClick();
      }
    });
    target.shipmentOption1Img = Utils.findRequiredViewAsType(source, R.id.shipment_option1, "field "
        + "'shipmentOption1Img'", ImageView.class);
    target.shipmentOption2Img = Utils.findRequiredViewAsType(source, R.id.shipment_option2, "field "
        + "'shipmentOption2Img'", ImageView.class);
    target.shipmentOption1Fields = Utils.findRequiredViewAsType(source, R.id.shipment_option1_fields,
        "field 'shipmentOption1Fields'", LinearLayout.class);
    target.shipmentOption2Fields = Utils.findRequiredViewAsType(source, R.id.shipment_option2_fields,
        "field 'shipmentOption2Fields'", LinearLayout.class);
    target.shipmentOption1TextView = Utils.findRequiredViewAsType(source, R.id.ftb_step2_option1_description,
                                                                  "field "
        + "'shipmentOption1TextView'", TextView.class);
    target.shipmentOption2TextView = Utils.findRequiredViewAsType(source, R.id.ftb_step2_option2_description,
                                                                  "field "
        + "'shipmentOption2TextView'", TextView.class);
    target.kialaSearchForm = Utils.findRequiredViewAsType(source, R.id.ftb_kiala_search_form,
        "field 'kialaSearchForm'", LinearLayout.class);
    target.kialaSeachEditText = Utils.findRequiredViewAsType(source, R.id.ftb_kiala_search_edittext,
        "field 'kialaSeachEditText'", EditText.class);
    target.kialaSelectedLayout = Utils.findRequiredViewAsType(source, R.id.ftb_kiala_selected_layout,
        "field 'kialaSelectedLayout'", RelativeLayout.class);
    target.kialaSelectedTextView = Utils.findRequiredViewAsType(source, R.id.ftb_kiala_selected_textView,
                                                                "field 'kialaSelectedTextView'",
                                                                TextView.class);
    target.dottedLineDivider = Utils.findRequiredViewAsType(source, R.id.dotted_line, "field "
        + "'dottedLineDivider'", ImageView.class);
    target.popup = Utils.findRequiredViewAsType(source, R.id.basket_popup, "field 'popup'",
                                                CustomFadePopup.class);
    // The edit icon, accept button and search button have no activity field. Only their listeners
    // and the copies kept here for unbind refer to them.
    view = Utils.findRequiredView(source, R.id.ftb_kiala_edit_imageView, 
        "method 'goToKialaWebView'");
    view7f0b0272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToKialaWebView();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'onContinueClick'");
    view7f0b0011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onContinueClick is the only handler here that receives the clicked view.
        target.onContinueClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftb_kiala_search_button, 
        "method 'onKialaSearchClick'");
    view7f0b0273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKialaSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the field before doing anything else, so a second call hits the null check and throws
    // instead of clearing twice.
    FirstTimeBuyerStep2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipmentOption1 = null;
    target.shipmentOption2 = null;
    target.shipmentOption1Img = null;
    target.shipmentOption2Img = null;
    target.shipmentOption1Fields = null;
    target.shipmentOption2Fields = null;
    target.shipmentOption1TextView = null;
    target.shipmentOption2TextView = null;
    target.kialaSearchForm = null;
    target.kialaSeachEditText = null;
    target.kialaSelectedLayout = null;
    target.kialaSelectedTextView = null;
    target.dottedLineDivider = null;
    target.popup = null;

    // Each anonymous listener captures the activity, so it is detached before the view is dropped,
    // or a view that outlives the activity would keep it reachable.
    view7f0b04b1.setOnClickListener(null);
    view7f0b04b1 = null;
    view7f0b04b4.setOnClickListener(null);
    view7f0b04b4 = null;
    view7f0b0272.setOnClickListener(null);
    view7f0b0272 = null;
    view7f0b0011.setOnClickListener(null);
    view7f0b0011 = null;
    view7f0b0273.setOnClickListener(null);
    view7f0b0273 = null;
  }
}
