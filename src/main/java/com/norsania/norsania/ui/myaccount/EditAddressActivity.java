/*
 * Shows a form for adding a new shipping address or editing a saved one, and hands the result to
 * the injected presenter. onCreate reads the launch extras to pick the mode (an empty or null
 * addressPK means add), then binds the views, builds the three spinner adapters from the shared
 * MyaccountData lists, sets which country cells are visible and caps field lengths. Next it either
 * asks the presenter to load the saved address, which comes back through fillAddressData, or
 * prefills from a suggested Address. On submit, validFields gathers error string ids and marks the
 * bad cells; only when no error remains does it build a MemberDataAddressBuilder and call add or
 * edit. The presenter callbacks then set RESULT_OK and finish.
 */
package com.norsania.norsania.ui.myaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.myaccount.CEP.CEP;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.myaccount.EditAddressPresenter;
import com.norsania.norsania.presentation.myaccount.EditAddressView;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.myaccount.CEP.CEPListActivity;
import com.norsania.norsania.ui.myaccount.CEP.InputCEPCell;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.cell.InputCell;
import com.norsania.norsania.ui.widget.cell.SpinnerTextCell;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.UtilsActivity;
import com.norsania.norsania.utils.view.CustomFadePopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditAddressActivity extends NaviBaseActivity implements EditAddressView {

    /**
     * Key of the result extra that carries the created MemberAddress; it is set only after an add,
     * never after an edit.
     */
    public static final String EXTRA_NEW_ADDRESS = "EXTRA_NEW_ADDRESS";
    /**
     * Key whose presence in the launch extras puts the screen in edit mode; its value is the pk
     * passed to the presenter and the builder.
     */
    private static final String EXTRA_ADDRESS_PK = "EXTRA_ADDRESS_PK";
    /**
     * Key for a parcelable Address used only to prefill a new address; getDataFromBundle ignores
     * it when the pk key is also present.
     */
    private static final String EXTRA_ADDRESS_SUGGESTION = "EXTRA_ADDRESS_SUGGESTION";
    /**
     * Screen name sent to the tracking helper on every onResume; it differs from the value
     * returned by screenName().
     */
    public static final String SCREEN_NAME = "shipping_address";
    // request code used when picking a CEP from the list
    private static final int REQUEST_CODE_CHECK_CEP = 18;
    /**
     * Loaded from the actionbar_red color resource in initUI.
     */
    int redColor;
    /**
     * Filled by component.inject in setInjection; setPresenter then gives it this activity as
     * lifecycle provider and view.
     */
    @Inject
    EditAddressPresenter mPresenter;

    @BindView(R.id.account_edit_address_receiver)
    InputCell mReceiverCell;
    @BindView(R.id.account_edit_address_address)
    InputCell mAddressCell;
    @BindView(R.id.account_edit_address_num)
    InputCell mNumCell;
    @BindView(R.id.account_edit_address_ladder)
    InputCell mLadderCell;
    @BindView(R.id.account_edit_address_floor)
    InputCell mFloorCell;
    /**
     * Hidden by initUIByCountry, yet it still carries the zip watcher that drives the state cell
     * whenever its text is set.
     */
    @BindView(R.id.account_edit_address_zip)
    InputCell mZipCell;
    @BindView(R.id.account_edit_address_city)
    InputCell mCityCell;
    @BindView(R.id.account_edit_address_phone)
    InputCell mPhoneCell;
    /**
     * Disabled in initCells, so its text comes only from the zip/CEP watcher or from the fill
     * methods.
     */
    @BindView(R.id.account_edit_address_state)
    InputCell mStateCell;
    @BindView(R.id.account_edit_address_button)
    Button mUpdateAddButton;
    // ADDRESS TYPE
    @BindView(R.id.account_edit_address_type)
    SpinnerTextCell mAddressTypeCell;
    /**
     * Each spinner is opened by its SpinnerTextCell's click listener, and the chosen value is
     * copied back into that cell by the matching item-selected listener.
     */
    @BindView(R.id.account_edit_address_type_spinner)
    Spinner mAddressTypeSpinner;
    // STREET TYPE
    @BindView(R.id.account_edit_address_street_type)
    SpinnerTextCell mStreetTypeCell;
    @BindView(R.id.account_edit_address_street_type_spinner)
    Spinner mStreetTypeSpinner;
    // NUMBER TYPE
    @BindView(R.id.account_edit_address_num_type)
    SpinnerTextCell mNumTypeCell;
    @BindView(R.id.account_edit_address_num_type_spinner)
    Spinner mNumTypeSpinner;
    // FIELDS ONLY FOR ITALY
    @BindView(R.id.account_edit_address_surname_it)
    InputCell mSurnameItCell;
    // FIELDS ONLY FOR BRAZIL
    @BindView(R.id.account_edit_address_cep_br)
    InputCEPCell mCepBrCell;
    @BindView(R.id.account_edit_address_street_details_br)
    InputCell mPontoReferenciaBrCell;
    @BindView(R.id.account_edit_address_cpf_br)
    InputCell mCpfBrCell;
    @BindView(R.id.account_edit_address_colonia)
    InputCell mColoniaCell;
    @BindView(R.id.account_edit_address_complemento_br)
    InputCell mComplementoBrCell;
    @BindView(R.id.account_edit_address_district_br)
    InputCell mDistrictBrCell;
    @BindView(R.id.account_edit_address_country)
    InputCell mCountryCell;
    @BindView(R.id.basket_popup)
    CustomFadePopup mPopup;
    // location data
    private String addressPK;
    // spinner adapters
    private PersonalInfoAdapter addressTypeAdapter;
    /**
     * These adapters are created in initCells from the same MyaccountData lists that getStreetType
     * and the other getters index by selected position, so a spinner position always matches a
     * list index.
     */
    private PersonalInfoAdapter streetTypeAdapter;
    private PersonalInfoAdapter numTypeAdapter;
    /**
     * Non-null only when the activity was started with the suggestion extra and without the pk
     * extra.
     */
    private Address suggestedAddress;
    // text watcher CP
    private final TextWatcher onTextCPChanged = new TextWatcher() {

        // Attached to both the CEP cell and the hidden zip cell, so typing in either one refreshes
        // the state cell. With fewer than 5 characters the state is cleared to an empty string.
        // From the fifth character on, UtilsActivity.provinceForCP supplies it: "2800" gives an
        // empty state, and adding a fifth character triggers the lookup.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clears any validation error on the zip cell, even when the change came from the CEP
            // cell.
            mZipCell.restore();
            String content = "";

            if (s.length() >= 5) {
                content = UtilsActivity.provinceForCP(s.toString());
            }

            mStateCell.setText(content);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    // selected item in spinners
    private final AdapterView.OnItemSelectedListener spinnerAddressTypeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Shows the display value of the chosen option in the cell and clears the error that
            // validateFields may have set on it; the id sent later is read separately from
            // MyaccountData.
            mAddressTypeCell.setText(addressTypeAdapter.getItem(position).getValue());
            mAddressTypeCell.restore();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private final AdapterView.OnItemSelectedListener spinnerStreetTypeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            mStreetTypeCell.setText(streetTypeAdapter.getItem(position).getValue());
            mStreetTypeCell.restore();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private final AdapterView.OnItemSelectedListener spinnerNumTypeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            mNumTypeCell.setText(numTypeAdapter.getItem(position).getValue());
            mNumTypeCell.restore();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    // open spinners when their cell is clicked
    private final View.OnClickListener onOpenDialogAddressType = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter is set again before performClick so the spinner has its options when the
            // dropdown opens from the cell.
            mAddressTypeSpinner.setAdapter(addressTypeAdapter);
            mAddressTypeSpinner.performClick();
        }
    };
    private final View.OnClickListener onOpenDialogStreetType = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mStreetTypeSpinner.setAdapter(streetTypeAdapter);
            mStreetTypeSpinner.performClick();
        }
    };
    private final View.OnClickListener onOpenDialogNumType = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mNumTypeSpinner.setAdapter(numTypeAdapter);
            mNumTypeSpinner.performClick();
        }
    };

    /**
     * Edit mode: the pk is stored, and onCreate asks the presenter to load that address.
     */
    public static Intent createIntent(final Context context, final String pk) {
        final Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS_PK, pk);
        return intent;
    }

    /**
     * Add mode with prefill: no pk is passed, so isAdd() stays true while fillSuggestedAddress
     * fills the form.
     */
    public static Intent createIntentNewAddress(final Context context, final Address addressSuggestion) {
        final Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS_SUGGESTION, addressSuggestion);
        return intent;
    }

    /**
     * Blank add mode: with no extras getDataFromBundle returns early and addressPK stays null,
     * which TextUtils.isEmpty treats as add.
     */
    public static Intent createIntentNewAddress(final Context context) {
        return new Intent(context, EditAddressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);

        // Order matters: initUI reads addressPK for the title and add-mode behaviour, and
        // initCells (called from initUI) creates the adapters that both fill methods and the
        // spinner listeners use.
        getDataFromBundle();
        initUI();
        initUIByCountry();
        limitFields();

        // The loaded address comes back asynchronously through fillAddressData.
        if (!isAdd()) {
            mPresenter.fillAddressData(addressPK);
        }

        // Mutually exclusive with the edit branch in practice, since getDataFromBundle reads the
        // suggestion only when no pk extra is present.
        if (hasAddressSuggestion()) {
            fillSuggestedAddress(suggestedAddress);
        }

    }

    private boolean hasAddressSuggestion() {
        return suggestedAddress != null;
    }

    /**
     * Limits the chars that can be inserted in the input fields of the edit address form
     */
    private void limitFields() {

        // Caps on typed characters; the zip cap of 5 matches the 5-character threshold in
        // onTextCPChanged, and phone and CPF are both capped at 11.
        mReceiverCell.limitLength(40);
        mAddressCell.limitLength(100);
        mNumCell.limitLength(5);
        mLadderCell.limitLength(10);
        mFloorCell.limitLength(10);
        mZipCell.limitLength(5);
        mCityCell.limitLength(80);
        mPhoneCell.limitLength(11);
        mStateCell.limitLength(50);
        mSurnameItCell.limitLength(40);
        mPontoReferenciaBrCell.limitLength(54);
        mColoniaCell.limitLength(14);
        mCountryCell.limitLength(20);
        mDistrictBrCell.limitLength(72);
        mCpfBrCell.limitLength(11);
        mComplementoBrCell.limitLength(10);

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
        // The lifecycle provider is set before the view is attached.
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the CEP list screen.
        GATrack.Instance.trackEditAddress();
        AirshipTrack.trackScreen(SCREEN_NAME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled CEP pick or any other request code leaves the form untouched; on RESULT_OK
        // the returned intent is expected to carry the CEP, city and district extras.
        if (requestCode == REQUEST_CODE_CHECK_CEP && resultCode == RESULT_OK) {
            updateCEPData(data.getStringExtra(CEPListActivity.getPARAM_CHECK_CEP()), data.getStringExtra(CEPListActivity.getPARAM_CHECK_CITY()),
                    data.getStringExtra(CEPListActivity.getPARAM_CHECK_DISTRICT()));
        }
    }

    @Override
    public void onAddressAdded(final MemberAddress address) {
        // Passing the address makes onAddressChangesApplied return it to the caller under
        // EXTRA_NEW_ADDRESS.
        onAddressChangesApplied(address);
    }

    @Override
    public void onAddressEdited() {
        // Edits return no address, so the caller receives only RESULT_OK.
        onAddressChangesApplied(null);
    }

    @Override
    public void onCepInfoLoaded(List<CEP> cepListInfo) {
        // An empty lookup result shows the CEP error; otherwise only the first entry is used and
        // later entries are ignored.
        if (cepListInfo.isEmpty()) {
            mCepBrCell.showErrorCep();
        } else {
            mCepBrCell.consulteCep(cepListInfo.get(0));
        }
    }

    @OnClick(R.id.account_edit_address_button)
    protected void onAccountEditAddressButtonClicked() {
        // The button only starts validation; the network request is launched from validFields when
        // no error is found.
        validFields();
    }

    /**
     * Prefills from a suggested Address. Receiver, phone and the Brazilian CPF and district cells
     * are left empty, and the zip goes only into the hidden zip cell.
     */
    public void fillSuggestedAddress(Address addressToEdit) {

        mAddressTypeSpinner.setAdapter(addressTypeAdapter);
        mStreetTypeSpinner.setAdapter(streetTypeAdapter);
        mNumTypeSpinner.setAdapter(numTypeAdapter);

        int addressTypePosition = addressTypeAdapter.getItemPositionByName(addressToEdit.getAddressTypeSelected());

        // Only a position above 0 is applied, so a result of 0 or below leaves the spinner
        // selection and the cell text unchanged.
        if (addressTypePosition > 0) {
            mAddressTypeSpinner.setSelection(addressTypePosition);
            mAddressTypeCell.setText(addressTypeAdapter.getItem(addressTypePosition).getValue());
        }

        int streetTypePosition = streetTypeAdapter.getItemPositionByName(addressToEdit.getStreetTypeSelected());
        if (streetTypePosition > 0) {
            mStreetTypeSpinner.setSelection(streetTypePosition);
            mStreetTypeCell.setText(streetTypeAdapter.getItem(streetTypePosition).getValue());
        }

        int numTypePosition = numTypeAdapter.getItemPositionByName(addressToEdit.getStreetNumberTypeSelected());
        if (numTypePosition > 0) {
            mNumTypeSpinner.setSelection(numTypePosition);
            mNumTypeCell.setText(numTypeAdapter.getItem(numTypePosition).getValue());
        }

        String streetName = addressToEdit.getStreetName();
        String streetNumber = addressToEdit.getStreetNumber();
        String zipCode = addressToEdit.getZipcode();
        String city = addressToEdit.getCity();
        String state = addressToEdit.getState();

        mAddressCell.setText(streetName);

        mNumCell.setText(streetNumber);

        mCityCell.setText(city);

        mStateCell.setText(state);

        // Setting the zip fires onTextCPChanged, which rewrites the state cell just set above with
        // the province lookup, or with an empty string if the zip is shorter than 5 characters.
        mZipCell.setText(zipCode);
    }

    /**
     * Called by the presenter after fillAddressData(addressPK) loads the saved address; it uses
     * the same position rule as fillSuggestedAddress to select spinner options.
     */
    @Override
    public void fillAddressData(MemberAddress addressToEdit) {

        //  set address fields adapters
        mAddressTypeSpinner.setAdapter(addressTypeAdapter);
        mStreetTypeSpinner.setAdapter(streetTypeAdapter);
        mNumTypeSpinner.setAdapter(numTypeAdapter);

        // set the cells text if necessary
        int addressTypePosition = addressTypeAdapter.getItemPositionByName(addressToEdit.getFKAdtypePK());
        // A position of 0 or below leaves the address type unselected, so validateFields reports
        // it as empty until the user picks one.
        if (addressTypePosition > 0) {
            mAddressTypeSpinner.setSelection(addressTypePosition);
            mAddressTypeCell.setText(addressTypeAdapter.getItem(addressTypePosition).getValue());
        }

        int streetTypePosition = streetTypeAdapter.getItemPositionByName(addressToEdit.getStreetType());
        if (streetTypePosition > 0) {
            mStreetTypeSpinner.setSelection(streetTypePosition);
            mStreetTypeCell.setText(streetTypeAdapter.getItem(streetTypePosition).getValue());
        }

        int numTypePosition = numTypeAdapter.getItemPositionByName(addressToEdit.getStreetNumberType());
        if (numTypePosition > 0) {
            mNumTypeSpinner.setSelection(numTypePosition);
            mNumTypeCell.setText(numTypeAdapter.getItem(numTypePosition).getValue());
        }

        String streetName = addressToEdit.getStreetName();
        String streetNumber = addressToEdit.getStreetNumber();
        String houseFraction = addressToEdit.getHouseFraction();
        String houseFloor = addressToEdit.getHouseFloor();
        String zipCode = addressToEdit.getZipCode();
        String city = addressToEdit.getCity();
        String phone = addressToEdit.getPhone();
        String state = addressToEdit.getState();
        String name = addressToEdit.getName();

        mReceiverCell.setText(name);

        mAddressCell.setText(streetName);

        mNumCell.setText(streetNumber);

        mFloorCell.setText(houseFloor);

        mCityCell.setText(city);

        mPhoneCell.setText(phone);

        mStateCell.setText(state);

        // external cells
        mLadderCell.setText(houseFraction);

        // Both this line and the CEP line below fire the zip/CEP watcher, so the state set earlier
        // is replaced by the lookup result for the zip.
        mZipCell.setText(zipCode);

        // Brazilian fields
        mCepBrCell.setText(zipCode);
        mCpfBrCell.setText(addressToEdit.getCpf());
        // The house fraction fills both the hidden ladder cell and the visible complemento cell;
        // only the complemento value is sent back by fillCountrySpecificFields.
        mComplementoBrCell.setText(houseFraction);
        mDistrictBrCell.setText(addressToEdit.getDistrict());
        mPontoReferenciaBrCell.setText(addressToEdit.getStreetDetails());
    }

    @Override
    public void showErrorMessageByCode(int errorCode) {
        // Shows a simple dialog with the error title, the message for the given string id and an
        // accept button with no listener.
        showDialogFragmentSimple(R.string.error, errorCode, R.string.accept, null);
    }

    /**
     * Asks the presenter to refresh member data, then returns RESULT_OK and finishes. The
     * "resultData" extra is always set to an empty string, and the new address is added only when
     * one is given.
     */
    private void onAddressChangesApplied(final MemberAddress newAddress) {
        mPresenter.updateMemberData();
        final Intent intent = new Intent();
        intent.putExtra("resultData", "");
        if (newAddress != null) {
            intent.putExtra(EXTRA_NEW_ADDRESS, newAddress);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Initializes the UI
     */
    private void initUI() {

        // A null or empty pk shows the new-address title; any other value shows the edit title.
        int actionBarTitleRes = TextUtils.isEmpty(addressPK)
                ? R.string.account_edit_address_actionbar_title_new
                : R.string.account_edit_address_actionbar_title;
        setActionBarTitle(actionBarTitleRes);

        redColor = getResources().getColor(R.color.actionbar_red);
        initCells();
        setTextChangedListeners();
        mUpdateAddButton.setEnabled(true);

        // In add mode the button reads "accept" and the address type spinner opens straight away,
        // so the first choice is made before typing.
        if (isAdd()) {
            mUpdateAddButton.setText(R.string.accept);
            mAddressTypeSpinner.setAdapter(addressTypeAdapter);
            mAddressTypeSpinner.performClick();
        }

        // "Next" on the CPF keyboard opens the street type spinner and moves focus to the address
        // cell; returning true consumes the action so the default focus move does not also run.
        mCpfBrCell.getEditText().setOnEditorActionListener((view, i, key) -> {
            if (i == EditorInfo.IME_ACTION_NEXT) {
                mStreetTypeSpinner.setAdapter(streetTypeAdapter);
                mStreetTypeSpinner.performClick();

                mAddressCell.getEditText().setFocusableInTouchMode(true);
                mAddressCell.getEditText().requestFocus();
                return true;
            }
            return false;

        });

        // "Next" on the CEP cell skips straight to the complemento cell.
        mCepBrCell.getEditText().setOnEditorActionListener((view, i, key) -> {
            if (i == EditorInfo.IME_ACTION_NEXT) {
                mComplementoBrCell.getEditText().setFocusableInTouchMode(true);
                mComplementoBrCell.getEditText().requestFocus();
                return true;
            }
            return false;

        });

        // The check button sends the typed CEP to the presenter, and the result arrives in
        // onCepInfoLoaded.
        mCepBrCell.setOnCheckClickListener(cep -> mPresenter.getCepInfo(cep));

        // "Next" in the address cell opens the number type spinner and then focuses the number
        // cell.
        mAddressCell.getEditText().setOnEditorActionListener((view, i, key) -> {
            if (i == EditorInfo.IME_ACTION_NEXT) {
                mNumTypeSpinner.setAdapter(numTypeAdapter);
                mNumTypeSpinner.performClick();
                mNumCell.getEditText().setFocusableInTouchMode(true);
                mNumCell.getEditText().requestFocus();
                return true;
            }
            return false;
        });

        // The popup used by showPopup for validation messages is shown without its icon.
        mPopup.setIconVisible(false);
    }

    /**
     * Initialize the cells and the spinner adapters
     */
    private void initCells() {
        mAddressTypeCell.setTitle(R.string.account_edit_address_type);
        mStreetTypeCell.setTitle(R.string.account_edit_address_road_type);
        mNumTypeCell.setTitle(R.string.account_edit_address_num_type);

        // state is only edited by zip code
        mStateCell.getEditText().setEnabled(false);
        mStateCell.setEnabled(false);

        mCepBrCell.setTitle(R.string.account_edit_address_cep_br);
        mCepBrCell.setText("");
        // The CEP cell shares the zip watcher, so a CEP of 5 or more characters fills the state
        // cell.
        mCepBrCell.getEditText().addTextChangedListener(onTextCPChanged);

        // Each adapter wraps the list returned by MyaccountData.sharedInstance() at creation time.
        addressTypeAdapter = new PersonalInfoAdapter(this, MyaccountData.sharedInstance().getAddressTypes());
        mAddressTypeCell.setSpinnerClickListener(
                onOpenDialogAddressType
        );

        streetTypeAdapter = new PersonalInfoAdapter(this, MyaccountData.sharedInstance().getStreetTypes());
        mStreetTypeCell.setSpinnerClickListener(onOpenDialogStreetType);

        numTypeAdapter = new PersonalInfoAdapter(this, MyaccountData.sharedInstance().getNumberTypes());
        mNumTypeCell.setSpinnerClickListener(onOpenDialogNumType);
    }

    private void initUIByCountry() {

        // The visible set is fixed: the Italian surname cell and the "mx" cells are hidden, the
        // Brazilian cells are shown, and the zip, ladder and floor cells are hidden as well.
        itUIGone();

        brUIVisible();

        mxUIGone();

        mZipCell.setVisibility(View.GONE);
        mLadderCell.setVisibility(View.GONE);
        mFloorCell.setVisibility(View.GONE);
    }

    private void mxUIGone() {
        mColoniaCell.setVisibility(View.GONE);
        mCountryCell.setVisibility(View.GONE);
    }

    private void brUIVisible() {
        mCpfBrCell.setVisibility(View.VISIBLE);
        mCepBrCell.setVisibility(View.VISIBLE);
        mComplementoBrCell.setVisibility(View.VISIBLE);
        mDistrictBrCell.setVisibility(View.VISIBLE);
        mPontoReferenciaBrCell.setVisibility(View.VISIBLE);
    }

    private void itUIGone() {
        mSurnameItCell.setVisibility(View.GONE);
    }

    private void setTextChangedListeners() {

        // Every cell gets a watcher that clears its error state as soon as its text changes.
        addTextChangeListener(mReceiverCell);
        addTextChangeListener(mAddressCell);
        addTextChangeListener(mNumCell);
        addTextChangeListener(mLadderCell);
        addTextChangeListener(mFloorCell);
        addTextChangeListener(mCityCell);
        addTextChangeListener(mPhoneCell);
        addTextChangeListener(mStateCell);
        // The zip cell gets the province watcher instead of the plain error-clearing one; that
        // watcher also clears the zip error.
        mZipCell.getEditText().addTextChangedListener(onTextCPChanged);

        addTextChangeListener(mColoniaCell);
        addTextChangeListener(mCountryCell);
        addTextChangeListener(mCpfBrCell);
        addTextChangeListener(mCepBrCell);
        addTextChangeListener(mDistrictBrCell);
        addTextChangeListener(mComplementoBrCell);
        addTextChangeListener(mSurnameItCell);

        // The spinner listeners are registered only here, after the adapters exist.
        setItemSelectedListenerSpinners();
    }

    private void setItemSelectedListenerSpinners() {
        mAddressTypeSpinner.setOnItemSelectedListener(spinnerAddressTypeSelectedListener);
        mStreetTypeSpinner.setOnItemSelectedListener(spinnerStreetTypeSelectedListener);
        mNumTypeSpinner.setOnItemSelectedListener(spinnerNumTypeSelectedListener);
    }

    /**
     * The pk extra means edit mode, the suggestion extra means add with prefill, and other extras
     * mean add with an empty pk. A missing bundle returns early and leaves addressPK null, which
     * is still add mode.
     */
    private void getDataFromBundle() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        if (bundle.containsKey(EXTRA_ADDRESS_PK)) {
            // Falls back to an empty string when the stored value is null, which turns the screen
            // into add mode.
            addressPK = bundle.getString(EXTRA_ADDRESS_PK, "");
        } else if (bundle.containsKey(EXTRA_ADDRESS_SUGGESTION)) {
            suggestedAddress = bundle.getParcelable(EXTRA_ADDRESS_SUGGESTION);
        } else {
            addressPK = "";
        }
    }

    /**
     * Fills in the values picked on the CEP list screen; setting the CEP text also fires the
     * watcher that updates the state cell.
     */
    private void updateCEPData(String cep, String city, String district) {

        mCepBrCell.setText(cep);
        mDistrictBrCell.setText(district);
        mCityCell.setText(city);

    }

    /**
     * Every check runs without stopping early, so all invalid cells are marked in one pass. Each
     * failing text cell also gets a watcher that clears its error on the next edit. The collected
     * string ids decide which message is shown, or whether the request is sent.
     */
    private void validFields() {

        List<Integer> errorMessages = new ArrayList<>();

        final String receiver = mReceiverCell.getText();
        final String address = mAddressCell.getText();
        final String streetNumber = mNumCell.getText();
        final String city = mCityCell.getText();
        final String phone = mPhoneCell.getText();
        final String state = mStateCell.getText();

        // general fields validation
        if (TextUtils.isEmpty(receiver)) {
            errorMessages.add(R.string.ftb_step2_validation_receiver_empty);
            mReceiverCell.setError();
            addTextChangeListener(mReceiverCell);
        } else {
            mReceiverCell.restore();
        }
        if (TextUtils.isEmpty(address)) {
            errorMessages.add(R.string.ftb_step2_validation_address_empty);
            mAddressCell.setError();
            addTextChangeListener(mAddressCell);
        } else {
            mAddressCell.restore();
        }

        if (TextUtils.isEmpty(streetNumber)) {
            errorMessages.add(R.string.ftb_step2_validation_number_empty);
            mNumCell.setError();
            addTextChangeListener(mNumCell);
        } else {
            mNumCell.restore();
        }

        if (TextUtils.isEmpty(city)) {
            errorMessages.add(R.string.ftb_step2_validation_city_empty);
            mCityCell.setError();
            addTextChangeListener(mCityCell);
        } else {
            mCityCell.restore();
        }
        // Phone is mandatory
        if (TextUtils.isEmpty(phone)) {
            errorMessages.add(R.string.ftb_step2_validation_phone_empty);
            mPhoneCell.setError();
            addTextChangeListener(mPhoneCell);
        } else if (!Utils.validPhone(phone)) {
            errorMessages.add(R.string.ftb_step1_validation_phone_incorrect);
            mPhoneCell.setError();
            addTextChangeListener(mPhoneCell);
        } else {
            mPhoneCell.restore();
        }

        if (TextUtils.isEmpty(state)) {
            errorMessages.add(R.string.ftb_step2_validation_state_empty);
            mStateCell.setError();
            addTextChangeListener(mStateCell);
        } else {
            mStateCell.restore();
        }

        // type validations
        validateFields(errorMessages);

        // brazilian fields
        validateBrFields(errorMessages);

        // check results
        final int errorsCount = errorMessages.size();
        // True when at least one error was collected. With no errors the request is launched; with
        // two or more a generic message is shown; with exactly one, that message is shown, for
        // example only an empty phone shows the phone-empty text.
        final boolean isValidateFields = errorsCount > 0;

        if (!isValidateFields) launchRequest();
        else if (errorsCount > 1) showPopup(R.string.ftb_step1_validation_errors);
        else showPopup(errorMessages.get(0));
    }

    /**
     * Checks the Brazilian cells. CPF must be present and pass Utils.isValidCPF, the CEP must have
     * at least 8 digits, and the district must not be empty.
     */
    private void validateBrFields(List<Integer> errorMessages) {
        final String cpf = mCpfBrCell.getText();
        final String cep = mCepBrCell.getText();
        final String district = mDistrictBrCell.getText();

        if (TextUtils.isEmpty(cpf)) {
            errorMessages.add(R.string.ftb_step2_validation_cpf_empty);
            mCpfBrCell.setError();
            addTextChangeListener(mCpfBrCell);
        } else if (!Utils.isValidCPF(cpf)) {
            errorMessages.add(R.string.ftb_step2_validation_cpf_incorrect);
            mCpfBrCell.setError();
            addTextChangeListener(mCpfBrCell);
        } else {
            mCpfBrCell.restore();
        }

        // Only digits are counted, so separators are ignored: "12345-678" has 8 digits and passes,
        // "1234-567" has 7 and is reported as incorrect, and "" or "-" has 0 and is reported as
        // empty.
        int countNumbers = 0;
        for (int i = 0; i < cep.length(); i++) {
            if (Character.isDigit(cep.charAt(i)))
                countNumbers++;
        }

        if (countNumbers == 0) {
            errorMessages.add(R.string.ftb_step2_validation_zip_empty);
            mCepBrCell.setError();
            addTextChangeListener(mCepBrCell);
        } else if (countNumbers < 8) {
            errorMessages.add(R.string.ftb_step2_validation_zip_incorrect);
            mCepBrCell.setError();
            addTextChangeListener(mCepBrCell);
        } else {
            mCepBrCell.restore();
        }

        if (TextUtils.isEmpty(district)) {
            errorMessages.add(R.string.ftb_step2_validation_bairro_empty);
            mDistrictBrCell.setError();
            addTextChangeListener(mDistrictBrCell);
        } else {
            mDistrictBrCell.restore();
        }
    }

    /**
     * validate address type, street type and number type
     */
    private void validateFields(List<Integer> errorMessages) {

        // These cells get text only from the spinner listeners or the fill methods, so no watcher
        // is added here; their error is cleared by restore() in the item-selected listeners.
        final String streetType = mStreetTypeCell.getText();
        final String streetNumberType = mNumTypeCell.getText();
        final String addressType = mAddressTypeCell.getText();

        // types
        if (TextUtils.isEmpty(streetType)) {
            errorMessages.add(R.string.ftb_step2_validation_street_type_empty);
            mStreetTypeCell.setError();
        } else {
            mStreetTypeCell.restore();
        }
        if (TextUtils.isEmpty(streetNumberType)) {
            errorMessages.add(R.string.ftb_step2_validation_number_type_empty);
            mNumTypeCell.setError();
        } else {
            mNumTypeCell.restore();
        }
        if (TextUtils.isEmpty(addressType)) {
            errorMessages.add(R.string.ftb_step2_validation_number_type_empty);
            mAddressTypeCell.setError();
        } else {
            mAddressTypeCell.restore();
        }
    }

    /**
     * Builds the common fields, then adds the CEP, complemento, CPF, district and reference
     * values; isAdd() decides whether the presenter adds or edits.
     */
    private void launchRequest() {

        final MemberDataAddressBuilder addressBuilder = createMemberAddressBuilder();
        fillCountrySpecificFields(addressBuilder);

        if (isAdd()) mPresenter.addUserAddress(addressBuilder);
        else mPresenter.editUserAddress(addressBuilder);
    }

    private boolean isAdd() {
        return TextUtils.isEmpty(addressPK);
    }

    /**
     * Passing false makes each type code come from the selected spinner position rather than from
     * the builder defaults.
     */
    private MemberDataAddressBuilder createMemberAddressBuilder() {
        MemberDataAddressBuilder builder = new MemberDataAddressBuilder();

        String addressTypeCode = getAddressType(false);

        String streetNumberTypeCode = getStreetNumberType(false);

        String streetTypeCode = getStreetType(false);

        // The pk is set only in edit mode, so an add request carries none.
        if (!TextUtils.isEmpty(addressPK)) builder.pk(addressPK);

        builder
                .name(mReceiverCell.getText())
                .city(mCityCell.getText())
                .phone(mPhoneCell.getText())
                .state(mStateCell.getText())
                .streetName(mAddressCell.getText())
                .streetNumber(mNumCell.getText())
                .streetType(streetTypeCode)
                .streetNumberType(streetNumberTypeCode)
                .addressType(addressTypeCode);

        return builder;
    }

    /**
     * The zip code is taken from the CEP cell and the house fraction from the complemento cell;
     * the hidden zip, ladder and floor cells are not sent.
     */
    private void fillCountrySpecificFields(MemberDataAddressBuilder builder) {

        builder
                .zipCode(mCepBrCell.getText())
                .houseFraction(mComplementoBrCell.getText())
                .cgcCpf(mCpfBrCell.getText())
                .district(mDistrictBrCell.getText())
                .streetDetails(mPontoReferenciaBrCell.getText());
    }

    /**
     * Uses the selected position as an index into the same MyaccountData list the adapter was
     * built from, and returns that option's id.
     */
    private String getAddressType() {
        return MyaccountData.sharedInstance().getAddressTypes()
                .get(mAddressTypeSpinner.getSelectedItemPosition()).getId();
    }

    /**
     * Returns the builder's default address type when useDefault is true, otherwise the id of the
     * option selected in the spinner.
     */
    private String getAddressType(boolean useDefault) {
        // With true it returns DEFAULT_ADDRESS_TYPE without reading the spinner; with false, as
        // createMemberAddressBuilder passes, it returns the id of the selected option.
        return useDefault ? MemberDataAddressBuilder.DEFAULT_ADDRESS_TYPE : getAddressType();
    }

    private String getStreetNumberType() {
        return MyaccountData.sharedInstance().getNumberTypes()
                .get(mNumTypeSpinner.getSelectedItemPosition()).getId();
    }

    /**
     * Same rule as getAddressType: true gives the builder default, false gives the id of the
     * selected number type.
     */
    private String getStreetNumberType(boolean useDefault) {
        return useDefault ? MemberDataAddressBuilder.DEFAULT_STREET_NUMBER_TYPE : getStreetNumberType();
    }

    private String getStreetType() {
        return MyaccountData.sharedInstance().getStreetTypes()
                .get(mStreetTypeSpinner.getSelectedItemPosition()).getId();
    }

    /**
     * Same rule for street type: true gives DEFAULT_STREET_TYPE, false gives the id of the
     * selected option.
     */
    private String getStreetType(boolean useDefault) {
        return useDefault ? MemberDataAddressBuilder.DEFAULT_STREET_TYPE : getStreetType();
    }

    /**
     * Takes a string resource id, such as the ids collected in validFields, and shows it in the
     * fading popup.
     */
    private void showPopup(final int message) {
        mPopup.setMessage(getString(message));
        mPopup.showFadingPopup();
    }

    /**
     * Static, so the watcher holds a reference only to the cell. Every call adds another watcher,
     * and each one calls restore() on any text change.
     */
    private static void addTextChangeListener(final InputCell inputCell) {
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputCell.restore();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        inputCell.getEditText().addTextChangedListener(textWatcher);
    }

    /**
     * Overload for InputCEPCell with the same restore-on-change behaviour.
     */
    private static void addTextChangeListener(final InputCEPCell inputCell) {
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputCell.restore();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        inputCell.getEditText().addTextChangedListener(textWatcher);
    }

    /**
     * Layout inflated in onCreate before ButterKnife binds the fields.
     */
    private static int getContentView() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected String screenName() {
        // Name returned to NaviBaseActivity; it differs from SCREEN_NAME, which is used for the
        // onResume tracking.
        return "addressEdit";
    }
}
