/*
 * Binds BrAddressForm's five Brazilian cells to their views with ButterKnife after the base
 * binding has filled the inherited fields. The constructor looks up each view by id, failing if a
 * view is missing or has the wrong type. unbind clears the fields, then delegates to the base, and
 * refuses a second call.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.view.View;

import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.myaccount.CEP.InputCEPCell;
import com.norsania.norsania.ui.widget.cell.InputCell;

public class BrAddressForm_ViewBinding extends AddressForm_ViewBinding {
  private BrAddressForm target;

  public BrAddressForm_ViewBinding(BrAddressForm target, View source) {
    // The base binding runs first, so the inherited AddressForm fields are set before the
    // Brazilian ones.
    super(target, source);

    this.target = target;

    target.cpfBrInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_cpf_br, "field 'cpfBrInputCell'", InputCell.class);
    target.cepBrInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_cep_br, "field 'cepBrInputCell'", InputCEPCell.class);
    target.complementBrInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_complemento_br, "field 'complementBrInputCell'", InputCell.class);
    target.districtBrInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_district_br, "field 'districtBrInputCell'", InputCell.class);
    target.referencePointInputCell = Utils.findRequiredViewAsType(source, R.id.ftb_street_details_br, "field 'referencePointInputCell'", InputCell.class);
  }

  @Override
  public void unbind() {
    BrAddressForm target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpfBrInputCell = null;
    target.cepBrInputCell = null;
    target.complementBrInputCell = null;
    target.districtBrInputCell = null;
    target.referencePointInputCell = null;

    super.unbind();
  }
}
