/*
 * Sets up a Google Analytics tracker and builds screen-view and event hits that carry custom
 * dimensions. Each builder is created on the first dimension added to it, and creation first loads
 * a default set of dimensions, so caller values with the same index replace the defaults. The
 * tracker and enabled flag are static and shared by every instance, and each constructor call
 * replaces the tracker.
 */
package com.norsania.norsania.marketplace.managers;

import android.content.pm.PackageInfo;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.norsania.data.Environment;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.manager.AttributionManager;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.track.MemberDataHelper;
import com.norsania.norsania.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TrackerManager {

    private final Environment mEnvironment;
    /**
     * Static, so every TrackerManager uses the tracker from the most recent constructor call, and
     * setCurrency affects them all.
     */
    private static Tracker mTracker;
    private HitBuilders.ScreenViewBuilder mScreenViewBuilder;
    private HitBuilders.EventBuilder mEventBuilder;
    private static boolean isEnabled = true;
    private static final boolean isDebug = true;
    private static final String TAG = TrackerManager.class.getSimpleName();

    private static final int SCREEN_VIEW = 0;
    private static final int EVENT = 1;

    /**
     * Source-retained marker with no members, placed on the int type parameters.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HitBuilderType {

    }

    @Inject
    PackageInfo mPackageInfo;

    public static final String EMPTY = "";
    public static final String ADD_ACTION = "add";
    public static final String REMOVE_ACTION = "remove";
    public static final String CHECKOUT_OPTION = "checkout_option";
    public static final String EE_COM_EVENT_CATEGORY = "EEcommerce";
    //Custom Dimensions
    public static final String PRIVATE = "private";
    public static final String BSN_TYPE = "MARKET_PLACE";
    public static final String CHANNEL = "mobile";

    @Inject
    TrackerConfigurationProvider configurationProvider;

    /**
     * Injection must come first because configurationProvider is read on the next statement.
     */
    public TrackerManager(AppComponent appComponent) {
        appComponent.inject(this);

        mTracker = GoogleAnalytics.getInstance(appComponent.provideContext()).newTracker(
                configurationProvider.getGoogleAnalyticsConfiguration());
        mTracker.enableAdvertisingIdCollection(true);
        mEnvironment = NorsaniaPreferences.getEnvironment(appComponent.provideContext());
    }

    private void initScreenViewBuilder() {
        mScreenViewBuilder = new HitBuilders.ScreenViewBuilder();
        mScreenViewBuilder.set("&t", "pageview");
        // The builder must be assigned before the defaults are added: that path calls
        // addScreenCustomDimension, whose null check would otherwise call this method again
        // without end.
        addDefaultCustomDimensions(SCREEN_VIEW);
    }

    private void initEventBuilder() {
        mEventBuilder = new HitBuilders.EventBuilder();
        // Same ordering rule as for the screen builder.
        addDefaultCustomDimensions(EVENT);
    }

    /**
     * Returns this for chaining; the first call also loads the defaults, which this key may
     * overwrite.
     */
    public TrackerManager addScreenCustomDimension(int key, String dimension) {
        if (mScreenViewBuilder == null) {
            initScreenViewBuilder();
        }
        mScreenViewBuilder.setCustomDimension(key, dimension);
        return this;
    }

    public TrackerManager addEventCustomDimension(int key, String dimension) {
        if (mEventBuilder == null) {
            initEventBuilder();
        }
        mEventBuilder.setCustomDimension(key, dimension);
        return this;
    }

    public TrackerManager addScreenCustomDimensionMap(Map<Integer, String> dimensionMap) {
        return addCustomDimensionMap(dimensionMap, SCREEN_VIEW);
    }

    public TrackerManager addEventCustomDimensionMap(Map<Integer, String> dimensionMap) {
        return addCustomDimensionMap(dimensionMap, EVENT);
    }

    /**
     * Each entry goes through the single-dimension adders, so the builder is created lazily here
     * too; an empty map adds nothing and creates no builder.
     */
    private TrackerManager addCustomDimensionMap(Map<Integer, String> dimensionMap, @HitBuilderType int type) {
        for (Map.Entry<Integer, String> dimension : dimensionMap.entrySet()) {
            Integer key = dimension.getKey();
            String value = dimension.getValue();
            switch (type) {
                case SCREEN_VIEW:
                    addScreenCustomDimension(key, value);
                    break;
                case EVENT:
                    addEventCustomDimension(key, value);
                    break;
            }
        }
        return this;
    }

    private void addDefaultCustomDimensions(@HitBuilderType int type) {
        switch (type) {
            case SCREEN_VIEW:
                addScreenCustomDimensionMap(getDefaultCustomDimensionsMap());
                break;
            case EVENT:
                addEventCustomDimensionMap(getDefaultCustomDimensionsMap());
                break;
        }
    }

    /**
     * Rebuilt each time a builder is created, so the timestamp is the builder's creation time. A
     * null member PK or timestamp becomes an empty string, memberId fills both index 1 and 30, and
     * mEnvironment must be non-null.
     */
    private Map<Integer, String> getDefaultCustomDimensionsMap() {
        String memberId = getValueOf(MyaccountData.sharedInstance().getMemberPK());
        String utcTimestamp = getValueOf(Utils.getCurrentTimeStamp());
        // Falls back to EMPTY when PackageInfo was not injected.
        String versionName = (mPackageInfo != null) ? mPackageInfo.versionName : EMPTY;
        MemberDataHelper mHelper = MemberDataHelper.getFor(MyaccountData.sharedInstance().getMemberData());
        Map<Integer, String> map = new HashMap<>();
        map.put(1, memberId); //cd1-> memberId
        map.put(4, mEnvironment.name());//cd4-> enviroment
        map.put(29, AttributionManager.sharedInstance().getSessionID()); //cd29 -> Lometry_Session_ID
        map.put(30, memberId); //cd30 -> UserID
        map.put(52, BSN_TYPE); //cd52-> BSN_Type
        map.put(6, PRIVATE); //cd6 -> Customer_Member_Type
        map.put(54, utcTimestamp); //cd54 -> Time_Stamp
        map.put(55, CHANNEL); //cd55 -> Channel->mobile
        map.put(3, versionName); //cd3 -> App_Version
        map.put(51, mHelper.getPublisherCode()); //cd51 -> Publisher_Codes
        return map;
    }

    public void setCurrency(String currencyCode) {
        // "&cu" is the Analytics currency parameter; it is set on the shared tracker, so it
        // applies to later hits from every instance.
        TrackerManager.mTracker.set("&cu", currencyCode);
    }

    public static void setIsEnabled(boolean enabled) {
        TrackerManager.isEnabled = enabled;
    }

    private String getValueOf(String value) {
        return (value == null) ? "" : value;
    }

}
