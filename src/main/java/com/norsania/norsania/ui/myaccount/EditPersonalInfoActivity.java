/*
 * Shows an account form for name, two last names, two telephones, sex and birth date, loaded from
 * and saved through EditPersonalInfoPresenter. onCreate binds the views, configures the cells,
 * then asks the presenter to set up the screen and fetch the member. The presenter answers through
 * fillUserData, which copies MemberData into the widgets and into the shared birthDateCalendar.
 * Pressing the update button validates the required fields, builds a MemberDataBuilder from the
 * widgets and hands it to the presenter. The presenter may route to SMS validation, whose
 * successful result resubmits the form, or report success, which returns the result code to the
 * caller and closes the screen.
 */
package com.norsania.norsania.ui.myaccount;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.model.myaccount.MemberDataBuilder;
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoPresenter;
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.sms.SMSValidationActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.ui.widget.cell.SpinnerTextCell;
import com.norsania.norsania.utils.Utils;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Allows the user to update his personal info: name, last names, telephones, sex and birth date
 */
public class EditPersonalInfoActivity extends NaviBaseActivity implements EditPersonalInfoView {

    private static final int TELEPHONE_LENGTH = 11;
    /**
     * Passed to startActivityForResult in onGoToSMSValidation and matched in onActivityResult, so
     * only the SMS screen's result resubmits the form.
     */
    private static final int REQUEST_CODE_SMS_VALIDATION = 69;

    /**
     * Filled by EditPersonalInfoActivity_MembersInjector through setInjection; onCreate
     * dereferences it, so injection must have run by then.
     */
    @Inject
    EditPersonalInfoPresenter mPresenter;

    @BindView(R.id.account_personal_info_name_inputCell)
    InputCell mNameInputCell;

    @BindView(R.id.account_personal_info_lastname1_inputCell)
    InputCell mLastName1InputCell;

    @BindView(R.id.account_personal_info_lastname2_inputCell)
    InputCell mLastName2InputCell;

    @BindView(R.id.account_personal_info_telephone_inputCell)
    InputCell mTelephoneInputCell;

    @BindView(R.id.account_personal_info_telephone2_inputCell)
    InputCell mTelephone2InputCell;

    @BindView(R.id.account_personal_info_bith_spinnerText)
    SpinnerTextCell mBirthSpinnerTextCell;

    @BindView(R.id.account_personal_info_sex_man)
    RadioButton mSexManRadioButton;

    @BindView(R.id.account_personal_info_sex_woman)
    RadioButton mSexWomanRadioButton;

    @BindView(R.id.account_personal_info_edit_button)
    Button mUpdateButton;

    /**
     * Single holder of the birth date, read by the spinner text, the picker's initial date and the
     * request builder. It stays null until the member data carries a birthday or the user picks a
     * date. Months inside it are zero-based.
     */
    private Calendar birthDateCalendar;

    /**
     * This method generate the intent that launches the Edit personal info activity.
     *
     * @param context The Activity invoking this activity.
     * @return the Intent to make this launch.
     */

