/*
 * Handles session work: logging in, registering, logging out, password reset and fetching tracking
 * settings, each as an RxJava observable on the IO thread. A logout that succeeds clears the local
 * user state in many SDKs and stores. Register and tracking responses are copied into shared
 * singletons for other code to read. A separate flow resolves the advertising ID off the main
 * thread and then posts a login tracking event, if the static flag allows it.
 */
package com.norsania.norsania.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.norsania.data.Environment;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.di.module.CookieJarImpl;
import com.norsania.norsania.model.cache.ProductViewedCache;
import com.norsania.norsania.model.login.LoginData;
import com.norsania.norsania.model.login.RegisterData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.tracking.DataTracking;
import com.norsania.norsania.model.tracking.MemberTracking;
import com.norsania.norsania.track.AdotmobData;
import com.norsania.norsania.track.TrackingAnalyticsManager;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.SessionApi;
import com.urbanairship.UAirship;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SessionManager {

    public final static String TAG = "SessionManager";

    @Inject
    Context mContext;
    @Inject
    SessionApi mSessionApi;

    /**
     * A static flag, so setIsAdotmobEnabled affects every instance. It is read when the event is
     * about to be posted, not when tracking starts.
     */
    private static boolean isAdotmobEnabled = true;

    public SessionManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Local data is cleared only after the server call emits. If the request fails, clearUserData
     * is not run.
     */
    public Observable<Void> logout() {
        return mSessionApi.logout()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.<Void>parseHttpErrors())
                .flatMap(result -> {
                    clearUserData();
                    return Observable.just(result);
                });

    }

    /**
     * Always sends the fixed "md5" and "mobile" values with the credentials. The identity flatMap
     * and onErrorResumeNext leave both items and errors unchanged.
     */
    public Observable<String> login(String username, String password) {
        return mSessionApi.login("md5", "mobile", username, password)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidLoginData())
                .flatMap(token -> Observable.just(token))
                .onErrorResumeNext(Observable::error);
    }

    /**
     * Stores the new member key in the shared MyaccountData before emitting the response, so later
     * code can read it.
     */
    public Observable<RegisterData> register(Map<String, String> body) {
        return mSessionApi.register(body)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(registerData -> {
                    MyaccountData.sharedInstance().setMemberPK(registerData.getMemberPk());
                    return Observable.just(registerData);
                });
    }

    public Observable<Void> forgotPassword(String email) {
        return mSessionApi.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    /**
     * Play services does not allow the advertising ID lookup on the main thread, so the lookup
     * runs on an IO thread. Posting then happens from the main thread, and a failed lookup is only
     * logged.
     */
    public void trackAdotmobLogin(Environment environment) {
        Observable<String> observable = Observable.fromCallable(this::getAdvertisingId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advertisingId -> trackAdotmob(environment, advertisingId), e -> L.LOGE(TAG, "Error getting advertisingId", e));
    }

    private void trackAdotmob(Environment environment, String advertisingId) {

        if (!isAdotmobEnabled) return;

        // The member key is read from MyaccountData when this runs, so it reflects whoever is
        // logged in at that moment.
        AdotmobData adotmobData = new AdotmobData.Builder()
                .advertisingId(advertisingId)
                .environtment(environment)
                .memberPk(MyaccountData.sharedInstance().getMemberPK())
                .build();

        mSessionApi.trackAdotmobLogin(adotmobData.getFields())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> L.LOGI(TAG, "adotmob tracked"),
                        e -> L.LOGE(TAG, "adotmob tracking error", e));
    }

    /**
     * Uses the device's ID only when limit-ad-tracking is off and the ID is not empty. Otherwise
     * it keeps the fixed default.
     */
    private String getAdvertisingId() {
        String advertisingId = "00000000-0000-0000-0000-000000000000";

        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
            String adId = adInfo.getId();
            boolean isLAT = adInfo.isLimitAdTrackingEnabled();

            if (!isLAT && !TextUtils.isEmpty(adId)) {
                advertisingId = adInfo.getId();
            }

        } catch (IOException e) {
            L.LOGE(TAG, "Unable to connect to GooglePlay services", e);
        } catch (GooglePlayServicesNotAvailableException e) {
            L.LOGE(TAG, "Play Services unavailable", e);
        } catch (GooglePlayServicesRepairableException e) {
            L.LOGE(TAG, "RepairableException", e);
        }
        return advertisingId;
    }

    /**
     * Copies the member tracking settings into the analytics and ads singletons, then emits a
     * single null as the Void item.
     */
    public Observable<Void> getTrackingData() {
        return mSessionApi.getTrackingData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .doOnNext(trackingData -> trackingData.getMemberTracking())
                .flatMap(trackingData -> {
                    MemberTracking memberTracking = trackingData.getMemberTracking();
                    TrackingAnalyticsManager.INSTANCE.setMemberTracking(memberTracking);
                    AdsManager.INSTANCE.setMemberChannels(memberTracking.channels);
                    AdsManager.INSTANCE.setIsEnabled(memberTracking.enableAdvertising);
                    AdsManager.INSTANCE.setIsBasketFilterEnabled(memberTracking.advertisingCartFilterStatus);
                    return Observable.just(null);
                });
    }

    /**
     * Runs the Facebook logout only when an access token exists. It then clears viewed products
     * from memory and disk, blanks the push named user and device member_pk, and deletes stored
     * login, preference and cookie data.
     */
    private void clearUserData() {

        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        ProductViewedCache.clear();
        ProductViewedCache.clearCached(mContext);

        UAirship.shared().getNamedUser().setId("");

        DeviceInformation deviceInformation = new DeviceInformation();
        deviceInformation.set("member_pk", "");
        A4S.get(mContext).updateDeviceInformation(deviceInformation);

        NorsaniaApplication application = (NorsaniaApplication) mContext.getApplicationContext();
        LoginData.deleteLoginData(application);
        NorsaniaPreferences.resetMarketplaceAuthToken(mContext);
        NorsaniaPreferences.removeAdultContentAccepted(mContext);
        application.resetData();
        CookieJarImpl.clearCookies();
        NorsaniaPreferences.removeSessionCookie();
        NorsaniaPreferences.removeLastAcceptedCheckoutPolicyVersion();
    }

    public static void setIsAdotmobEnabled(boolean isEnabled) {

        isAdotmobEnabled = isEnabled;
    }
}
