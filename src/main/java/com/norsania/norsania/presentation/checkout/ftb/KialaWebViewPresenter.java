/*
 * Takes a URI whose query string carries the chosen Kiala location fields and copies eight of them
 * into a map. It asks BasketManager to switch the basket's carrier to Kiala with that map, then
 * fetches the basket summary. When the summary request emits, the view is told the change
 * succeeded. Both requests run under BasePresenter's progress-dialog helper.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import android.net.Uri;

import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.presentation.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class KialaWebViewPresenter extends BasePresenter<KialaWebViewView> {

    @Inject
    BasketManager mBasketManager;
    /**
     * Each constant is used both as the query-parameter name read from the URI and as the key sent
     * to BasketManager, so renaming one changes both sides.
     */
    private static final String KIALA_PARAM_LOCATION_HINT = "locationhint";
    private static final String KIALA_PARAM_LABEL = "label";
    private static final String KIALA_PARAM_OPENINGS_HOURS = "openinghours";
    private static final String KIALA_PARAM_STREET = "street";
    private static final String KIALA_PARAM_KPNAME = "kpname";
    private static final String KIALA_PARAM_ZIP = "zip";
    private static final String KIALA_PARAM_CITY = "city";
    private static final String KIALA_PARAM_SHORTKPID = "shortkpid";



    @Inject
    KialaWebViewPresenter() {
        super("/app/kiala");
    }

    public void changeCarrierToKiala(Uri uri) {
        Map<String, String> queryParams = uriToKialaFields(uri);
        Observable<Void> observableChangeToKiala = mBasketManager.changeCarrierToKiala(queryParams);
        Observable<MyCartSummaryData> basketSummary = mBasketManager.getBasketSummary();
        // flatMap subscribes to the summary request for each item the carrier change emits, so the
        // summary follows the change. An error in the change ends the chain before the summary is
        // fetched and before the success callback runs.
        executeWithProgressDialog(observableChangeToKiala.flatMap(any -> basketSummary), (Object object) -> {
            getView().onCarrierChangedSuccess();
        });
    }

    /**
     * getQueryParameter returns null for an absent parameter, and HashMap accepts null values. The
     * map therefore always has all eight keys, and a missing parameter is stored as a null value.
     */
    private static Map<String, String> uriToKialaFields(Uri uri) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put(KIALA_PARAM_LOCATION_HINT, uri.getQueryParameter(KIALA_PARAM_LOCATION_HINT));
        queryParams.put(KIALA_PARAM_LABEL, uri.getQueryParameter(KIALA_PARAM_LABEL));
        queryParams.put(KIALA_PARAM_STREET, uri.getQueryParameter(KIALA_PARAM_STREET));
        queryParams.put(KIALA_PARAM_OPENINGS_HOURS, uri.getQueryParameter(KIALA_PARAM_OPENINGS_HOURS));
        queryParams.put(KIALA_PARAM_SHORTKPID, uri.getQueryParameter(KIALA_PARAM_SHORTKPID));
        queryParams.put(KIALA_PARAM_KPNAME, uri.getQueryParameter(KIALA_PARAM_KPNAME));
        queryParams.put(KIALA_PARAM_ZIP, uri.getQueryParameter(KIALA_PARAM_ZIP));
        queryParams.put(KIALA_PARAM_CITY, uri.getQueryParameter(KIALA_PARAM_CITY));
        return queryParams;
    }
}
