/*
 * Decides where the app goes at startup and usually closes itself. Shortly after each resume it
 * checks for a launch intent for either of two other package names, excluding this app's own. If
 * one exists, it hands control to that app along with the stored app-link URL. Otherwise a first
 * launch goes to onboarding, a saved remembered login goes to the login screen, and everyone else
 * goes to the Facebook login screen. Boolean extras set by the static factory methods choose a
 * further destination on those login screens. An app-link URL received as an extra is stored in
 * preferences in onCreate and read back when handing over.
 */
package com.norsania.norsania.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.model.login.LoginData;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.facebook.FacebookLoginActivity;
import com.norsania.norsania.ui.facebook.OnboardingActivity;
import com.norsania.norsania.ui.facebook.intent.FacebookLoginIntent;
import com.norsania.norsania.ui.login.intent.LoginIntent;
import com.norsania.norsania.ui.myaccount.help.intent.HelpContactIntent;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.urbanairship.UAirship;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InitialActivity extends BaseActivity {

    @SuppressWarnings("unused")
    private static final String TAG = "InitialActivity";
    /**
     * Extra keys that the isRedirectTo checks read back; each factory method sets one of them to
     * true.
     */
    private static final String EXTRA_REDIRECT_TO_REGISTER = "EXTRA_REDIRECT_TO_REGISTER";
    private static final String EXTRA_REDIRECT_TO_FORGOT = "EXTRA_REDIRECT_TO_FORGOT";
    private static final String EXTRA_REDIRECT_TO_RESET_PASSWORD = "EXTRA_REDIRECT_TO_RESET_PASSWORD";
    private static final String EXTRA_REDIRECT_TO_RESET_PASSWORD_URL = "EXTRA_REDIRECT_TO_RESET_PASSWORD_URL";
    private static final String EXTRA_REDIRECT_TO_HELP_CONTACT = "EXTRA_REDIRECT_TO_HELP_CONTACT";
    /**
     * Used both as the incoming extra read in onCreate and as the key for passing the stored URL
     * on to the other app.
     */
    private static final String PREFERENCE_APPLINK_URL = "PREFERENCE_APPLINK_URL";

    /**
     * Creates an intent that redirects to the register screen.
     *
     * @param context the context
     * @return the intent
     */
    public static Intent createIntentRegister(Context context) {
        Intent intent = new Intent(context, InitialActivity.class);
        intent.putExtra(EXTRA_REDIRECT_TO_REGISTER, true);
        return intent;
    }

    /**
     * Creates an intent that redirects to the forgot password screen.
     *
     * @param context the context
     * @return the intent
     */
    public static Intent createIntentForgot(Context context) {
        Intent intent = new Intent(context, InitialActivity.class);
        intent.putExtra(EXTRA_REDIRECT_TO_FORGOT, true);
        return intent;
    }

    /**
     * Create reset password
     * @param context context
     * @param url reset password url
     * @return intent
     */
    public static Intent createResetPassword(Context context, String url) {
        Intent intent = new Intent(context, InitialActivity.class);
        intent.putExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD, true);
        intent.putExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD_URL, url);
        return intent;
    }

    /**
     * Create help contact intent
     * @param context context
     * @return An intent pointing to the initial activity
     */
    public static Intent createHelpContactIntent(Context context) {
        Intent intent = new Intent(context, InitialActivity.class);
        intent.putExtra(EXTRA_REDIRECT_TO_HELP_CONTACT, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The URL is stored only when the extra is present, so a launch without it keeps any value
        // stored earlier.
        if (getIntent() != null && getIntent().getExtras() != null &&
            getIntent().getStringExtra(PREFERENCE_APPLINK_URL) != null) {
            NorsaniaPreferences.setAppLinkUrl(this, getIntent().getStringExtra(PREFERENCE_APPLINK_URL));
        }
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the routing until onResume has returned, by 50 ms on this thread's
        // looper; it is scheduled on every resume.
        new Handler().postDelayed(this::launchStartupActivity, 50);
    }

    // =============================================================================================
    // 						PRIVATE METHODS
    // =============================================================================================

    private void launchStartupActivity() {

        // Hands over to the other installed app package when one is found
        if (checkIfNewAppInstalled()) {
            // startNewApplication finishes this activity itself, and only when it finds a launch
            // intent.
            startNewApplication();
        } else {
            if (isFirstLaunch()) {
                // A first launch switches push notifications on; handing over to the other app
                // switches them off.
                UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
                startActivity(new Intent(InitialActivity.this, OnboardingActivity.class));
            } else {
                // On the login path only the help-contact extra is honoured; the forgot, register
                // and reset-password extras apply only to the Facebook login path.
                if (isAutoLoginAvailable()) {
                    startLoginActivity();
                } else {
                    startFacebookLoginActivity();
                }
            }
            // Closing here keeps this routing screen out of the back stack behind whichever screen
            // was started.
            finish();
        }
    }

    private void startNewApplication() {
        // The com.norsania.br package is preferred, with the .dev package used only when the first
        // has no launch intent.
        Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.norsania.br");
        if (intent == null) {
            intent = this.getPackageManager().getLaunchIntentForPackage("com.norsania.br.dev");
        }
        if (intent != null) {
            // This install's notifications are turned off before control passes to the other app.
            UAirship.shared().getPushManager().setUserNotificationsEnabled(false);
            // Needed to start another app's activity, which opens in its own task rather than on
            // top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(PREFERENCE_APPLINK_URL, NorsaniaPreferences.getAppLinkUrl(this));
            // The stored URL is copied into the intent and then cleared, so it is passed on only
            // once.
            NorsaniaPreferences.setAppLinkUrl(this, "");
            startActivity(intent);
            finish();
        }
    }

    private boolean checkIfNewAppInstalled() {
        // True when a launch intent exists for either package name other than this app's own; for
        // example, running as the .dev package with the other package installed returns true
        // through the first test.
        return (!getPackageName().equals("com.norsania.br") && this.getPackageManager().getLaunchIntentForPackage("com.norsania.br") != null) ||
               (!getPackageName().equals("com.norsania.br.dev") && this.getPackageManager().getLaunchIntentForPackage("com.norsania.br.dev") != null);
    }

    private void startLoginActivity() {
        Intent loginIntent;
        // The help-contact screen is queued as a destination to open after login.
        if (isRedirectToHelpContact()) {
            ArrayList<Intent> destinations = new ArrayList<>();
            destinations.add(new HelpContactIntent(this));
            loginIntent = new LoginIntent(this, destinations);
        } else {
            loginIntent = new LoginIntent(this);
        }
        startActivity(loginIntent);
    }

    private void startFacebookLoginActivity() {
        Intent facebookLoginIntent = null;
        // The checks run in a fixed order, so when several extras are true, forgot wins over
        // register, register over reset password, and reset password over help contact.
        if (isRedirectToForgot()) {
            facebookLoginIntent = FacebookLoginActivity.createIntentForgot(this);

        } else if (isRedirectToRegister()) {
            facebookLoginIntent = FacebookLoginActivity.createIntentRegister(this);

        } else if (isRedirectToResetPassword()){
            facebookLoginIntent = FacebookLoginActivity.createIntentResetPassword(this,
                    getIntent().getStringExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD_URL));
        } else if (isRedirectToHelpContact()) {
            ArrayList<Intent> destinations = new ArrayList<>();
            destinations.add(new HelpContactIntent(this));
            facebookLoginIntent = new FacebookLoginIntent(this, destinations);
        } else {
            facebookLoginIntent = new FacebookLoginIntent(this);
        }

        startActivity(facebookLoginIntent);
    }

    private boolean isRedirectToForgot() {

        if (isIntentOK()) {
            return getIntent().getBooleanExtra(EXTRA_REDIRECT_TO_FORGOT, false);
        }

        return false;
    }

    private boolean isRedirectToResetPassword() {

        if (isIntentOK()) {
            return getIntent().getBooleanExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD, false);
        }

        return false;
    }

    private boolean isRedirectToRegister() {

        if (isIntentOK()) {
            return getIntent().getBooleanExtra(EXTRA_REDIRECT_TO_REGISTER, false);
        }

        return false;
    }

    private boolean isRedirectToHelpContact() {

        if (isIntentOK()) {
            return getIntent().getBooleanExtra(EXTRA_REDIRECT_TO_HELP_CONTACT, false);
        }

        return false;
    }

    private boolean isIntentOK() {

        // Without an intent or any extras, every redirect check returns false and the default
        // login screen is used.
        return (getIntent() != null && getIntent().getExtras() != null) ;
    }

    private boolean isFirstLaunch() {
        // Defaults to true when the key was never written; IntroSliderActivity writes false when
        // its button is pressed.
        return NorsaniaPreferences.getBoolean(this, "firstLaunch", true);
    }

    private boolean isAutoLoginAvailable() {

        String loginSave = LoginData.getLoginData(this);

        // An empty or missing saved string means no auto-login, without trying to parse it.
        if (!TextUtils.isEmpty(loginSave)) {
            return hasLoginSaved(loginSave);
        }

        return false;
    }

    // =============================================================================================
    // 						STATIC METHODS
    // =============================================================================================

    private static boolean hasLoginSaved(String login) {

        boolean loginSave = false;

        try {
            JSONObject jsonObject = new JSONObject(login);

            boolean remember = jsonObject.getBoolean("remember");

            String email = jsonObject.getString("email");
            String password = jsonObject.getString("password");

            loginSave = remember && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password);

        } catch (JSONException e) {
        }

        return loginSave;
    }

    @Override
    protected String screenName() {
        return "welcome";
    }
}