    public static Intent createIntent(Context context) {
        return new Intent(context, EditPersonalInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_info);
        // Binding must come before initUI, which touches every bound cell.
        ButterKnife.bind(this);

        initUI();

        // Setup comes first, then the data request; the presenter replies through view callbacks
        // such as hideSecondSurnameField and fillUserData.
        mPresenter.setupScreen();
        mPresenter.getUserData();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void setInjection(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void fillUserData(MemberData memberData) {
        setBasicData(memberData);
        // Setting the radio buttons fires their check listeners, which return any red validation
        // colour to black.
        setSex(memberData);
        setBirthday(memberData);
    }

    @Override
    public void onUserDataUpdateSuccess(MemberData memberData) {
        Intent resultIntent = new Intent();
        // The caller receives the member's result code under the extra key "resultData", together
        // with RESULT_OK.
        resultIntent.putExtra("resultData", memberData.getResultCode());
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onGoToSMSValidation() {
        // Sends the first telephone field's current text, not the mobile field's, to the SMS
        // validation screen.
        String phoneNumber = mTelephoneInputCell.getText();
        Intent intent = SMSValidationActivity.createIntent(this, phoneNumber);
        startActivityForResult(intent, REQUEST_CODE_SMS_VALIDATION);
    }

    @Override
    public void showErrorUniquePhone() {
        showDialogFragmentSimple(R.string.sms_error_qnique_phone_title, R.string.sms_error_qnique_phone_text,
                R.string.accept, null);
    }

    @Override
    public void hideSecondSurnameField() {
        // The hidden second surname is never validated but is still read and sent by
        // prepareMemberDataBuilder.
        mLastName2InputCell.setVisibility(View.GONE);
    }

    @OnClick(R.id.account_personal_info_edit_button)
    protected void onUpdateButtonClicked() {
        // validFields has already marked each invalid cell, so the dialog only summarises the
        // failure.
        if (validFields()) {
            launchRequest();
        } else {
            showDialogFragmentSimple(R.string.error, R.string.validation_error, R.string.accept, null);
        }
    }

    @OnClick(R.id.account_personal_info_bith_spinnerText)
    protected void onBirthdaySpinnerTextClicked() {
        showDatePickerDialog();
    }

    @OnCheckedChanged(R.id.account_personal_info_sex_man)
    protected void onManSexButtonCheckedChanged() {
        // Any check change, on or off, returns both labels to black, undoing the red set by
        // validateSexSelection.
        graySexRadioButtons();
    }

    @OnCheckedChanged(R.id.account_personal_info_sex_woman)
    protected void onWomanSexButtonCheckedChanged() {
        graySexRadioButtons();
    }

    private void initUI() {
        setActionBarTitle(R.string.account_personal_info_edit_actionbar_title);
        // Only the name and the first last name are capped at 45 characters; the second last name
        // and the phones are not.
        mNameInputCell.limitLength(45);
        mLastName1InputCell.limitLength(45);

        mTelephoneInputCell.setInputMethod(InputType.TYPE_CLASS_PHONE);
        mTelephone2InputCell.setInputMethod(InputType.TYPE_CLASS_PHONE);
        EditText editText = mTelephone2InputCell.getEditText();
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Pressing Next on the keyboard in the mobile field opens the birth date picker instead of
        // moving focus. Returning true consumes the action, while other actions fall through to
        // default handling.
        editText.setOnEditorActionListener((textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_NEXT) {
                showDatePickerDialog();
                return true;
            }
            return false;
        });

        // These three cells drop their error marking as soon as the user edits them; the birth
        // date and sex controls are reset by other paths.
        setRestoreEditTextError(mNameInputCell);
        setRestoreEditTextError(mLastName1InputCell);
        setRestoreEditTextError(mTelephoneInputCell);

        mBirthSpinnerTextCell.setTitle(R.string.account_personal_info_birth_date);

        mUpdateButton.setEnabled(true);
    }

    //-----------------------------------------------------
    // Fill user data
    //-----------------------------------------------------

    private void graySexRadioButtons() {
        mSexManRadioButton.setTextColor(Color.BLACK);
        mSexWomanRadioButton.setTextColor(Color.BLACK);
    }

    private void setBasicData(MemberData dataObject) {
        // Null strings become empty so the cells never receive null.
        mNameInputCell.setText(dataObject.getName() != null ? dataObject.getName() : "");
        // A first last name equal to the literal "Apellido 1" is shown as empty, so the user must
        // type a real one before validation passes.
        if (dataObject.getLastname1().equals("Apellido 1")) {
            mLastName1InputCell.setText("");
        } else {
            mLastName1InputCell.setText(dataObject.getLastname1());
        }
        mLastName2InputCell.setText(dataObject.getLastname2() != null ? dataObject.getLastname2() : "");
        mTelephoneInputCell.setText(dataObject.getPhone1() != null ? dataObject.getPhone1() : "");
        mTelephone2InputCell.setText(dataObject.getMobile() != null ? dataObject.getMobile() : "");
    }

    private void setSex(MemberData dataObject) {
        String sex = dataObject.getSex();
        // "m" and "f" are the only recognised codes; anything else, including null, leaves both
        // buttons unchecked, which validateSexSelection later rejects.
        if ("m".equals(sex)) {
            mSexManRadioButton.setChecked(true);
            mSexWomanRadioButton.setChecked(false);
        } else if ("f".equals(sex)) {
            mSexManRadioButton.setChecked(false);
            mSexWomanRadioButton.setChecked(true);
        } else {
            mSexManRadioButton.setChecked(false);
            mSexWomanRadioButton.setChecked(false);
        }
    }

    private void setBirthday(MemberData dataObject) {
        // A null or blank day skips all parsing; updateBirthDate then shows the existing calendar,
        // or leaves the spinner untouched if the calendar is still null.
        if (dataObject.getBirthday() != null && !dataObject.getBirthday().trim().equals("")) {
            if (birthDateCalendar == null) {
                birthDateCalendar = Calendar.getInstance();
            }

            if (dataObject.getBirthday() != null) {
                // Each part is parsed with Integer.valueOf, so non-numeric text throws
                // NumberFormatException. A missing month or year keeps the value from
                // Calendar.getInstance, that is, today's.
                birthDateCalendar.set(Calendar.DATE, Integer.valueOf(dataObject.getBirthday()));
            }
            if (dataObject.getBirthMonth() != null) {
                // The incoming month is one-based while Calendar months are zero-based: "3"
                // becomes index 2, March.
                birthDateCalendar.set(Calendar.MONTH, Integer.valueOf(dataObject.getBirthMonth()) - 1);
            }
            if (dataObject.getBirthYear() != null) {
                birthDateCalendar.set(Calendar.YEAR, Integer.valueOf(dataObject.getBirthYear()));
            }
        }
        updateBirthDate();
    }

    private void updateBirthDate() {
        if (birthDateCalendar != null) {
            int day = birthDateCalendar.get(Calendar.DAY_OF_MONTH);
            int month = birthDateCalendar.get(Calendar.MONTH) + 1;
            int year = birthDateCalendar.get(Calendar.YEAR);
            // Pads day and month to two digits: day 5, month index 2 and year 1990 give
            // "05/03/1990". Within this class the spinner text is set only here, and that text is
            // what validateSpinnerTextCell checks.
            mBirthSpinnerTextCell.setText((day < 10 ? "0" + day : day) + "/" + (month < 10 ? "0" + month : month) + "/" + year);
        }
    }

    /**
     * The picker reports a zero-based month, so it is stored without adjustment before the spinner
     * text is refreshed.
     */
    private final DatePickerDialog.OnDateSetListener onDatePickerDateSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (birthDateCalendar == null) {
                birthDateCalendar = Calendar.getInstance();
            }

            birthDateCalendar.set(Calendar.YEAR, year);
            birthDateCalendar.set(Calendar.MONTH, month);
            birthDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateBirthDate();
        }
    };

