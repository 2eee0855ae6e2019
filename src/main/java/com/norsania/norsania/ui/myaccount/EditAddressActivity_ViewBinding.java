/*
 * Connects EditAddressActivity's address-form fields to views under a source view and wires the
 * update button to the activity's click handler. The constructor looks up every field and throws
 * if an id is missing or has the wrong type. unbind nulls every field and detaches the listener,
 * and may run only once. The button view is also kept in its own field, because unbind still needs
 * it after the activity's button field has been cleared.
 */
package com.norsania.norsania.ui.myaccount;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.myaccount.CEP.InputCEPCell;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.ui.widget.cell.SpinnerTextCell;
import com.norsania.norsania.utils.view.CustomFadePopup;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind throw instead of clearing
   * twice.
   */
  private EditAddressActivity target;

  /**
   * Same object as target.mUpdateAddButton, held here so its click listener can be removed in
   * unbind.
   */
  private View updateAddButtonView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Defaults the lookup root to the window decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not the expected class. The first failure stops binding, and every later field stays unset.
    // Address type, street type and number type each have a separate cell and spinner view.
    target.mAddressTypeCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_type, "field 'mAddressTypeCell'", SpinnerTextCell.class);
    target.mAddressTypeSpinner = Utils.findRequiredViewAsType(source, R.id.account_edit_address_type_spinner, "field 'mAddressTypeSpinner'", Spinner.class);
    target.mReceiverCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_receiver, "field 'mReceiverCell'", InputCell.class);
    target.mStreetTypeCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_street_type, "field 'mStreetTypeCell'", SpinnerTextCell.class);
    target.mStreetTypeSpinner = Utils.findRequiredViewAsType(source, R.id.account_edit_address_street_type_spinner, "field 'mStreetTypeSpinner'", Spinner.class);
    target.mAddressCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_address, "field 'mAddressCell'", InputCell.class);
    target.mNumTypeCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_num_type, "field 'mNumTypeCell'", SpinnerTextCell.class);
    target.mNumTypeSpinner = Utils.findRequiredViewAsType(source, R.id.account_edit_address_num_type_spinner, "field 'mNumTypeSpinner'", Spinner.class);
    target.mNumCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_num, "field 'mNumCell'", InputCell.class);
    target.mLadderCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_ladder, "field 'mLadderCell'", InputCell.class);
    target.mFloorCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_floor, "field 'mFloorCell'", InputCell.class);
    target.mZipCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_zip, "field 'mZipCell'", InputCell.class);
    target.mCityCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_city, "field 'mCityCell'", InputCell.class);
    target.mPhoneCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_phone, "field 'mPhoneCell'", InputCell.class);
    target.mStateCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_state, "field 'mStateCell'", InputCell.class);
    target.mSurnameItCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_surname_it, "field 'mSurnameItCell'", InputCell.class);
    target.mCpfBrCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_cpf_br, "field 'mCpfBrCell'", InputCell.class);
    target.mCepBrCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_cep_br, "field 'mCepBrCell'", InputCEPCell.class);
    target.mComplementoBrCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_complemento_br, "field 'mComplementoBrCell'", InputCell.class);
    target.mDistrictBrCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_district_br, "field 'mDistrictBrCell'", InputCell.class);
    target.mPontoReferenciaBrCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_street_details_br, "field 'mPontoReferenciaBrCell'", InputCell.class);
    target.mColoniaCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_colonia, "field 'mColoniaCell'", InputCell.class);
    target.mCountryCell = Utils.findRequiredViewAsType(source, R.id.account_edit_address_country, "field 'mCountryCell'", InputCell.class);
    target.mPopup = Utils.findRequiredViewAsType(source, R.id.basket_popup, "field 'mPopup'", CustomFadePopup.class);
    // The button is found once as a plain View and then cast, so a missing view's error mentions
    // both the field and the click method bound to it.
    View view = Utils.findRequiredView(source, R.id.account_edit_address_button, "field 'mUpdateAddButton' and method 'onAccountEditAddressButtonClicked'");
    target.mUpdateAddButton = Utils.castView(view, R.id.account_edit_address_button, "field 'mUpdateAddButton'", Button.class);
    updateAddButtonView = view;
    // The debouncing listener drops clicks that arrive too soon after one has been handled, so
    // quick repeated taps do not call onAccountEditAddressButtonClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountEditAddressButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the activity's fields can still be
    // reset below.
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressTypeCell = null;
    target.mAddressTypeSpinner = null;
    target.mReceiverCell = null;
    target.mStreetTypeCell = null;
    target.mStreetTypeSpinner = null;
    target.mAddressCell = null;
    target.mNumTypeCell = null;
    target.mNumTypeSpinner = null;
    target.mNumCell = null;
    target.mLadderCell = null;
    target.mFloorCell = null;
    target.mZipCell = null;
    target.mCityCell = null;
    target.mPhoneCell = null;
    target.mStateCell = null;
    target.mSurnameItCell = null;
    target.mCpfBrCell = null;
    target.mCepBrCell = null;
    target.mComplementoBrCell = null;
    target.mDistrictBrCell = null;
    target.mPontoReferenciaBrCell = null;
    target.mColoniaCell = null;
    target.mCountryCell = null;
    target.mPopup = null;
    target.mUpdateAddButton = null;

    // Removing the listener drops the anonymous listener's reference to the activity; the stored
    // view is then released too.
    updateAddButtonView.setOnClickListener(null);
    updateAddButtonView = null;
  }
}
