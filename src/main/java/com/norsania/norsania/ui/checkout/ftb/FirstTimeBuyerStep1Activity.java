/*
 * Runs the first step of the first-time-buyer checkout, which collects name, surnames, phones,
 * birth date and gender. loadData asks the presenter for the member's data, which comes back
 * through onRefreshForm and fills the form. Continue validates every field and shows one popup
 * message if any fail; otherwise it sends a profile map to the presenter. The presenter then calls
 * back onGoToNextStep, onGoToSMSValidation, showErrorUniquePhone or showErrorMessageByCode. The
 * typed values and birthDateCalendar are kept in fields so that the callbacks and a successful SMS
 * validation reuse the values read on the last Continue.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.marketplace.view.checkout.InputErrorType;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.model.myaccount.MemberDataBuilder;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep1Presenter;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep1View;
import com.norsania.norsania.rules.validation.Params;
import com.norsania.norsania.rules.validation.Reason;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.checkout.CheckoutActivity;
import com.norsania.norsania.ui.myaccount.SuggestAddressActivity;
import com.norsania.norsania.ui.sms.SMSValidationActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.ui.widget.cell.SpinnerTextCell;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.view.CustomFadePopup;
import com.norsania.norsania.validation.FieldValidator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class FirstTimeBuyerStep1Activity extends NaviBaseActivity
        implements FirstTimeBuyerStep1View {

    public static final String SCREEN_NAME = "checkout_personal";
    /**
     * This request code lets onActivityResult recognise the SMS validation result.
     */
    private static final int REQUEST_CODE_SMS_VALIDATION = 69;

    @BindView(R.id.ftb_name)
    InputCell nameInputCell;

    @BindView(R.id.ftb_lastname1)
    InputCell lastName1InputCell;

    @BindView(R.id.ftb_lastname2)
    InputCell lastName2InputCell;

    @BindView(R.id.ftb_phone1)
    InputCell phone1InputCell;

    @BindView(R.id.ftb_phone2)
    InputCell phone2InputCell;

    @BindView(R.id.ftb_birthday)
    SpinnerTextCell birthdaySpinnerCell;

    @BindView(R.id.ftb_man_radioButton)
    RadioButton manRadioButton;

    @BindView(R.id.ftb_woman_radioButton)
    RadioButton womanRadioButton;

    @BindView(R.id.basket_popup)
    CustomFadePopup popup;

    @Inject
    @Named("phone")
    FieldValidator phoneValidator;

    @Inject
    FirstTimeBuyerStep1Presenter mPresenter;

    /**
     * Stays null until the user picks a date or the member data carries a birthday;
     * validateBirthday treats null as a missing birth date.
     */
    private Calendar birthDateCalendar;
    /**
     * These hold the trimmed values taken in validateFields. sendUserRequiredData, onGoToNextStep
     * and onGoToSMSValidation read them, so all three see the values from the last validation.
     */
    private String name, lastName1, lastName2, phone, phone2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftb_1);
        this.setActionBarTitle(R.string.ftb_1_title);
        // Views must be bound before initUI and loadData touch the cells.
        ButterKnife.bind(this);
        initUI();
        loadData();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GATrack.Instance.trackFirstTimeBuyerStepOne();
        mPresenter.trackScreenName();
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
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

    @OnClick(R.id.ftb_continue)
    public void onContinueClick() {
        // Only validation runs here; the data is sent from validateFields when no errors are
        // found.
        validateFields();
    }

    @OnCheckedChanged({R.id.ftb_man_radioButton, R.id.ftb_woman_radioButton})
    public void onGenreCheckedChanged() {
        // This undoes the red colour validateGenre applies when no gender is chosen.
        manRadioButton.setTextColor(Color.BLACK);
        womanRadioButton.setTextColor(Color.BLACK);
    }

    @Override
    public void onRefreshForm(MemberData member) {
        bindData(member);
    }

    @Override
    public void onGoToNextStep(boolean showSuggestion) {
        if (showSuggestion) {
            // Both intents are built from the values captured at the last validation, not the
            // cells' current text.
            startActivity(SuggestAddressActivity.createFTBIntent(this, name, lastName1, lastName2, phone));
        } else {
            startActivity(CheckoutActivity.createFTBIntent(this, false));
        }
    }

    @Override
    public void onGoToSMSValidation() {
        // The phone from the last validation is the number to verify; the outcome comes back to
        // onActivityResult under REQUEST_CODE_SMS_VALIDATION.
        startActivityForResult(SMSValidationActivity.createIntent(this, phone), REQUEST_CODE_SMS_VALIDATION);
    }

    @Override
    public void showErrorUniquePhone() {
        showDialogFragmentSimple(R.string.sms_error_qnique_phone_title, R.string.sms_error_qnique_phone_text, R.string.accept, null);
    }

    @Override
    public void setTitle(int title) {
        this.setActionBarTitle(title);
    }

    private void initUI() {
        initInputCells();
        setTextWatchers();
        setInputMethods();

        birthdaySpinnerCell.setSpinnerClickListener(onOpenDateDialogListener);

        setupPhoneTwoInput();
        // The second surname cell is hidden, but its text is still read, validated as optional and
        // sent, and setMemberName may fill it.
        lastName2InputCell.setVisibility(View.GONE);
    }

    private void initInputCells() {
        birthdaySpinnerCell.setTitle(R.string.ftb_birth_date);
        nameInputCell.limitLength(45);
        lastName1InputCell.limitLength(45);
    }

    private void setTextWatchers() {
        // Each listener clears its cell's error state as soon as the user edits it.
        this.nameInputCell.setOnTextChangeListener(textWatcher(this.nameInputCell));
        this.lastName1InputCell.setOnTextChangeListener(textWatcher(this.lastName1InputCell));
        this.phone1InputCell.setOnTextChangeListener(textWatcher(this.phone1InputCell));
        this.phone2InputCell.setOnTextChangeListener(textWatcher(this.phone2InputCell));
    }

    private void setInputMethods() {
        // Both phone cells use the phone keypad.
        this.phone1InputCell.setInputMethod(InputType.TYPE_CLASS_PHONE);
        this.phone2InputCell.setInputMethod(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Configura el EditText del campo telefono 2 para abrir el selector
     * de fecha cuando el usuario presiona Siguiente.
     */
    private void setupPhoneTwoInput() {
        EditText editText = this.phone2InputCell.getEditText();
        // Setting IME_ACTION_NEXT makes the keyboard show a Next key, and returning true consumes
        // it so focus does not move on.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                showDatePickerDialog();
                return true;
            }
            return false;
        });
    }

    /**
     * Tapping the birthday cell opens the same picker as Next on the second phone.
     */
    private View.OnClickListener onOpenDateDialogListener = v -> showDatePickerDialog();

    private DatePickerDialog.OnDateSetListener onDatePickerDateSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // A picked date clears any error styling on the birthday cell.
            birthdaySpinnerCell.restoreEditTextColor();
            birthdaySpinnerCell.setEditTextTextColor(R.drawable.edit_text_gres);

            // The calendar is created on the first pick. Only year, month and day are set, so the
            // time of day stays at the moment it was created.
            if (birthDateCalendar == null) {
                birthDateCalendar = Calendar.getInstance();
            }
            birthDateCalendar.set(Calendar.YEAR, year);
            birthDateCalendar.set(Calendar.MONTH, month);
            birthDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateBirthDate();
        }
    };

    private void showDatePickerDialog() {
        // The picker opens on the saved birth date if there is one, otherwise on today.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        if (birthDateCalendar != null) {
            year = birthDateCalendar.get(Calendar.YEAR);
            month = birthDateCalendar.get(Calendar.MONTH);
            day = birthDateCalendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                onDatePickerDateSelected, year, month, day);
        // Only the spinner picker is shown, without the calendar view.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE,
                getString(R.string.accept), datePickerDialog);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,
                "", datePickerDialog);
        datePickerDialog.setTitle(R.string.account_personal_info_birth_date);
        datePickerDialog.show();
        // Opening the picker clears the birthday cell's error state.
        birthdaySpinnerCell.restore();
    }

    private void bindData(MemberData member) {
        // A null member leaves the form untouched.
        if (member != null) {
            setMemberName(member);
            setBirthday(member);
            setMemberGenre(member);
        }
    }

    private void setMemberName(MemberData member) {
        String defaultLastName = "Apellido 1";
        nameInputCell.setText(member.getName());
        // A stored surname equal to the placeholder "Apellido 1" is shown as empty, so the user
        // has to type a real one before the required-field check passes.
        lastName1InputCell.setText(defaultLastName.equals(member.getLastname1()) ? "" : member.getLastname1());

        // The second surname is written only when present, so an empty value keeps whatever the
        // cell already holds.
        if (!TextUtils.isEmpty(member.getLastname2())) {
            lastName2InputCell.setText(member.getLastname2());
        }
        phone1InputCell.setText(member.getPhone1());
    }

    private void setBirthday(MemberData member) {
        // The birthday string is parsed as the day of month, and each part goes through
        // Integer.valueOf, so non-numeric text throws. For example, birthday "7", month "3" and
        // year "1990" give 7 March 1990. A part that is null keeps the current date's value.
        if (member.getBirthday() != null && !"".equals(member.getBirthday().trim())) {
            if (birthDateCalendar == null) {
                birthDateCalendar = Calendar.getInstance();
            }
            if (member.getBirthday() != null) {
                birthDateCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(member.getBirthday()));
            }
            if (member.getBirthMonth() != null) {
                // NOTE: API month starts at 1 and Calendar object at 0
                birthDateCalendar.set(Calendar.MONTH, Integer.valueOf(member.getBirthMonth()) - 1);
            }
            if (member.getBirthYear() != null) {
                birthDateCalendar.set(Calendar.YEAR, Integer.valueOf(member.getBirthYear()));
            }
        }
        // This runs even without a birthday; it changes nothing while birthDateCalendar is null.
        updateBirthDate();
    }

    private void setMemberGenre(MemberData member) {
        String sex = member.getSex();
        // Only "f" and "m" check a button; any other value leaves both unchecked, so validateGenre
        // reports an error on Continue.
        womanRadioButton.setChecked("f".equals(sex));
        manRadioButton.setChecked("m".equals(sex));
    }

    private void loadData() {
        // Both requests go to the presenter; the member data returns asynchronously through
        // onRefreshForm.
        mPresenter.getRequiredUserData();
        mPresenter.checkForFtb2Experiment();
    }

    private void sendUserRequiredData() {
        // Called only when validateBirthday passed, so birthDateCalendar is non-null here. The
        // month gets +1 to return to the 1-based month the API uses. Gender is "m" whenever the
        // woman button is unchecked, which relies on validateGenre having required one button.
        Map<String, String> profile = new MemberDataBuilder()
                .birthDay(birthDateCalendar.get(Calendar.DAY_OF_MONTH))
                .birthMonth(birthDateCalendar.get(Calendar.MONTH) + 1)
                .birthYear(birthDateCalendar.get(Calendar.YEAR))
                .name(name).lastName1(lastName1).lastName2(lastName2)
                .phone1(phone).phone2(phone2)
                .gender(womanRadioButton.isChecked() ? "f" : "m")
                .build();
        mPresenter.setRequiredUserData(profile);
    }

    private void validateFields() {
        ArrayList<Integer> errors = new ArrayList<>();
        // The values are trimmed before the checks, so input made only of spaces counts as empty.
        name = nameInputCell.getText().trim();
        lastName1 = lastName1InputCell.getText().trim();
        lastName2 = lastName2InputCell.getText().trim();
        phone = phone1InputCell.getText().trim();
        phone2 = phone2InputCell.getText().trim();

        validateField(name, nameInputCell, R.string.ftb_step1_validation_name_empty, errors);
        validateField(lastName1, lastName1InputCell, R.string.ftb_step1_validation_lastname1_empty, errors);
        validatePhone(phone, phone1InputCell, false, R.string.ftb_step1_validation_phone_empty, R.string.ftb_step1_validation_phone_incorrect, errors);
        // Phone 2 is optional and validatePhone checks it only when filled, so 0 is never used
        // as a message.
        validatePhone(phone2, phone2InputCell, true, 0, R.string.ftb_step1_validation_phone2_incorrect, errors);

        validateBirthday(errors);
        validateGenre(errors);

        // A single error shows its own message, while two or more show the generic one. For
        // example, a missing birth date alone shows the birth-date message, but a missing name and
        // phone together show ftb_step1_validation_errors.
        if (errors.size() > 0) {
            int error = (errors.size() > 1) ? R.string.ftb_step1_validation_errors : errors.get(0);
            showPopup(error);
        } else {
            sendUserRequiredData();
        }
    }

    private void validateGenre(ArrayList<Integer> errors) {
        if (!manRadioButton.isChecked() && !womanRadioButton.isChecked()) {
            manRadioButton.setTextColor(ContextCompat.getColor(this, R.color.actionbar_red));
            womanRadioButton.setTextColor(ContextCompat.getColor(this, R.color.actionbar_red));
            // A missing gender adds the generic message, so even when it is the only error the
            // popup shows the generic text.
            errors.add(R.string.ftb_step1_validation_errors);
        }
    }

    private void validateBirthday(ArrayList<Integer> errors) {
        if (birthDateCalendar == null) {
            errors.add(R.string.ftb_step1_validation_birthdate_empty);
            birthdaySpinnerCell.setError();
        } else {
            birthdaySpinnerCell.restore();
        }
    }

    @Override
    public void showErrorMessageByCode(int code) {
        // The code is used directly as the string resource for the dialog's message.
        showDialogFragmentSimple(R.string.error, code, R.string.accept, null);
    }

    private void validatePhone(String text, InputCell input, boolean isOptional, int errorMsg, int errorMsgIncorrect, List<Integer> errors) {
        // For the required phone, the order is: a mandatory-field reason gives the empty message;
        // failing Utils.validBrazilPhone gives the incorrect message; a null reason means valid;
        // any other reason is incorrect. An optional phone left empty is skipped without restoring
        // its cell, while a filled one must pass both checks.
        Reason<InputErrorType, Params> reason = phoneValidator.validate(text);
        boolean isValidCellPhone = Utils.validBrazilPhone(text);
        if (!isOptional) {
            if (reason != null && reason.getReason().equals(InputErrorType.errorMandatory())) {
                errors.add(errorMsg);
                input.setError();
            } else if (!isValidCellPhone) {
                errors.add(errorMsgIncorrect);
                input.setError();
            } else if (reason == null) {
                input.restore();
            } else {
                errors.add(errorMsgIncorrect);
                input.setError();
            }
        } else if (!TextUtils.isEmpty(text)) {
            if (!isValidCellPhone || reason != null) {
                errors.add(errorMsgIncorrect);
                input.setError();
            } else {
                input.restore();
            }
        }
    }

    private void validateField(String text, InputCell input, int error, ArrayList<Integer> errors) {
        // This tests for an empty string only, so callers must pass trimmed text for spaces to
        // count as empty.
        if (TextUtils.isEmpty(text)) {
            errors.add(error);
            input.setError();
        } else {
            input.restore();
        }
    }

    private void updateBirthDate() {
        if (birthDateCalendar != null) {
            // Day and month are zero-padded. For example, day 5 and Calendar month 0 in 1990
            // display as "05/01/1990".
            int day = birthDateCalendar.get(Calendar.DAY_OF_MONTH);
            int month = birthDateCalendar.get(Calendar.MONTH) + 1;
            int year = birthDateCalendar.get(Calendar.YEAR);
            birthdaySpinnerCell.setText((day < 10 ? "0" + day : day) + "/" + (month < 10 ? "0" + month : month) + "/" + year);
        }
    }

    private TextWatcher textWatcher(InputCell cell) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change clears the cell's error state; the other two callbacks do
                // nothing.
                cell.restore();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private void showPopup(int error) {
        // The popup shows the message for the given string resource id and then fades out.
        popup.setMessage(getString(error));
        popup.showFadingPopup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A confirmed SMS validation reruns the whole validation, which sends the data again using
        // the cells' current contents. Any other result leaves the screen as it is.
        if (requestCode == REQUEST_CODE_SMS_VALIDATION && resultCode == Activity.RESULT_OK) {
            validateFields();
        }
    }

    @Override
    protected String screenName() {
        return "personalData";
    }
}
