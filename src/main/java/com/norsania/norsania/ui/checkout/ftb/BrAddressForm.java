/*
 * Builds the Brazilian variant of the checkout address form on top of AddressForm, adding CPF,
 * CEP, complement, district and reference-point cells to the inherited fields. initUI sets length
 * limits, listeners, visibility and focus for these cells. getAddressFields and validateFields
 * extend the base results: the builder gets the Brazilian fields, and the shared error list gets
 * the Brazilian checks appended. updateCEPData fills CEP, district and city from the Intent
 * returned by CEPListActivity.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.ui.myaccount.CEP.CEPListActivity;
import com.norsania.norsania.ui.myaccount.CEP.InputCEPCell;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class BrAddressForm extends AddressForm {

    @BindView(R.id.ftb_cpf_br)
    InputCell cpfBrInputCell;

    @BindView(R.id.ftb_cep_br)
    InputCEPCell cepBrInputCell;

    @BindView(R.id.ftb_complemento_br)
    InputCell complementBrInputCell;

    @BindView(R.id.ftb_district_br)
    InputCell districtBrInputCell;

    @BindView(R.id.ftb_street_details_br)
    InputCell referencePointInputCell;

    public BrAddressForm(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public void initUI(String name, String addressType) {
        // The name is truncated before super.initUI, so the value passed on already fits the
        // 40-character limit given to receiverInputCell below; for example, a 45-character name
        // keeps its first 40 characters.
        if(name != null && name.length() > 40) {
            name = name.substring(0, 40);
        }

        super.initUI(name, addressType);

        receiverInputCell.limitLength(40);
        addressInputCell.limitLength(100);
        numberInputCell.limitLength(5);
        complementBrInputCell.limitLength(10);
        districtBrInputCell.limitLength(72);
        cityInputCell.limitLength(80);
        referencePointInputCell.limitLength(54);

        // initInputCEPCell runs before setTextWatchers, so the CEP EditText ends up with two
        // listeners: onTextCPChanged is registered first and the CEP text watcher second.
        initInputCEPCell();
        setTextWatchers();
        setUIVisibility();
        setupCpfInput();
        setupCepInput();
    }

    @Override
    public MemberDataAddressBuilder getAddressFields() {
        // The address type is always taken from index 1 of the shared address-type list, so that
        // list needs at least two entries. The number and street types are looked up by spinner
        // position, so each spinner's item order must match the order of its list.
        return super.getAddressFields()
                .addressType(MyaccountData.sharedInstance().getAddressTypes().get(1).getId())
                .streetNumberType(MyaccountData.sharedInstance().getNumberTypes().get(numberTypeSpinner.getSelectedItemPosition()).getId())
                .streetType(MyaccountData.sharedInstance().getStreetTypes().get(streetTypeSpinner.getSelectedItemPosition()).getId())
                .houseFraction(complementBrInputCell.getText())
                .cgcCpf(cpfBrInputCell.getText())
                .district(districtBrInputCell.getText())
                .streetDetails(referencePointInputCell.getText())
                .zipCode(cepBrInputCell.getText());
    }

    @Override
    public List<Integer> validateFields(List<Integer> errors) {
        // The Brazilian checks add to the same list the base validation returned, so the caller
        // receives the errors from both.
        List<Integer> result = super.validateFields(errors);

        String streetTypeText = streetTypeSpinnerCell.getText();
        String numberTypeText = numberTypeSpinnerCell.getText();
        String cpf = cpfBrInputCell.getText();
        String zip = cepBrInputCell.getText();
        String bairro = districtBrInputCell.getText();

        validateField(streetTypeText, streetTypeSpinnerCell, R.string.ftb_step2_validation_street_type_empty, result);
        validateField(numberTypeText, numberTypeSpinnerCell, R.string.ftb_step2_validation_number_type_empty, result);
        validateField(bairro, districtBrInputCell, R.string.ftb_step2_validation_bairro_empty, result);
        validateCpf(result, cpf);
        validateCep(result, zip);

        return result;
    }

    public void updateCEPData(Intent data) {
        // Each of the three extras is read under the key CEPListActivity exposes, and each is
        // written straight into its cell, replacing whatever the user typed.
        String cep = data.getStringExtra(CEPListActivity.getPARAM_CHECK_CEP());
        String cidade = data.getStringExtra(CEPListActivity.getPARAM_CHECK_CITY());
        String bairro = data.getStringExtra(CEPListActivity.getPARAM_CHECK_DISTRICT());

        cepBrInputCell.setText(cep);
        districtBrInputCell.setText(bairro);
        cityInputCell.setText(cidade);
    }

    private void validateCep(List<Integer> errors, String zip) {
        // Only digits are counted, so separators are ignored. "01310-100" has 8 digits and passes;
        // "0131" has 4 and is flagged incorrect; "-" has 0 and is reported as empty. More than 8
        // digits also passes.
        int size = 0;
        for (int i = 0; i < zip.length(); i++) {
            if (Character.isDigit(zip.charAt(i))) size++;
        }

        if (size == 0) {
            errors.add(R.string.ftb_step2_validation_zip_empty);
            cepBrInputCell.setError();
        } else if (size < 8) {
            errors.add(R.string.ftb_step2_validation_zip_incorrect);
            cepBrInputCell.setError();
        } else {
            cepBrInputCell.restore();
        }
    }

    private void validateCpf(List<Integer> errors, String cpf) {
        // An empty CPF gets its own message; any non-empty value is judged by Utils.isValidCPF.
        if (TextUtils.isEmpty(cpf)) {
            errors.add(R.string.ftb_step2_validation_cpf_empty);
            cpfBrInputCell.setError();
        } else if (!Utils.isValidCPF(cpf)) {
            errors.add(R.string.ftb_step2_validation_cpf_incorrect);
            cpfBrInputCell.setError();
        } else {
            cpfBrInputCell.restore();
        }
    }

    private void setupCepInput() {
        cepBrInputCell.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // The complement field is made focusable in touch mode before requestFocus, so the
                // focus request can take effect. Returning true consumes the Next action, which
                // keeps the keyboard's default focus move from also running.
                complementBrInputCell.getEditText().setFocusableInTouchMode(true);
                complementBrInputCell.getEditText().requestFocus();
                return true;
            }
            return false;
        });
    }

    private void setupCpfInput() {
        // The CPF field takes focus when the form is set up, and pressing Next in it opens the
        // inherited address-type selector instead of moving to another field.
        cpfBrInputCell.getEditText().requestFocus();
        // Input type is the number class, so the keyboard is numeric since a CPF is digits.
        cpfBrInputCell.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        cpfBrInputCell.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                showAddressTypeSelector();
                return true;
            }
            return false;
        });
    }

    private void setTextWatchers() {
        // The CPF and district cells use the inherited generic watcher, while the CEP cell uses
        // the CEP-specific one.
        cpfBrInputCell.getEditText().addTextChangedListener(textWatcher(cpfBrInputCell));
        cepBrInputCell.getEditText().addTextChangedListener(textCEPWatcher(cepBrInputCell));
        districtBrInputCell.getEditText().addTextChangedListener(textWatcher(districtBrInputCell));
    }

    private void initInputCEPCell() {
        cepBrInputCell.setTitle(R.string.account_edit_address_cep_br);
        cepBrInputCell.getEditText().addTextChangedListener(this.onTextCPChanged);
    }

    private void setUIVisibility() {
        // All five Brazilian cells are forced visible, whatever visibility the layout declares.
        cpfBrInputCell.setVisibility(View.VISIBLE);
        cepBrInputCell.setVisibility(View.VISIBLE);
        complementBrInputCell.setVisibility(View.VISIBLE);
        districtBrInputCell.setVisibility(View.VISIBLE);
        referencePointInputCell.setVisibility(View.VISIBLE);
    }
}
