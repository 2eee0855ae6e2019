/*
 * Drives an address entry form whose cell views ButterKnife injects when the constructor binds it
 * to a view. initUI wires the spinners, text watchers, keyboards and the read-only state cell, and
 * pre-fills receiver and phone. As the user edits, the zip watcher derives the state, and the type
 * spinners write the chosen street or number type into their cells. validateFields marks empty or
 * malformed cells and collects error message ids, and getAddressFields copies the entered values
 * into a MemberDataAddressBuilder. Construction must come first, then initUI, then filling,
 * validating or reading.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Optional;

import com.norsania.norsania.R;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.ui.myaccount.CEP.InputCEPCell;
import com.norsania.norsania.ui.myaccount.PersonalInfoAdapter;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.ui.widget.cell.InputValidatable;
import com.norsania.norsania.ui.widget.cell.SpinnerTextCell;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.UtilsActivity;

import java.util.List;

/**
 * The view passed in must hold the receiver, address, number, floor, zip, city, phone and state
 * cells. The two type cells, the two spinners and the ladder cell may be missing and are then left
 * null.
 */
public abstract class AddressForm {
    @BindView(R.id.ftb_receiver)
    InputCell receiverInputCell;
    @BindView(R.id.ftb_street_type)
    SpinnerTextCell streetTypeSpinnerCell;
    @BindView(R.id.ftb_street_type_spinner)
    Spinner streetTypeSpinner;
    @BindView(R.id.ftb_address)
    InputCell addressInputCell;
    @BindView(R.id.ftb_number_type)
    SpinnerTextCell numberTypeSpinnerCell;
    @BindView(R.id.ftb_number_type_spinner)
    Spinner numberTypeSpinner;
    @BindView(R.id.ftb_num)
    InputCell numberInputCell;
    @BindView(R.id.ftb_floor)
    InputCell floorInputCell;
    @BindView(R.id.ftb_ladder)
    InputCell ladderInputCell;
    @BindView(R.id.ftb_zip)
    InputCell zipInputCell;
    @BindView(R.id.ftb_city)
    InputCell cityInputCell;
    @BindView(R.id.ftb_phone)
    InputCell phoneInputCell;
    protected Context context;
    @BindView(R.id.ftb_state)
    InputCell stateInputCell;
    /**
     * Both adapters stay null until their selector is first shown and are replaced on every later
     * show. The item-selected callbacks read them, so they rely on a selector having been opened
     * first.
     */
    private PersonalInfoAdapter streetTypeAdapter;
    private PersonalInfoAdapter numberTypeAdapter;
    // Fills the province from the zip code once it has at least 5 characters
    protected TextWatcher onTextCPChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Example: typing 2800 gives length 4 and a blank state. The fifth digit makes length
            // 5, and every later edit of five or more characters looks the province up again from
            // the whole text.
            if(charSequence.length() >= 5) {
                stateInputCell.setText(UtilsActivity.provinceForCP(charSequence.toString()));
            } else {
                stateInputCell.setText("");
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public AddressForm(Context context, View view) {
        this.context = context;
        // Binding fills the @BindView fields, so nothing else may use them before this returns. A
        // required view that is absent makes binding fail here.
        ButterKnife.bind(this, view);
    }

    /**
     * The binding calls this with the spinner position, which indexes streetTypeAdapter; the
     * adapter item's value becomes the street type cell's text.
     */
    @Optional
    public void onStreetTypeItemSelected(int position) {
        String streetType = streetTypeAdapter.getItem(position).getValue();
        onTypeItemSelected(streetTypeSpinnerCell, streetType);
    }

    @Optional
    public void onNumberTypeItemSelected(int position) {
        String numberType = numberTypeAdapter.getItem(position).getValue();
        onTypeItemSelected(numberTypeSpinnerCell, numberType);
    }

    /**
     * Watchers are attached before bindData, so pre-filled text runs through them. Each call adds
     * another set of text watchers to the cells.
     */
    public void initUI(String receiverFieldValue, String phoneFieldValue) {
        initInputCells();
        setTextWatchers();
        setInputMethods();
        setupAddressInputCell();
        setupStateInputCell();
        bindData(receiverFieldValue, phoneFieldValue);
    }

    /**
     * Street, number, zip and city are always overwritten, and setting the zip fires the province
     * watcher so the state follows. Name and phone are replaced only when the address has them.
     */
    public void fillAddress(Address address) {
        addressInputCell.setText(address.getStreetName());
        numberInputCell.setText(address.getStreetNumber());
        zipInputCell.setText(address.getZipcode());
        cityInputCell.setText(address.getCity());

        if (!TextUtils.isEmpty(address.getName())) {
            receiverInputCell.setText(address.getName());
        }

        if (!TextUtils.isEmpty(address.getPhone())) {
            phoneInputCell.setText(address.getPhone());
        }
    }

    /**
     * Appends to the caller's list and returns that same list, adding ids in the order receiver,
     * address, number, city, state, phone. For example, with only city blank the list gains one id
     * and only the city cell is marked. The zip is checked only indirectly, through the state
     * derived from it.
     */
    public List<Integer> validateFields(List<Integer> errors) {
        String receiver = receiverInputCell.getText();
        String address = addressInputCell.getText();
        String addressNumber = numberInputCell.getText();
        String city = cityInputCell.getText();
        String phone = phoneInputCell.getText();
        String state = stateInputCell.getText();

        validateField(receiver, receiverInputCell, R.string.ftb_step2_validation_receiver_empty, errors);
        validateField(address, addressInputCell, R.string.ftb_step2_validation_address_empty, errors);
        validateField(addressNumber, numberInputCell, R.string.ftb_step2_validation_number_empty, errors);
        validateField(city, cityInputCell, R.string.ftb_step2_validation_city_empty, errors);
        validateField(state, stateInputCell, R.string.ftb_step2_validation_state_empty, errors);

        validatePhone(phone, phoneInputCell, R.string.ftb_step2_validation_phone_empty,
                R.string.ftb_step1_validation_phone_incorrect, errors);

        return errors;
    }

    /**
     * Copies the current text of six cells, with the receiver used as the name; the zip, floor,
     * ladder and type cells are not copied.
     */
    public MemberDataAddressBuilder getAddressFields() {
        MemberDataAddressBuilder builder = new MemberDataAddressBuilder()
                .name(receiverInputCell.getText())
                .city(cityInputCell.getText())
                .phone(phoneInputCell.getText())
                .state(stateInputCell.getText())
                .streetName(addressInputCell.getText())
                .streetNumber(numberInputCell.getText());

        return builder;
    }

    /**
     * TextUtils.isEmpty treats only null or zero length as empty, so text made of spaces passes. A
     * passing cell has its error look restored.
     */
    protected void validateField(String value, InputValidatable input, int textMessageID,
                                 List<Integer> errors) {
        if (TextUtils.isEmpty(value)) {
            errors.add(textMessageID);
            input.setError();
        } else {
            input.restore();
        }
    }

    protected void initSpinnerCell(SpinnerTextCell spinnerCell,
                                 int title,
                                 View.OnClickListener spinnerClickListener) {
        if (spinnerCell != null) {
            spinnerCell.setSpinnerClickListener(spinnerClickListener);
            spinnerCell.setTitle(title);
        }
    }

    /**
     * A new adapter over the shared street type list is made on each opening, so the list is read
     * afresh every time.
     */
    protected void showAddressTypeSelector() {
        streetTypeAdapter = new PersonalInfoAdapter(context, MyaccountData.sharedInstance().getStreetTypes());
        showTypeSelector(streetTypeSpinner, addressInputCell, streetTypeAdapter);
    }

    protected void showNumberTypeSelector() {
        numberTypeAdapter = new PersonalInfoAdapter(context, MyaccountData.sharedInstance().getNumberTypes());
        showTypeSelector(numberTypeSpinner, numberInputCell, numberTypeAdapter);
    }

    /**
     * Clears a cell's error look as soon as its text changes, without waiting for the next
     * validation.
     */
    protected TextWatcher textWatcher(final InputCell input) {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                input.restore();
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    protected TextWatcher textCEPWatcher(final InputCEPCell input) {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                input.restore();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private void initInputCells() {
        initSpinnerCell(streetTypeSpinnerCell, R.string.ftb_street_type, view -> showAddressTypeSelector());
        initSpinnerCell(numberTypeSpinnerCell, R.string.ftb_number_type, view -> showNumberTypeSelector());
    }

    private void setupStateInputCell() {
        // The state cell cannot be typed in; it changes only through the zip watcher or through
        // code that sets its text.
        stateInputCell.setActivated(false);
        stateInputCell.setEditTextEnabled(false);
    }

    private void setTextWatchers() {
        receiverInputCell.getEditText().addTextChangedListener(textWatcher(receiverInputCell));
        addressInputCell.getEditText().addTextChangedListener(textWatcher(addressInputCell));
        numberInputCell.getEditText().addTextChangedListener(textWatcher(numberInputCell));
        cityInputCell.getEditText().addTextChangedListener(textWatcher(cityInputCell));
        phoneInputCell.getEditText().addTextChangedListener(textWatcher(phoneInputCell));
        phoneInputCell.getEditText().addTextChangedListener(textWatcher(phoneInputCell));
        stateInputCell.getEditText().addTextChangedListener(textWatcher(stateInputCell));
        zipInputCell.getEditText().addTextChangedListener(onTextCPChanged);
    }

    private void validatePhone(String value,
                               InputCell input,
                               int emptyTextMessageId,
                               int incorrectTextMessageId,
                               List<Integer> errors) {
        // Emptiness is checked first, so a blank phone reports only the empty message and never
        // reaches the format check.
        if (TextUtils.isEmpty(value)) {
            errors.add(emptyTextMessageId);
            input.setError();
        } else if (!Utils.validPhone(value)) {
            errors.add(incorrectTextMessageId);
            input.setError();
        } else {
            input.restore();
        }
    }

    /**
     * Next on the street field opens the number type selector. Returning true consumes that key so
     * focus does not move on by default, and any other action returns false and keeps the normal
     * handling.
     */
    private void setupAddressInputCell() {
        addressInputCell.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                showNumberTypeSelector();
                return true;
            }

            return false;
        });
    }

