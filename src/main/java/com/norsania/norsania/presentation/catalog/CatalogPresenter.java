/*
 * Presenter for the catalog screen: it loads category data through the injected product manager,
 * pushes the result to its view, and reports a screen view for tracking.
 */
package com.norsania.norsania.presentation.catalog;

import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.ScreenData;

import javax.inject.Inject;

public class CatalogPresenter extends BasePresenter<CatalogView> {

    @Inject
    ProductManager mProductManager;

    @Inject
    CatalogPresenter() {
        super("/catalog");
    }

    public void getCategoriesData() {
        // The loaded categories are passed to the view from the callback, so a view must be
        // attached when the callback runs.
        executeWithProgressDialog(mProductManager.getCategoriesData(), categories -> getView().showCategories(categories));
    }

    public void trackScreen() {
        Watson.trackScreenData(ScreenData.Factory.createScreen(
                "/catalog/home",
                "LegacyCatalogHome",
                MyaccountData.sharedInstance().getMemberPK(),
                false
        ));
    }
}
