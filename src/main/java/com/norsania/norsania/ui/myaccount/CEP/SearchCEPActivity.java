/*
 * Keeps the server's states and cities in mStates and mCities, and each cell shows their names in
 * the same order, so a cell position is also a list index. The steps run in a fixed order:
 * onCreate asks for the states, choosing a state asks for its cities, and the button builds a
 * query only once both lists are filled. The presenter's CEP list answer then either shows an
 * error toast or opens the list screen.
 */
package com.norsania.norsania.ui.myaccount.CEP;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.myaccount.CEP.CEP;
import com.norsania.norsania.model.myaccount.CEP.CEPBuilder;
import com.norsania.norsania.model.myaccount.CEP.City;
import com.norsania.norsania.model.myaccount.CEP.State;
import com.norsania.norsania.presentation.myaccount.SearchCEPPresenter;
import com.norsania.norsania.presentation.myaccount.SearchCEPView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Finds a CEP from the state, city and street: the states and the chosen state's cities come from
 * the server, the matching CEPs are listed by CEPListActivity, and the one picked there is this
 * screen's result (CEPListActivity's PARAM_CHECK_* extras) for InputCEPCell's caller.
 */
public class SearchCEPActivity extends NaviBaseActivity implements SearchCEPView {

    /**
     * Identifies the CEP list's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_CEP_LIST = 19;

    @Inject
    SearchCEPPresenter mPresenter;

    private InputStateCityCell mStateCell;
    private InputStateCityCell mCityCell;
    private EditText mStreetEditText;
    /**
     * These start empty, not null, so searchCep's isEmpty check works before the server answers;
     * setStates and setCities keep that rule by turning null into an empty list.
     */
    private List<State> mStates = new ArrayList<>();
    private List<City> mCities = new ArrayList<>();
    /**
     * Index into mStates of the chosen state; it stays 0 until the state cell reports a selection.
     */
    private int mSelectedState;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchCEPActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cep);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.consulteCEP);
        }

        mStateCell = findViewById(R.id.search_cep_state);
        mCityCell = findViewById(R.id.search_cep_city);
        mStreetEditText = findViewById(R.id.search_cep_street);
        mStateCell.setTitle(R.string.account_edit_address_state);
        mCityCell.setTitle(R.string.account_edit_address_city);
        mStateCell.setListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedState = position;
                // Each new state reloads the cities; mCities keeps the previous state's cities
                // until setCities replaces them.
                mPresenter.getCities(mStates.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.search_cep_button).setOnClickListener(v -> searchCep());

        mPresenter.getStates();
    }

    private void searchCep() {
        // While either list is still empty, the button does nothing and shows no message.
        if (mStates.isEmpty() || mCities.isEmpty()) {
            return;
        }
        // With states [A, B] and B chosen, mSelectedState is 1 and B's id goes in; the city goes
        // in as the cell's shown text, and the street goes in as typed, possibly empty.
        CEPBuilder cepBuilder = new CEPBuilder()
                .state(mStates.get(mSelectedState).getId())
                .city(mCityCell.getText())
                .street(mStreetEditText.getText().toString());
        mPresenter.getCepList(cepBuilder);
    }

    @Override
    public void setStates(List<State> states) {
        mStates = states != null ? states : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (State state : mStates) {
            names.add(state.getName());
        }
        // The names keep the order of mStates, which the position in onItemSelected relies on.
        mStateCell.setItems(names);
    }

    @Override
    public void setCities(List<City> allCities) {
        mCities = allCities != null ? allCities : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (City city : mCities) {
            names.add(city.getName());
        }
        mCityCell.setItems(names);
    }

    @Override
    public void onCepListLoaded(List<CEP> cepList) {
        // The presenter's manager has put the list in CEPDataCache, which CEPListActivity shows.
        if (cepList == null || cepList.isEmpty()) {
            // A null or empty answer keeps the member on this screen to search again.
            Toast.makeText(this, R.string.errorFindCEP, Toast.LENGTH_LONG).show();
        } else {
            startActivityForResult(CEPListActivity.createIntent(this), REQUEST_CODE_CEP_LIST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled list leaves this screen open; an accepted one closes it and passes the
        // list's data on unchanged.
        if (requestCode == REQUEST_CODE_CEP_LIST && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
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
}
