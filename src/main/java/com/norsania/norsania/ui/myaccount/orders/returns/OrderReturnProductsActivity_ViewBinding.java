/*
 * Looks up the activity's views inside a source view, stores them in the activity's fields and
 * attaches click handlers that call the activity's methods; unbind later undoes all of it. The
 * single-argument constructor uses the window's decor view as the source. Every lookup is
 * required: a missing id or a view of the wrong class raises an exception whose message names the
 * field. Views that have a click handler are also kept in this object's own fields, so unbind can
 * still remove their listeners after it has cleared the activity's references.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.CustomSpinner;

public class OrderReturnProductsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second call to
     * unbind is detected.
     */
    private OrderReturnProductsActivity target;

    /**
     * The view7f0b... fields are kept only so that unbind can remove the click listener set on
     * each of these views; there are five of them, one for each view that has a handler.
     */
    private View view7f0b0443;

    private View view7f0b0442;

    private View view7f0b053c;

    private View view7f0b0311;

    private View view7f0b0011;

    /**
     * Binds against the whole window, so the activity's content view must already be set, or else
     * the required lookups fail.
     */
    public OrderReturnProductsActivity_ViewBinding(OrderReturnProductsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous click listeners below can call methods on it.
     */
    public OrderReturnProductsActivity_ViewBinding(final OrderReturnProductsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.radio_button_morning, "field 'mRadioButtonMorning' and method 'onClickRadioButton'");
        target.mRadioButtonMorning = Utils.castView(view, R.id.radio_button_morning, "field 'mRadioButtonMorning'", RadioButton.class);
        view7f0b0443 = view;
        // DebouncingOnClickListener filters out clicks that repeat in quick succession before it
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRadioButton(p0);
            }
        });
        // Both radio buttons call the same onClickRadioButton, which receives the clicked view and
        // must tell the two buttons apart by it.
        view = Utils.findRequiredView(source, R.id.radio_button_evening, "field 'mRadioButtonEveningMorning' and method 'onClickRadioButton'");
        target.mRadioButtonEveningMorning = Utils.castView(view, R.id.radio_button_evening, "field 'mRadioButtonEveningMorning'", RadioButton.class);
        view7f0b0442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRadioButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_return_date, "field 'mTextViewReturnDate' and method 'onClickReturnDate'");
        target.mTextViewReturnDate = Utils.castView(view, R.id.text_view_return_date, "field 'mTextViewReturnDate'", TextView.class);
        view7f0b053c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReturnDate(p0);
            }
        });
        // Views without a handler are looked up and cast in a single call and need no field here,
        // because unbind only has to null the activity's reference to them.
        target.mTextViewConditionsPrivacy = Utils.findRequiredViewAsType(source, R.id.text_view_conditions_and_privacy, "field 'mTextViewConditionsPrivacy'", TextView.class);
        target.mTextViewAmountReturn = Utils.findRequiredViewAsType(source, R.id.text_view_amount_return, "field 'mTextViewAmountReturn'", TextView.class);
        target.mTextViewFee = Utils.findRequiredViewAsType(source, R.id.text_view_fee, "field 'mTextViewFee'", TextView.class);
        target.mTextViewReinbursmentTitle = Utils.findRequiredViewAsType(source, R.id.text_view_reinbursment_title, "field 'mTextViewReinbursmentTitle'", TextView.class);
        target.mTextViewReinbursment = Utils.findRequiredViewAsType(source, R.id.text_view_reinbursment, "field 'mTextViewReinbursment'", TextView.class);
        target.mRecyclerViewProductsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_return_products_list, "field 'mRecyclerViewProductsList'", RecyclerView.class);
        target.mRecyclerViewAddressList = Utils.findRequiredViewAsType(source, R.id.recycler_view_address_list, "field 'mRecyclerViewAddressList'", RecyclerView.class);
        // Unlike the other handlers, this one calls onClickLayoutAddAddress without passing the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.layout_add_address, "field 'mLayoutAddAddress' and method 'onClickLayoutAddAddress'");
        target.mLayoutAddAddress = Utils.castView(view, R.id.layout_add_address, "field 'mLayoutAddAddress'", RelativeLayout.class);
        view7f0b0311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLayoutAddAddress();
            }
        });
        target.mSpinnerReturnDate = Utils.findRequiredViewAsType(source, R.id.spinner_return_date, "field 'mSpinnerReturnDate'", CustomSpinner.class);
        target.mCheckBoxConditions = Utils.findRequiredViewAsType(source, R.id.checkbox_conditions_and_privacy, "field 'mCheckBoxConditions'", CheckBox.class);
        // The view with id accept_button is bound to the field mReturnButton and to
        // onClickReturnButton.
        view = Utils.findRequiredView(source, R.id.accept_button, "field 'mReturnButton' and method 'onClickReturnButton'");
        target.mReturnButton = Utils.castView(view, R.id.accept_button, "field 'mReturnButton'", Button.class);
        view7f0b0011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReturnButton(p0);
            }
        });
        target.mLayoutDateReturn = Utils.findRequiredViewAsType(source, R.id.layout_date_return, "field 'mLayoutDateReturn'", LinearLayout.class);
        target.mLayoutPlaceReturn = Utils.findRequiredViewAsType(source, R.id.layout_place_return, "field 'mLayoutPlaceReturn'", LinearLayout.class);
        target.mLayoutDetailReturn = Utils.findRequiredViewAsType(source, R.id.layout_details_return, "field 'mLayoutDetailReturn'", LinearLayout.class);
        target.mLayoutConditionsReturn = Utils.findRequiredViewAsType(source, R.id.layout_conditions_return, "field 'mLayoutConditionsReturn'", LinearLayout.class);
        target.mLayoutAlertMarketPlace = Utils.findRequiredViewAsType(source, R.id.layout_alert_marketplace, "field 'mLayoutAlertMarketPlace'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local variable before the field is cleared, so the activity's
        // fields can still be nulled below.
        OrderReturnProductsActivity target = this.target;
        // A second call to unbind finds target already null and throws here instead of working on
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected even while the activity object itself is
        // still reachable.
        target.mRadioButtonMorning = null;
        target.mRadioButtonEveningMorning = null;
        target.mTextViewReturnDate = null;
        target.mTextViewConditionsPrivacy = null;
        target.mTextViewAmountReturn = null;
        target.mTextViewFee = null;
        target.mTextViewReinbursmentTitle = null;
        target.mTextViewReinbursment = null;
        target.mRecyclerViewProductsList = null;
        target.mRecyclerViewAddressList = null;
        target.mLayoutAddAddress = null;
        target.mSpinnerReturnDate = null;
        target.mCheckBoxConditions = null;
        target.mReturnButton = null;
        target.mLayoutDateReturn = null;
        target.mLayoutPlaceReturn = null;
        target.mLayoutDetailReturn = null;
        target.mLayoutConditionsReturn = null;
        target.mLayoutAlertMarketPlace = null;

        // Removing the listeners drops the anonymous listeners, and with them their references to
        // the activity; the fields are nulled afterwards so a reused view holds nothing from this
        // binding.
        view7f0b0443.setOnClickListener(null);
        view7f0b0443 = null;
        view7f0b0442.setOnClickListener(null);
        view7f0b0442 = null;
        view7f0b053c.setOnClickListener(null);
        view7f0b053c = null;
        view7f0b0311.setOnClickListener(null);
        view7f0b0311 = null;
        view7f0b0011.setOnClickListener(null);
        view7f0b0011 = null;
    }
}
