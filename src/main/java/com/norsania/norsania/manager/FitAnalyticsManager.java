/*
 * Loads a size-advice widget into a caller's WebView and turns its callbacks into RxJava streams.
 * recommend emits size strings; openWidget emits Recommendation objects carrying an add-to-cart
 * flag. Both build WidgetOptions from the product's sizes, the current country and the member id.
 * Each reported size is tracked through GATrack and also sent to recommenderApi. Only the latest
 * widget and product key are kept in mWidget and mProductPk, so a new call replaces the previous
 * ones.
 */
package com.norsania.norsania.manager;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.norsania.norsania.app.Country;
import com.norsania.data.Environment;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.jsonApi.SizeRecommended;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.product.detail.Recommendation;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.fitanalytics.FITAOpenHandler;
import com.norsania.norsania.utils.fitanalytics.FITARecommenderHandler;
import com.norsania.norsania.utils.fitanalytics.FITAWebWidget;
import com.norsania.norsania.utils.fitanalytics.ManufacturedSize;
import com.norsania.norsania.utils.fitanalytics.WidgetOptions;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.ws.retrofit.api.RecommenderApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;

public class FitAnalyticsManager {

    /**
     * Log tag used when size tracking fails.
     */
    public static final String TAG = "FitAnalyticsManager";

    private static final String PREFIX = "norsania-";
    private static final String PREFIX_DEV = "privaliadev-";

    @Retention(RetentionPolicy.RUNTIME)
    @interface FAPrefix {}

    /**
     * Set once in the constructor: PREFIX on PRO, PREFIX_DEV otherwise. For example, product 123
     * becomes "norsania-123" on PRO.
     */
    @FAPrefix
    private String mPrefix;

    @Inject
    RecommenderApi recommenderApi;
    /**
     * Used only in the constructor, to read the environment.
     */
    @Inject
    Context context;
    private FITAWebWidget mWidget;
    private String mProductPk;

    public FitAnalyticsManager(AppComponent appComponent) {
        appComponent.inject(this);
        // Must run after inject, because context is null before that.
        mPrefix = NorsaniaPreferences.getEnvironment(context) == Environment.PRO ? PREFIX : PREFIX_DEV;
    }

    /**
     * mProductPk is set right away, but the widget is created and loaded only on subscription, so
     * each subscription loads a new widget into the given WebView. The stream never completes by
     * itself; it emits every size the widget reports until an error or unsubscribe.
     * BackpressureMode.NONE passes emissions on without buffering or dropping them.
     */
    public Observable<String> recommend(long productPk, List<SizeData> sizeList, WebView webView) {

        mProductPk = mPrefix + String.valueOf(productPk);
        return Observable.create(stringEmitter -> {
            mWidget = new FITAWebWidget(webView, new FITARecommenderHandler(mProductPk,
                    getWidgetOptions(sizeList)) {

                @Override
                public void onRecommend(String size) {
                    // Here tracking happens before emitting; openWidget emits first and tracks
                    // afterwards.
                    trackSizeRecommended(productPk, size);
                    stringEmitter.onNext(size);
                }

                @Override
                public void onError() {
                    stringEmitter.onError(new Exception("FitAnalytics failed on recommend"));
                }
            });
            mWidget.load();
        }, Emitter.BackpressureMode.NONE);
    }

    /**
     * productPk must be a numeric string, because it is parsed with Long.parseLong each time a
     * size is tracked.
     */
    public Observable<Recommendation> openWidget(String productPk, List<SizeData> sizeList,
            WebView webView) {

        mProductPk = mPrefix + productPk;
        return Observable.create(stringEmitter -> {
            mWidget = new FITAWebWidget(webView, new FITAOpenHandler(mProductPk,
                    getWidgetOptions(sizeList)) {
                @Override
                public void onRecommend(String size) {
                    // The flag is false for a plain recommendation; onAddToCart below sends the
                    // same size with true.
                    stringEmitter.onNext(new Recommendation(size, false));
                    trackSizeRecommended(Long.parseLong(productPk), size);
                }

                @Override
                public void onAddToCart(String size) {
                    stringEmitter.onNext(new Recommendation(size, true));
                    trackSizeRecommended(Long.parseLong(productPk), size);

                }

                @Override
                public void onError() {
                    stringEmitter.onError(new Exception("FitAnalytics failed on recommend"));
                }
            });
            mWidget.load();
        }, Emitter.BackpressureMode.NONE);
    }

    /**
     * An empty or null size goes to trackWhatsYourSize instead of trackSizeRecommended; the
     * backend receives the SizeRecommended record in both cases.
     */
    private void trackSizeRecommended(long productPk, String size) {
        SizeRecommended sizeRecommended = new SizeRecommended(productPk, size, getMemberPk());
        if (!TextUtils.isEmpty(size)) {
            GATrack.Instance.trackSizeRecommended(productPk);
        } else {
            GATrack.Instance.trackWhatsYourSize(productPk);
        }
        // Nothing waits on this request. It is subscribed on io and observed on a new thread, the
        // subscription is not kept, and errors are only logged.
        recommenderApi.trackSizeRecommended(sizeRecommended.asJsonApi())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new LifeCycleObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        L.LOGE(TAG, "FitAnalytics tracking error", e);
                    }

                });
    }

    /**
     * Cart support is always enabled. The user id is the member pk, and the shop country and
     * language come from DomainData's current country.
     */
    private WidgetOptions getWidgetOptions(List<SizeData> sizeList) {
        List<ManufacturedSize> manufacturedSizes = gerManufacturedSizesFromSizeData(sizeList);

        Country country = DomainData.Instance.getCountry();
        return new WidgetOptions()
                .setUserId(getMemberPk())
                .setShopCountry(country.getCode())
                .setLanguage(country.getLanguage())
                .setManufacturedSizes(manufacturedSizes)
                .setCartEnabled(true);
    }

    /**
     * Makes one ManufacturedSize per SizeData, in the same order, marked available when quantity
     * is above zero: quantity 0 gives false, quantity 3 gives true.
     */
    private List<ManufacturedSize> gerManufacturedSizesFromSizeData(List<SizeData> sizeList) {
        List<ManufacturedSize> manufacturedSizes = new ArrayList<>();
        for (SizeData sizeData : sizeList) {
            manufacturedSizes.add(new ManufacturedSize(sizeData.getName(), sizeData.getQuantity() > 0));
        }
        return manufacturedSizes;
    }

    private String getMemberPk() {
        return MyaccountData.sharedInstance().getMemberPK();
    }




}
