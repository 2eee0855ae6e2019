/*
 * Collects where a first-time buyer's order goes. onCreate builds a BrAddressForm over the content
 * view and fills it with the receiver and phone from the intent, plus any suggested address. It
 * then selects home delivery. The option handlers switch between the address fields and the
 * pick-up point search, which opens a web view for a result. onActivityResult either shows the
 * chosen point or passes a CEP lookup result to the form. Continue validates the form and hands
 * the built address to the presenter; the presenter's onGotoCheckout callback opens the checkout
 * through createFTBIntent.
 */
package com.norsania.norsania.ui.checkout.ftb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep2Presenter;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep2View;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.checkout.CheckoutActivity;
import com.norsania.norsania.ui.myaccount.CEP.InputCEPCell;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.view.CustomFadePopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Second checkout step for a first-time buyer: the shipping address (home delivery, option one) or a
 * Kiala pick-up point (option two). The address is saved through the presenter, which then sends
 * the buyer on to the checkout. Its views are bound by FirstTimeBuyerStep2Activity_ViewBinding.
 */
public class FirstTimeBuyerStep2Activity extends NaviBaseActivity implements FirstTimeBuyerStep2View {

    /**
     * Extra keys shared by the createIntent overloads and read back in onCreate.
     */
    private static final String PARAM_RECEIVER = "receiver";
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_ADDRESS = "address";
    /**
     * Marks the pick-up search result in onActivityResult. It must not equal
     * InputCEPCell.REQUEST_CODE_SEARCH_CEP, which the same method also checks.
     */
    private static final int REQUEST_CODE_KIALA = 70;

    /**
     * Filled by ButterKnife.bind in onCreate; these fields cannot be used before that call.
     */
    LinearLayout shipmentOption1;
    LinearLayout shipmentOption2;
    ImageView shipmentOption1Img;
    ImageView shipmentOption2Img;
    LinearLayout shipmentOption1Fields;
    LinearLayout shipmentOption2Fields;
    TextView shipmentOption1TextView;
    TextView shipmentOption2TextView;
    LinearLayout kialaSearchForm;
    EditText kialaSeachEditText;
    RelativeLayout kialaSelectedLayout;
    TextView kialaSelectedTextView;
    ImageView dottedLineDivider;
    CustomFadePopup popup;

    @Inject
    FirstTimeBuyerStep2Presenter mPresenter;

    /**
     * Created in onCreate over the content view. It holds the address fields, validates them, and
     * takes the CEP lookup result.
     */
    private BrAddressForm addressForm;

    /** From step one: the receiver is the buyer's full name. */
    public static Intent createIntent(Context context, String name, String firstSurname, String secondSurname, String phone) {
        // The three name parts are joined with single spaces. For example, ("Ana", "Lima",
        // "Souza") gives "Ana Lima Souza", and an empty third part leaves a trailing space: "Ana
        // Lima ".
        return createIntent(context, name + " " + firstSurname + " " + secondSurname, phone);
    }

    public static Intent createIntent(Context context, String receiver, String phone) {
        Intent intent = new Intent(context, FirstTimeBuyerStep2Activity.class);
        intent.putExtra(PARAM_RECEIVER, receiver);
        intent.putExtra(PARAM_PHONE, phone);
        return intent;
    }

    /** With an address suggestion chosen on SuggestAddressActivity, shown prefilled in the form. */
    public static Intent createIntent(Context context, String receiver, String phone, Address address) {
        // Builds on the two-argument overload and adds the address as a Parcelable extra, which
        // onCreate reads back with getParcelableExtra.
        Intent intent = createIntent(context, receiver, phone);
        intent.putExtra(PARAM_ADDRESS, address);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftb_2);
        this.setActionBarTitle(R.string.ftb_2_title);
        ButterKnife.bind(this);

        // The form looks its fields up under android.R.id.content, so it must come after
        // setContentView. Receiver and phone are null when the intent lacks those extras.
        addressForm = new BrAddressForm(this, findViewById(android.R.id.content));
        addressForm.initUI(getIntent().getStringExtra(PARAM_RECEIVER), getIntent().getStringExtra(PARAM_PHONE));
        Address address = getIntent().getParcelableExtra(PARAM_ADDRESS);
        if (address != null) {
            addressForm.fillAddress(address);
        }
        // Home delivery is selected on every creation, so the address fields are what shows first.
        onOptionOneClick();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the pick-up search and the CEP lookup.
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

    /** Home delivery: the address form shows. */
    public void onOptionOneClick() {
        selectOption(true);
    }

    /** Pick-up point: the Kiala search shows. */
    public void onOptionTwoClick() {
        selectOption(false);
    }

    private void selectOption(boolean homeDelivery) {
        // A single flag drives both option images and both field groups, so exactly one option is
        // ever selected. The dotted divider shows only with the pick-up option.
        shipmentOption1Img.setSelected(homeDelivery);
        shipmentOption2Img.setSelected(!homeDelivery);
        shipmentOption1Fields.setVisibility(homeDelivery ? View.VISIBLE : View.GONE);
        shipmentOption2Fields.setVisibility(homeDelivery ? View.GONE : View.VISIBLE);
        dottedLineDivider.setVisibility(homeDelivery ? View.GONE : View.VISIBLE);
    }

    public void onKialaSearchClick() {
        goToKialaWebView();
    }

    public void goToKialaWebView() {
        // The search text is trimmed before it goes to the web view; the result comes back under
        // REQUEST_CODE_KIALA.
        startActivityForResult(KialaWebViewActivity.createIntent(this, kialaSeachEditText.getText().toString().trim()), REQUEST_CODE_KIALA);
    }

    /** The address is checked first; the first error (or the summary of several) shows in the popup. */
    public void onContinueClick(View view) {
        // validateFields fills a fresh list with string resource ids. The address is built and
        // sent only when that list comes back empty.
        List<Integer> errors = addressForm.validateFields(new ArrayList<>());
        if (errors.size() > 0) {
            int error = (errors.size() > 1) ? R.string.ftb_step1_validation_errors : errors.get(0);
            popup.setMessage(getString(error));
            popup.showFadingPopup();
        } else {
            // Reached only with no errors, so build() runs on fields that have passed validation.
            mPresenter.setRequiredUserAddress(addressForm.getAddressFields().build());
        }
    }

    @Override
    public void onGotoCheckout() {
        startActivity(CheckoutActivity.createFTBIntent(this, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the screen as it was. This branch ignores data and
        // shows the trimmed search text as the chosen point.
        if (requestCode == REQUEST_CODE_KIALA && resultCode == Activity.RESULT_OK) {
            // The pick-up point was stored as the carrier by KialaWebViewActivity's presenter.
            kialaSearchForm.setVisibility(View.GONE);
            kialaSelectedLayout.setVisibility(View.VISIBLE);
            kialaSelectedTextView.setText(kialaSeachEditText.getText().toString().trim());
        } else if (requestCode == InputCEPCell.REQUEST_CODE_SEARCH_CEP && resultCode == Activity.RESULT_OK && data != null) {
            addressForm.updateCEPData(data);
        }
    }
}
