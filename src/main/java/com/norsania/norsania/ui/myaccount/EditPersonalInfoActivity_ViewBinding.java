/*
 * ButterKnife binding that looks up the activity's nine views by id, stores them in its fields and
 * wires click and check-change listeners to the activity's handler methods. The two-argument
 * constructor does the work; the one-argument form uses the window's decor view as the search
 * root. Views that carry listeners are also kept in this object's own fields, so unbind can detach
 * those listeners after clearing every bound field of the activity. unbind may run only once per
 * binding.
 */
package com.norsania.norsania.ui.myaccount;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.ui.widget.cell.SpinnerTextCell;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
    private EditPersonalInfoActivity target;

    /**
     * Kept only so unbind can remove the listeners attached to these four views.
     */
    private View view2131427405;
    private View view2131427410;
    private View view2131427411;
    private View view2131427406;

    public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type, naming the quoted field in the message.
        target.mNameInputCell = Utils.findRequiredViewAsType(source, R.id.account_personal_info_name_inputCell, "field 'mNameInputCell'", InputCell.class);
        target.mLastName1InputCell = Utils.findRequiredViewAsType(source, R.id.account_personal_info_lastname1_inputCell, "field 'mLastName1InputCell'", InputCell.class);
        target.mLastName2InputCell = Utils.findRequiredViewAsType(source, R.id.account_personal_info_lastname2_inputCell, "field 'mLastName2InputCell'", InputCell.class);
        target.mTelephoneInputCell = Utils.findRequiredViewAsType(source, R.id.account_personal_info_telephone_inputCell, "field 'mTelephoneInputCell'", InputCell.class);
        target.mTelephone2InputCell = Utils.findRequiredViewAsType(source, R.id.account_personal_info_telephone2_inputCell, "field 'mTelephone2InputCell'", InputCell.class);
        // The birth date cell is both a bound field and a click target, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.account_personal_info_bith_spinnerText, "field 'mBirthSpinnerTextCell' and method 'onBirthdaySpinnerTextClicked'");
        target.mBirthSpinnerTextCell = Utils.castView(view, R.id.account_personal_info_bith_spinnerText, "field 'mBirthSpinnerTextCell'", SpinnerTextCell.class);
        view2131427405 = view;
        // DebouncingOnClickListener ignores further clicks that arrive before it re-enables
        // itself, so a fast double tap does not open two date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBirthdaySpinnerTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_personal_info_sex_man, "field 'mSexManRadioButton' and method 'onManSexButtonCheckedChanged'");
        target.mSexManRadioButton = Utils.castView(view, R.id.account_personal_info_sex_man, "field 'mSexManRadioButton'", RadioButton.class);
        view2131427410 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onManSexButtonCheckedChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_personal_info_sex_woman, "field 'mSexWomanRadioButton' and method 'onWomanSexButtonCheckedChanged'");
        target.mSexWomanRadioButton = Utils.castView(view, R.id.account_personal_info_sex_woman, "field 'mSexWomanRadioButton'", RadioButton.class);
        view2131427411 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onWomanSexButtonCheckedChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_personal_info_edit_button, "field 'mUpdateButton' and method 'onUpdateButtonClicked'");
        target.mUpdateButton = Utils.castView(view, R.id.account_personal_info_edit_button, "field 'mUpdateButton'", Button.class);
        view2131427406 = view;
        // Debounced as well, which keeps a double tap from validating and submitting the form
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditPersonalInfoActivity target = this.target;
        // A second unbind throws instead of working on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so any later unbind fails at the check above.
        this.target = null;

        target.mNameInputCell = null;
        target.mLastName1InputCell = null;
        target.mLastName2InputCell = null;
        target.mTelephoneInputCell = null;
        target.mTelephone2InputCell = null;
        target.mBirthSpinnerTextCell = null;
        target.mSexManRadioButton = null;
        target.mSexWomanRadioButton = null;
        target.mUpdateButton = null;

        // Detaching the listeners stops the views from reaching the activity through the anonymous
        // listener classes.
        view2131427405.setOnClickListener(null);
        view2131427405 = null;
        ((CompoundButton) view2131427410).setOnCheckedChangeListener(null);
        view2131427410 = null;
        ((CompoundButton) view2131427411).setOnCheckedChangeListener(null);
        view2131427411 = null;
        view2131427406.setOnClickListener(null);
        view2131427406 = null;
    }
}