    //-----------------------------------------------------
    // Utils
    //-----------------------------------------------------

    private boolean validFields() {
        // Each validator runs before the && so every field is checked and marked even after an
        // earlier failure; with isOk on the left, && would short-circuit and leave later fields
        // unmarked.
        boolean isOk = true;
        // Personal Info
        isOk = validateInputCell(mNameInputCell) && isOk;
        isOk = validateInputCell(mLastName1InputCell) && isOk;
        isOk = validateInputTelephoneCell(mTelephoneInputCell) && isOk;
        isOk = validateSpinnerTextCell(mBirthSpinnerTextCell) && isOk;
        // Sex
        isOk = validateSexSelection() && isOk;
        return isOk;
    }

    private boolean validateSexSelection() {
        boolean validSelection = mSexManRadioButton.isChecked() || mSexWomanRadioButton.isChecked();
        if (!validSelection) {
            // Both labels turn red only when neither button is checked; graySexRadioButtons
            // restores black on the next check change.
            int redColor = getResources().getColor(R.color.actionbar_red);
            mSexManRadioButton.setTextColor(redColor);
            mSexWomanRadioButton.setTextColor(redColor);
        }
        return validSelection;
    }

    //-------------------------------------
    // Network requests
    //-------------------------------------

    private void launchRequest() {
        MemberDataBuilder memberBuilder = prepareMemberDataBuilder();
        mPresenter.editUserData(memberBuilder);
    }