    private void setInputMethods() {
        zipInputCell.setInputMethod(InputType.TYPE_CLASS_NUMBER);
        phoneInputCell.setInputMethod(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * The receiver is trimmed, so it is ignored when null or only spaces. The phone is not
     * trimmed, so a phone made of spaces is still set.
     */
    private void bindData(String receiverFieldValue, String phoneFieldValue) {
        if (receiverFieldValue != null && !receiverFieldValue.trim().equals("")) {
            receiverInputCell.setText(receiverFieldValue);
        }

        if (phoneFieldValue != null && !phoneFieldValue.equals("")) {
            phoneInputCell.setText(phoneFieldValue);
        }
    }

    private void showTypeSelector(Spinner spinner,
                                  InputCell input,
                                  BaseAdapter adapter) {
        // The spinner is given its adapter and opened only when it is present and visible; focus
        // then moves to the matching input in either case.
        if (spinner != null && spinner.getVisibility() == View.VISIBLE) {
            spinner.setAdapter(adapter);
            spinner.performClick();
        }

        input.getEditText().setFocusableInTouchMode(true);
        input.getEditText().requestFocus();
    }

    private void onTypeItemSelected(SpinnerTextCell spinnerTextCell,
                                    String type) {
        if (spinnerTextCell != null) {
            TextView spinner = spinnerTextCell.getSpinner();
            spinnerTextCell.restore();

            // Only the left padding changes, to 10 dp converted to pixels; top, right and bottom
            // keep their current values.
            spinnerTextCell.getSpinner().setPadding(Utils.getPxFromDps(10, spinnerTextCell.getResources()), spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());
            spinnerTextCell.setText(type);
        }
    }
}
