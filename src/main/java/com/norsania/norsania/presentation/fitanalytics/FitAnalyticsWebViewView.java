/*
 * Receives the outcome of FitAnalyticsWebViewPresenter's request: the recommendation on success,
 * or the error that ended it.
 */
package com.norsania.norsania.presentation.fitanalytics;

import com.norsania.norsania.model.product.detail.Recommendation;
import com.norsania.norsania.presentation.BaseView;

public interface FitAnalyticsWebViewView extends BaseView {
    void returnSizeRecommended(Recommendation recommendationResponse);
    void onErrorRecommending(Throwable error);
}
