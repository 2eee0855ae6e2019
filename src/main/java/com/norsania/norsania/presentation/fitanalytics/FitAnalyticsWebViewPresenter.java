/*
 * Opens a fit recommendation widget in a WebView through FitAnalyticsManager and reports the
 * recommendation or the error back to the view without a progress dialog.
 */
package com.norsania.norsania.presentation.fitanalytics;

import android.webkit.WebView;

import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.presentation.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class FitAnalyticsWebViewPresenter extends BasePresenter<FitAnalyticsWebViewView> {
    @Inject
    FitAnalyticsManager mFitAnalyticsManager;

    private String mProductPk;
    private List<SizeData> mSizeDataList;

    @Inject
    FitAnalyticsWebViewPresenter() {
        super("vpv/open-fit-analytics-modal");
    }

    /**
     * getView() is evaluated when the two method references are built, so if it returns null at
     * that point a NullPointerException is thrown before any request starts.
     */
    public void openWidget(String productPk, List<SizeData> sizeDataList, WebView webView) {
        mProductPk = productPk;
        mSizeDataList = sizeDataList;
        executeSilently(mFitAnalyticsManager.openWidget(productPk, sizeDataList, webView),
                getView()::returnSizeRecommended, getView()::onErrorRecommending);
    }
}
