/*
 * Lists the countries from Country.getCountries by their localised names. A tap stores the chosen
 * country, runs DomainData.init with the injected adjustConfig, and closes the screen. The name
 * list is built in the same order as countries, so a row's position indexes straight into
 * countries.
 */
package com.norsania.norsania.ui.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norsania.norsania.R;
import com.norsania.norsania.app.Country;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.track.adjust.AdjustConfiguration;
import com.norsania.norsania.ui.login.LoginBaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The older country chooser (the login, Facebook-login and onboarding screens start it with request
 * code 50): the chosen country is stored in the preferences, the domain data are set up again for
 * it, and the screen closes with RESULT_OK. With forceSelection the member cannot leave it without
 * choosing.
 */
public class CountryPreferencesActivity extends LoginBaseActivity {

    /**
     * Intent extra key; when it is absent it reads as false, so back stays enabled.
     */
    private static final String PARAM_FORCE_SELECTION = "force_selection";

    @Inject
    AdjustConfiguration adjustConfig;

    public static Intent createIntent(Context context, boolean forceSelection) {
        Intent intent = new Intent(context, CountryPreferencesActivity.class);
        intent.putExtra(PARAM_FORCE_SELECTION, forceSelection);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_preferences);
        setActionBarTitle(R.string.country_preferences_title);

        // Captured by the click listener below, which maps a row position back to its Country.
        final List<Country> countries = Country.getCountries();
        List<String> names = new ArrayList<>();
        for (Country country : countries) {
            // names.get(i) is the label of countries.get(i); adding, removing or filtering only
            // one of the two lists would make taps open the wrong country.
            names.add(getString(country.getNameResourceId()));
        }
        ListView listView = findViewById(R.id.country_listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> onCountrySelected(countries.get(position)));
    }

    @Override
    protected void setInjection(ActivityComponent injection) {
        injection.inject(this);
    }

    /**
     * The country is stored before DomainData.init runs. setResult comes before finish, so the
     * starting screen receives RESULT_OK.
     */
    private void onCountrySelected(Country country) {
        NorsaniaPreferences.setCountry(this, country);
        DomainData.Instance.init(this, adjustConfig);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean isBackEnabled() {
        // With force_selection true this returns false, so back cannot leave without a choice.
        return !getIntent().getBooleanExtra(PARAM_FORCE_SELECTION, false);
    }
}
