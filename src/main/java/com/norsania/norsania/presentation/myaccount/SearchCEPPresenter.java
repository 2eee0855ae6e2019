/*
 * Drives the CEP search form. Each public method asks CEPDataManager for one step of data and
 * passes the list from the reply to the matching SearchCEPView callback, with a progress dialog
 * around the request.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.model.myaccount.CEP.CEPBuilder;
import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class SearchCEPPresenter extends BasePresenter<SearchCEPView> {

    @Inject
    CEPDataManager mCepDataManager;


    @Inject
    SearchCEPPresenter() {
        super("/app/search_cep");
    }


    public void getStates() {
        executeWithProgressDialog(mCepDataManager.getStates(), statesData -> {
            getView().setStates(statesData.getStates());
        });
    }

    public void getCities(String state) {
        executeWithProgressDialog(mCepDataManager.getCities(state), citiesData -> {
            getView().setCities(citiesData.getCities());
        });
    }

    public void getCepList(CEPBuilder cepBuilder) {
        // build() runs once here, so the request uses whatever the builder holds at the moment of
        // this call.
        executeWithProgressDialog(mCepDataManager.getCepList(cepBuilder.build()), cepData -> {
            getView().onCepListLoaded(cepData.getCepList());
        });
    }

}
