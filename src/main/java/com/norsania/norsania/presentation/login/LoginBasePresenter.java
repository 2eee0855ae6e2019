/*
 * Drives the login screen's sign-in flows, by email and by Facebook, and the steps that follow
 * once a session exists. An email login runs initSession, then login, then onLoginProcessSuccess.
 * A Facebook login runs startSessionFromFacebook, then startedSessionFromFacebook. Both paths meet
 * in getHeaderData, which goes on to getUserData, then getTrackingData, loginA4S and the view's
 * onTrackingDataLoaded. Three boolean fields record which path was taken and whether a
 * registration came first; getUserData and trackSignIn read them, so they must be set before those
 * run.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.facebook.login.LoginManager;
import com.google.gson.JsonObject;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.manager.AttributionManager;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.model.login.LoginData;
import com.norsania.norsania.model.myaccount.MemberBean;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.TrackingAnalyticsManager;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.utils.rx.RetryWithDelay;
import com.norsania.norsania.ws.facebook.FacebookLoginCallback;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;
import com.urbanairship.UAirship;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class LoginBasePresenter extends BasePresenter<LoginBaseView> {
    private static final String TAG = LoginBasePresenter.class.getSimpleName();
    /**
     * Policy codes passed to setEmailNotification by postNoEmailPolicy and postEmailFullPolicy.
     */
    private static final String NO_EMAIL_CONSENT = "PRV0";
    private static final String EMAIL_FULL_CONSENT = "PRV7";
    @Inject
    Context mContext;
    @Inject
    FacebookApi mFacebookApi;
    @Inject
    MyAccountManager accountManager;
    @Inject
    BasketManager basketManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    MemberManager memberManager;
    @Inject
    NotificationsManager notificationsManager;

    @Inject
    LoginTracker tracker;

    /**
     * Set when a Facebook session starts. It sends getUserData into its doLogin branch and makes
     * trackSignIn report "facebook". Like the two flags below it, this class only ever sets it to
     * true.
     */
    private boolean comesFromFB = false;
    /**
     * Set only for a Facebook session whose isNew was true. trackSignIn then records a Facebook
     * registration, unless comesFromRegisterSuccess is also set.
     */
    private boolean comesFromRegisterFBSuccess = false;
    /**
     * Set by onRegisterSuccess, read by trackSignIn and returned by comesFromRegisterSuccess().
     */
    private boolean comesFromRegisterSuccess = false;

    @Inject
    LoginBasePresenter() {
        super("/app/public");
    }

    /**
     * Entry point for an email login. It closes the AttributionManager session and starts tracking
     * before logging in. showErrors becomes login's trackLoginFromMarketplace argument, so it
     * reaches the tracker, not the view.
     */
    public void initSession(String email, String password, boolean isStayLoggedEnabled, boolean showErrors) {

        AttributionManager.sharedInstance().closeSession();
        tracker.initSession();
        tracker.trackLoginClick(showErrors);
        login(email, password, isStayLoggedEnabled, showErrors);
    }

    /**
     * Sends the Facebook auth data to FacebookApi. On success the flow continues in
     * startedSessionFromFacebook. On failure the login is tracked as failed, the Facebook
     * LoginManager is logged out, and the view is told if it is still attached.
     */
    public void startSessionFromFacebook(String authData, final boolean isNew) {
        mFacebookApi.login(authData).enqueue(new FacebookLoginCallback() {
            @Override
            public void success(FacebookAccount facebookAccount) {
                startedSessionFromFacebook(isNew);

            }

            @Override
            public void failure(String error) {
                tracker.trackLogin(mContext, "facebook", false, false, false, error);
                LoginManager.getInstance().logOut();
                if (getView() != null) {
                    getView().startSessionFromFacebookFailed();
                }
            }
        });
    }

    /**
     * Flags this instance as Facebook-sourced before loading header data, because getUserData
     * reads comesFromFB when its result arrives.
     */
    public void startedSessionFromFacebook(boolean isNew) {

        comesFromFB = true;
        if (isNew) {
            comesFromRegisterFBSuccess = true;
        }
        tracker.startFacebookSession();
        getHeaderData();

    }

    /**
     * Fetches member data with RetryWithDelay and lifecycle binding, and delivers it on the main
     * thread. Only a Facebook session with marketPlaceEnabled true goes through doLogin; every
     * other case goes straight to onUserDataLoaded. Example: an email login with
     * marketPlaceEnabled true still skips doLogin, since comesFromFB is false.
     */
    public void getUserData(final boolean marketPlaceEnabled) {
        accountManager.getUserData()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(getLifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<MemberBean>() {
                    @Override
                    public void onError(Throwable t) {
                        reportError(t);
                        getView().onLoginError();
                    }

                    @Override
                    public void onNext(MemberBean memberBean) {
                        if (comesFromFB && marketPlaceEnabled) {
                            doLogin(memberBean);
                        } else {
                            onUserDataLoaded(memberBean);
                        }
                    }
                });
    }

    /**
     * Shared end of both branches in getUserData: starts the tracking-data load and records user
     * properties. memberBean itself is not read here.
     */
    private void onUserDataLoaded(MemberBean memberBean) {
        getTrackingData();
        tracker.trackLoginUserProperties();
    }

    /**
     * Opens a SessionManager session with the email and password held in the member data. Success
     * continues to onUserDataLoaded and tracks a "facebook" login, whose fourth argument is true
     * only when the session is non-null.
     */
    private void doLogin(final MemberBean memberBean) {
        String user = memberBean.getMemberData().getEmail();
        String pass = memberBean.getMemberData().getPassword();
        executeWithProgressDialog(sessionManager.login(user, pass),
            session -> {
                onUserDataLoaded(memberBean);
                tracker.trackLogin(mContext, "facebook", true, session != null, false);
            }, error -> {
                tracker.trackLogin(mContext, "facebook", false, false, false, error.getMessage());
                getView().onLoginError();
            });
    }

    /**
     * Refreshes member data in MemberManager, then tells the view, if attached, that loading is
     * done.
     */
    public void loadDataFinished() {
        memberManager.updateMemberData();

        if (getView() != null) {
            getView().onFinishLoadData();
        }
    }

    /**
     * Opens a session with SessionManager under a progress dialog. On success it first continues
     * the chain through onLoginProcessSuccess and then tracks an "email" login. On error it tracks
     * the failure with the error message and calls the view's onLoginError.
     */
    public void login(final String email, final String password, final boolean stayLoggedIn, final boolean trackLoginFromMarketplace) {
        executeWithProgressDialog(sessionManager.login(email, password),
            session -> {
                onLoginProcessSuccess(email, password, stayLoggedIn);
                tracker.trackLogin(mContext, "email", true, session != null, trackLoginFromMarketplace);
            }, error -> {
                tracker.trackLogin(mContext, "email", false, false, trackLoginFromMarketplace, error.getMessage());
                getView().onLoginError();
            });
    }

    /**
     * Loads header data with retries. The result itself is not read; success only triggers
     * getUserData with the Gato flag from ABTestManager.
     */
    private void getHeaderData() {
        executeSilently(accountManager.getHeaderData(true).retryWhen(new RetryWithDelay(3, 2)),
            (headerData) -> {
                getUserData(ABTestManager.isGatoEnabled());
            }, (error) -> {
                reportError(error);
                getView().onLoginError();
            });
    }

    /**
     * Post-login steps for the email path: stores the login JSON, sets the firstLogin preference
     * to false and removes the adult-content acceptance, then starts the header and user data
     * load.
     */
    private void onLoginProcessSuccess(String login, String password, boolean saveLoginData) {
        tracker.onLoginProcessSuccess();
        saveLoginData(login, password, saveLoginData);
        // set first login false
        NorsaniaPreferences.setBool(mContext.getApplicationContext(), "firstLogin", false);
        NorsaniaPreferences.removeAdultContentAccepted(mContext.getApplicationContext());
        //Load header data
        L.LOGI(TAG, "SIGN_IN_WITH_EMAIL OK, Loading Member Data");
        getHeaderData();
    }

    public void trackAdotmob() {
        sessionManager.trackAdotmobLogin(NorsaniaPreferences.getEnvironment(mContext));
    }

    /**
     * Builds the JSON with prepareLoginSaveString and hands it to LoginData for storage. When
     * saveLoginData is false, only the remember flag is in it.
     */
    public void saveLoginData(String userData, String passwordData, boolean saveLoginData) {
        String loginToSave = prepareLoginSaveString(userData, passwordData, saveLoginData);
        LoginData.saveLoginData(mContext.getApplicationContext(), loginToSave);
    }

    /**
     * Loads tracking data. On success it sends the device profile via loginA4S and then notifies
     * the view. No error callback is passed.
     */
    public void getTrackingData() {
        executeSilently(sessionManager.getTrackingData(),
            result -> {
                loginA4S();
                getView().onTrackingDataLoaded();
            });
    }

    /**
     * Reports the sign-in channel and, if a registration came first, the registration channel.
     * comesFromRegisterSuccess wins over comesFromRegisterFBSuccess: with both true, only an
     * "email" registration is tracked and trackFacebookRegister is not called.
     */
    public void trackSignIn() {
        if (comesFromFB) {
            tracker.signedInTrack("facebook");
        } else {
            tracker.signedInTrack("email");
        }

        if (comesFromRegisterSuccess) {
            tracker.registrationTrack("email");
        } else if (comesFromRegisterFBSuccess) {
            tracker.registrationTrack("facebook");
            trackFacebookRegister();
        }

    }

    /**
     * Sends the member PK with NO_EMAIL_CONSENT; no callback reads the result.
     */
    public void postNoEmailPolicy() {
        executeSilently(notificationsManager.setEmailNotification(MyaccountData.sharedInstance().getMemberPK(), NO_EMAIL_CONSENT, true));
    }

    public void postEmailFullPolicy() {
        executeSilently(notificationsManager.setEmailNotification(MyaccountData.sharedInstance().getMemberPK(), EMAIL_FULL_CONSENT, true));
    }

    /**
     * Fills an A4S DeviceInformation from MyaccountData, DomainData and TrackingAnalyticsManager,
     * skipping the attributes whose source is null. It then sets the UAirship named user to the
     * member PK and sends the device information to A4S.
     */
    public void loginA4S() {
        String fanshopBool;
        String premiumBool;
        // Flags are sent as the strings "y" and "n", not as booleans.
        if (MyaccountData.sharedInstance().isFanShop()) {
            fanshopBool = "y";
        } else {
            fanshopBool = "n";
        }

        if (MyaccountData.sharedInstance().isPremium()) {
            premiumBool = "y";
        } else {
            premiumBool = "n";
        }

        DeviceInformation deviceInfo = new DeviceInformation();
        if (MyaccountData.sharedInstance().getMemberPK() != null) {
            deviceInfo.set("member_pk", MyaccountData.sharedInstance().getMemberPK());
            deviceInfo.set("premium", premiumBool);
            deviceInfo.set("fanshop", fanshopBool);
        }

        if (DomainData.Instance.getA4SCountry() != null) {
            deviceInfo.set("app_country", DomainData.Instance.getA4SCountry());
        }

        // matching_id joins country and PK with no separator; for example, "XX" and "123" give
        // "XX123". It is set only when both are non-null.
        if (DomainData.Instance.getA4SCountry() != null && MyaccountData.sharedInstance().getMemberPK() != null) {
            deviceInfo.set("matching_id", DomainData.Instance.getA4SCountry() + MyaccountData.sharedInstance().getMemberPK());
        }

        MemberData memberData = MyaccountData.sharedInstance().getMemberData();
        if (memberData != null) {
            deviceInfo.set("gender", memberData.getSex().toUpperCase());
            deviceInfo.set("first_name", memberData.getName());
        }

        if (TrackingAnalyticsManager.INSTANCE.getMemberTracking() != null) {
            deviceInfo.set("Last_purchase_date", TrackingAnalyticsManager.INSTANCE.getMemberTracking().getLastPurchaseDate());
        }

        if (MyaccountData.sharedInstance().getMemberActivatedData() != null) {
            deviceInfo.set("lead_date", MyaccountData.sharedInstance().getMemberActivatedData());
        }

        UAirship.shared().getNamedUser().setId(MyaccountData.sharedInstance().getMemberPK());

        A4S.get(mContext).updateDeviceInformation(deviceInfo);
    }

    /**
     * Returns {"remember":false} when saveLoginData is false, and
     * {"remember":true,"email":…,"password":…} when it is true. The email and password are kept
     * only when stay-logged-in was chosen.
     */
    private static String prepareLoginSaveString(String email, String password, boolean saveLoginData) {
        JsonObject loginObject = new JsonObject();
        loginObject.addProperty("remember", saveLoginData);
        if (saveLoginData) {
            L.LOGI(TAG, "saving data");
            loginObject.addProperty("email", email);
            loginObject.addProperty("password", password);
        }

        return loginObject.toString();
    }

    /**
     * Must run before trackSignIn for an email registration to be tracked.
     */
    public void onRegisterSuccess() {
        comesFromRegisterSuccess = true;
    }

    public boolean comesFromRegisterSuccess() {
        return comesFromRegisterSuccess;
    }

    /**
     * Tracks the Facebook button click through Watson, apart from the LoginTracker events.
     */
    public void onFacebookLoginClick() {
        Watson.trackLogin(com.norsania.norsania.tracking.model.LoginData.Factory.createLoginData("click", "fbStart"));
    }

    private void trackFacebookRegister() {
        Watson.trackRegister(com.norsania.norsania.tracking.model.LoginData.Factory.createLoginData("success", "fbRegisterSuccess"));
    }

    public void sendScreen() {
        tracker.trackScreen();
    }

}
