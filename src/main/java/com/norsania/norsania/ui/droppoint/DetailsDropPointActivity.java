/*
 * Shows the details of one drop point received in the launching Intent: its name, a one-line
 * address, and an opening-hours table added row by row to containerCalendar. The caller supplies
 * PARAM_POINT_ADDRESS and starts it with REQUEST_CODE. Pressing select ends the screen with
 * RESULT_CODE_SELECTED. The back area ends it without setting a result, so the caller gets the
 * default RESULT_CANCELED. On non-mobile layouts the window has a fixed dialog size; on mobile it
 * fills the screen.
 */
package com.norsania.norsania.ui.droppoint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.droppoint.PointAddressBean;
import com.norsania.norsania.model.droppoint.ScheduleBean;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

public class DetailsDropPointActivity extends BaseActivity {

    /**
     * DropPointActivity passes this to startActivityForResult and checks for it again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * This is the only result code that DropPointActivity treats as confirming the shown point.
     */
    public static final int RESULT_CODE_SELECTED = 1011;
    /**
     * The extra must hold a PointAddressBean. onCreate casts it and reads it with no null check,
     * so starting the screen without it fails.
     */
    public static final String PARAM_POINT_ADDRESS = "param_point_address";

    @BindView(R.id.addressName) TextView addressName;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.containerCalendar) LinearLayout containerCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_droppoint);

        if (!isMobileMode()) {
            getWindow().setLayout(
                    (int) getResources().getDimension(R.dimen.general_container_width),
                    (int) getResources().getDimension(R.dimen.activity_dialog_height));
        } else {
            getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Binding must come after setContentView so the ids resolve against the inflated layout;
        // until then the bound fields are null.
        ButterKnife.bind(this);

        PointAddressBean mPointAddressBean = (PointAddressBean)getIntent().getSerializableExtra(PARAM_POINT_ADDRESS);
        addressName.setText(mPointAddressBean.getName());

        // For example, street "Main St 1", zip "12345" and city "Town" become "Main St 1, 12345
        // Town".
        String addrString = mPointAddressBean.getStreetName() + ", " +
                            mPointAddressBean.getZipcode() + " " +
                            mPointAddressBean.getCity();
        address.setText(addrString);

        ScheduleBean schedule = mPointAddressBean.getSchedule();
        // The schedule has two shapes. When getMondayToFriday is null, each day has its own value
        // and seven rows are added. Otherwise the shared weekday value fills five rows and
        // getSaturdays fills a sixth, and no Sunday row is added.
        if (schedule.getMondayToFriday() == null) {
            addScheduleLine(getString(R.string.common_monday), schedule.getMonday());
            addScheduleLine(getString(R.string.common_tuesday), schedule.getTuesday());
            addScheduleLine(getString(R.string.common_wednesday), schedule.getWednesday());
            addScheduleLine(getString(R.string.common_thursday), schedule.getThursday());
            addScheduleLine(getString(R.string.common_friday), schedule.getFriday());
            addScheduleLine(getString(R.string.common_saturday), schedule.getSaturday());
            addScheduleLine(getString(R.string.common_sunday), schedule.getSunday());
        } else {
            addScheduleLine(getString(R.string.common_monday), schedule.getMondayToFriday());
            addScheduleLine(getString(R.string.common_tuesday), schedule.getMondayToFriday());
            addScheduleLine(getString(R.string.common_wednesday), schedule.getMondayToFriday());
            addScheduleLine(getString(R.string.common_thursday), schedule.getMondayToFriday());
            addScheduleLine(getString(R.string.common_friday), schedule.getMondayToFriday());
            addScheduleLine(getString(R.string.common_saturday), schedule.getSaturdays());
        }
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    /**
     * Each call appends one row to containerCalendar, so rows appear in call order. The row is
     * inflated with a null parent, so addView gives it default layout params.
     */
    private void addScheduleLine(String day, String schedule) {
        LayoutInflater inflater = getLayoutInflater();
        View newLine = inflater.inflate(R.layout.item_schedule_droppoint, null);

        TextView day_TV = newLine.findViewById(R.id.dayName);
        TextView schedule_TV = newLine.findViewById(R.id.dayCalendar);

        day_TV.setText(day);
        // Both null and empty hours show the closed label instead of a blank cell.
        if (TextUtils.isEmpty(schedule))
            schedule_TV.setText(getString(R.string.common_closed));
        else
            schedule_TV.setText(schedule);

        containerCalendar.addView(newLine);
    }

    @OnClick(R.id.backLayout)
    void onBackLayoutClick() {
        finish();
    }

    @OnClick(R.id.buttonSelect)
    void onSelectClick() {
        // This is the only path that sets a result before finishing.
        setResult(RESULT_CODE_SELECTED);
        finish();
    }
}
