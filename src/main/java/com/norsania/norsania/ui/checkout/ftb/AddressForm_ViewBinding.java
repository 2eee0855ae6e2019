/*
 * Connects an AddressForm to its views. The constructor looks up each cell under the source view,
 * stores it in the form's fields, and forwards item selections of the two type spinners to the
 * form's callbacks. unbind() reverses this once, nulling every field and detaching the spinner
 * listeners.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.ui.widget.cell.SpinnerTextCell;

public class AddressForm_ViewBinding implements Unbinder {
  private AddressForm target;

  private View numberTypeSpinnerView;

  private View streetTypeSpinnerView;

  /**
   * Lookups follow the form's field order. A required view that is missing or of the wrong type
   * throws during construction, leaving the fields before it already assigned.
   */
  public AddressForm_ViewBinding(final AddressForm target, View source) {
    this.target = target;

    View view;
    target.receiverInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_receiver, "field 'receiverInputCell'", InputCell.class);
    // An optional lookup stores null when the id is absent instead of failing.
    target.streetTypeSpinnerCell = Utils.findOptionalViewAsType(source, R.id.ftb_street_type, "field 'streetTypeSpinnerCell'", SpinnerTextCell.class);
    // The spinner is found directly so its listener can be attached. The view is remembered only
    // when it exists, which unbind relies on later.
    view = source.findViewById(R.id.ftb_street_type_spinner);
    target.streetTypeSpinner = Utils.castView(view, R.id.ftb_street_type_spinner, "field 'streetTypeSpinner'", Spinner.class);
    if (view != null) {
      streetTypeSpinnerView = view;
      ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
          // Only the position is passed on; the form maps it to a value through its own adapter.
          target.onStreetTypeItemSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    }
    target.addressInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_address, "field 'addressInputCell'", InputCell.class);
    target.numberTypeSpinnerCell = Utils.findOptionalViewAsType(source, R.id.ftb_number_type, "field 'numberTypeSpinnerCell'", SpinnerTextCell.class);
    view = source.findViewById(R.id.ftb_number_type_spinner);
    target.numberTypeSpinner = Utils.castView(view, R.id.ftb_number_type_spinner, "field 'numberTypeSpinner'", Spinner.class);
    if (view != null) {
      numberTypeSpinnerView = view;
      ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
          target.onNumberTypeItemSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    }
    target.numberInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_num, "field 'numberInputCell'", InputCell.class);
    target.floorInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_floor, "field 'floorInputCell'", InputCell.class);
    // The ladder cell is the only optional one among the plain input cells.
    target.ladderInputCell = Utils.findOptionalViewAsType(source, R.id.ftb_ladder, "field 'ladderInputCell'", InputCell.class);
    target.zipInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_zip, "field 'zipInputCell'", InputCell.class);
    target.cityInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_city, "field 'cityInputCell'", InputCell.class);
    target.phoneInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_phone, "field 'phoneInputCell'", InputCell.class);
    target.stateInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_state, "field 'stateInputCell'", InputCell.class);
  }

  @Override
  public void unbind() {
    AddressForm target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the form drop its references to the views.
    target.receiverInputCell = null;
    target.streetTypeSpinnerCell = null;
    target.streetTypeSpinner = null;
    target.addressInputCell = null;
    target.numberTypeSpinnerCell = null;
    target.numberTypeSpinner = null;
    target.numberInputCell = null;
    target.floorInputCell = null;
    target.ladderInputCell = null;
    target.zipInputCell = null;
    target.cityInputCell = null;
    target.phoneInputCell = null;
    target.stateInputCell = null;

    // Listeners are removed only from spinners that were found, so absent optional spinners need
    // no handling.
    if (streetTypeSpinnerView != null) {
      ((AdapterView<?>) streetTypeSpinnerView).setOnItemSelectedListener(null);
      streetTypeSpinnerView = null;
    }
    if (numberTypeSpinnerView != null) {
      ((AdapterView<?>) numberTypeSpinnerView).setOnItemSelectedListener(null);
      numberTypeSpinnerView = null;
    }
  }
}