    private MemberDataBuilder prepareMemberDataBuilder() {
        // The calendar is read without a null check. This runs only after validFields passes the
        // spinner check, and in this class the spinner text is set only by updateBirthDate, which
        // needs a non-null calendar.
        int day = birthDateCalendar.get(Calendar.DAY_OF_MONTH);
        // Converts back to a one-based month, mirroring the minus one in setBirthday.
        int month = birthDateCalendar.get(Calendar.MONTH) + 1;
        int year = birthDateCalendar.get(Calendar.YEAR);

        String name = mNameInputCell.getText();
        String lastName1 = mLastName1InputCell.getText();
        String lastName2 = mLastName2InputCell.getText();
        String telephone1 = mTelephoneInputCell.getText();
        String telephone2 = mTelephone2InputCell.getText();
        // Validation has already required one button to be checked, so "m" here means the man
        // button.
        String sex = (mSexWomanRadioButton.isChecked()) ? "f" : "m";

        MemberDataBuilder memberBuilder = new MemberDataBuilder();

        memberBuilder
                .birthDay(day)
                .birthMonth(month)
                .birthYear(year)
                .name(name)
                .lastName1(lastName1)

                .lastName2(lastName2)
                .phone1(telephone1)
                .phone2(telephone2)
                .gender(sex);

        return memberBuilder;
    }

    @Override
    protected String screenName() {
        return "myData";
    }

    //-------------------------------------
    // Dates
    //-------------------------------------

    private void showDatePickerDialog() {
        // The picker opens on the stored birth date, or on today when none is known.
        Calendar date = birthDateCalendar;
        if (date == null) {
            date = Calendar.getInstance();
        }

        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dateTimePickerDialog = new DatePickerDialog(this,
                R.style.DatePickerDialogTheme, onDatePickerDateSelected, year, month, day);
        // Asks the picker to hide its calendar view.
        dateTimePickerDialog.getDatePicker().setCalendarViewShown(false);
        // The dialog is its own click listener, so its positive handling reports the chosen date
        // to onDatePickerDateSelected.
        dateTimePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.accept), dateTimePickerDialog);
        // The negative button is given an empty label and keeps the dialog as its listener.
        dateTimePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "", dateTimePickerDialog);
        dateTimePickerDialog.show();
    }

    //-----------------------------------
    // Utils
    //-----------------------------------

    private static void setRestoreEditTextError(final InputCell inputCell) {
        inputCell.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, clearing the cell's error appearance.
                inputCell.restore();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * @param inputCell Cell to validate
     * @return true if valid, otherwise false
     */
    private static boolean validateInputCell(InputCell inputCell) {
        // Whitespace-only text counts as empty: "   " trims to length 0 and marks the error. Valid
        // text calls restore, clearing an earlier error.
        boolean error = inputCell.getText().trim().length() == 0;
        if (error) {
            inputCell.setError();
        } else {
            inputCell.restore();
        }
        return !error;
    }

    /**
     * @param telephoneInputCell Telephone cell to validate
     * @return true if valid, otherwise false
     */
    private static boolean validateInputTelephoneCell(InputCell telephoneInputCell) {
        // What counts as a valid number is decided by Utils.validBrazilPhone, after surrounding
        // spaces are trimmed. Only the first telephone passes through here; the mobile field is
        // never checked.
        boolean error = !Utils.validBrazilPhone(telephoneInputCell.getText().trim());

        if (error) {
            telephoneInputCell.setError();
        } else {
            telephoneInputCell.restore();
        }
        return !error;
    }

    /**
     * @param spinnerTextCell Cell to validate
     * @return true if valid, otherwise false
     */
    private static boolean validateSpinnerTextCell(SpinnerTextCell spinnerTextCell) {
        // No trim here; an empty text means no birth date has been loaded or picked.
        boolean error = spinnerTextCell.getText().length() == 0;
        if (error) {
            spinnerTextCell.setError();
        } else {
            spinnerTextCell.restore();
        }
        return !error;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful SMS check resubmits by rebuilding the builder from the current fields; a
        // cancelled or failed check does nothing.
        if (requestCode == REQUEST_CODE_SMS_VALIDATION && resultCode == RESULT_OK) {
            launchRequest();
        }

    }

}
