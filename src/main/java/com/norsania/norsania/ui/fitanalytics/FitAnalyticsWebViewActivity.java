/*
 * Shows a fit-analytics widget in a WebView for one product and returns the size it recommends to
 * the screen that launched it. Callers build the launch intent with createIntent. onCreate binds
 * the view, reads the product key and size list back from the extras, and hands them with the
 * WebView to the injected presenter. The presenter answers through returnSizeRecommended or
 * onErrorRecommending, and each of these sets the activity result and finishes. The setInjection,
 * setPresenter and destroyPresenter overrides give the base class its injection and presenter
 * wiring.
 */
package com.norsania.norsania.ui.fitanalytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.product.detail.Recommendation;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.presentation.fitanalytics.FitAnalyticsWebViewPresenter;
import com.norsania.norsania.presentation.fitanalytics.FitAnalyticsWebViewView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FitAnalyticsWebViewActivity extends NaviBaseActivity implements FitAnalyticsWebViewView {

    private static final String PARAM_PRODUCT_PK = "PARAM_PRODUCT_PK";
    private static final String PARAM_PRODUCT_SIZES = "PARAM_PRODUCT_SIZES";
    /**
     * These are the result extras the caller reads on RESULT_OK. The two input keys above stay
     * private because only createIntent writes them.
     */
    public static final String PARAM_SIZE_RECOMMENDED = "PARAM_SIZE_RECOMMENDED";
    public static final String PARAM_ADD_TO_CART = "PARAM_ADD_TO_CART";
    @BindView(R.id.web_view_fit_analytics_activity)
    WebView mWebView;
    @Inject
    FitAnalyticsWebViewPresenter mPresenter;

    public static Intent createIntent(Context context, String productPk, List<SizeData> sizeDataList) {
        Intent intent = new Intent(context, FitAnalyticsWebViewActivity.class);
        intent.putExtra(PARAM_PRODUCT_PK, productPk);
        // putExtra is given a concrete ArrayList rather than any List, so an ArrayList argument is
        // passed as is and any other list is copied into one.
        if (sizeDataList instanceof ArrayList) {
            intent.putExtra(PARAM_PRODUCT_SIZES, (ArrayList<? extends Parcelable>) sizeDataList);
        } else {
            // A null list fails the instanceof test and reaches this copy, which throws
            // NullPointerException.
            intent.putExtra(PARAM_PRODUCT_SIZES, new ArrayList<>(sizeDataList));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_analytics_web_view);
        ButterKnife.bind(this);
        String productPk = getPkFromBundle();
        List<SizeData> sizeDataList = getSizesFromBundle();
        // If an extra was missing, finish() has already been requested but onCreate still reaches
        // this line, so the presenter gets an empty key or an empty list.
        mPresenter.openWidget(productPk, sizeDataList, mWebView);
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is logged on every resume, so coming back to this screen counts as another view.
        GATrack.Instance.trackView("vpv/open-fit-analytics-modal");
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

    @Override
    public void returnSizeRecommended(Recommendation recommendation) {
        // A null or empty size is treated as no answer: the caller gets RESULT_CANCELED and no
        // result extras.
        if (!TextUtils.isEmpty(recommendation.getSize())) {
            setRecommendedResult(recommendation);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onErrorRecommending(Throwable error) {
        // The error itself is not passed on, so the caller sees the same RESULT_CANCELED as for an
        // empty recommendation.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Puts the size and the add-to-cart value under the public keys and logs the save view before
     * setting RESULT_OK. Finishing is left to returnSizeRecommended.
     */
    private void setRecommendedResult(Recommendation recommendation) {
        Intent data = new Intent();
        data.putExtra(PARAM_SIZE_RECOMMENDED, recommendation.getSize());
        data.putExtra(PARAM_ADD_TO_CART, recommendation.getAddToCart());
        GATrack.Instance.trackView("vpv/save-fit-analytics-modal-data");
        setResult(Activity.RESULT_OK, data);
    }

    private String getPkFromBundle() {
        if (getIntent().hasExtra(PARAM_PRODUCT_PK)) {
            return getIntent().getStringExtra(PARAM_PRODUCT_PK);
        } else {
            // Without the key the activity cancels and finishes, but it still returns an empty
            // string so onCreate can carry on without a null check.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return "";
        }
    }

    private List<SizeData> getSizesFromBundle() {
        if (getIntent().hasExtra(PARAM_PRODUCT_SIZES)) {
            return getIntent().getParcelableArrayListExtra(PARAM_PRODUCT_SIZES);
        } else {
            // A missing size list only calls finish() and sets no result here. An empty immutable
            // list is returned in its place.
            finish();
            return Collections.emptyList();
        }
    }

}
