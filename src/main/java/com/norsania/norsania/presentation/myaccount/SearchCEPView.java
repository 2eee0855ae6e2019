package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.model.myaccount.CEP.CEP;
import com.norsania.norsania.model.myaccount.CEP.City;
import com.norsania.norsania.model.myaccount.CEP.State;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

/**
 *
 * View used to show data from the server and allows the user
 * to interact with the form of the selected screen.
 *
 */
public interface SearchCEPView extends BaseView {

    /**
     * Receives the states to choose from.
     */
    void setStates(List<State> states);

    /**
     * Receives the cities of the state that was requested.
     */
    void setCities(List<City> allCities);

    /**
     * Receives the CEPs matching the search.
     */
    void onCepListLoaded(List<CEP> cepList);
}
