/*
 * Shows the login form and starts a session in one of four ways: typed email and password, a
 * remembered login read from stored JSON, a Facebook token, or credentials returned by
 * registration. Each path calls an inherited session method that hands the work to the presenter,
 * and the outcome comes back through onLoginSuccess or onLoginError via the listener set in
 * onCreate. On success the main screen is launched along with any follow-up intents carried in the
 * launch intent, and this activity finishes. A full-screen splash frame covers the form while a
 * background login runs.
 */
package com.norsania.norsania.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.norsania.norsania.R;
import com.norsania.norsania.app.Country;
import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.manager.AttributionManager;
import com.norsania.norsania.manager.FacebookLoginManager;
import com.norsania.norsania.model.cache.ProductViewedCache;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.login.LoginData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.BaseView;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.ui.domain.CountryPreferencesActivity;
import com.norsania.norsania.ui.escaparate.intent.MainIntent;
import com.norsania.norsania.ui.facebook.AssociateAccountsActivity;
import com.norsania.norsania.ui.login.intent.LoginIntent;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends LoginBaseActivity implements LoginBaseActivity.OnLoginListener, BaseView {


  @BindView(R.id.login_splash) FrameLayout mFrameSplash;
  @BindView(R.id.email_editText) EditText mEmailEditText;
  @BindView(R.id.password_editText) EditText mPasswordPditText;
  @BindView(R.id.country_imageView) ImageView mCountryImageView;
  @BindView(R.id.country_textView) TextView mCountryTextView;
  @BindView(R.id.rememberData_toggleButton) SwitchCompat mRememberDataToggleButton;

  public static final String SCREEN_NAME = "login";

  /**
   * Extra keys read from this activity's launch intent in showLoginLayout and onActivityResult.
   */
  public static final String EXTRA_FACEBOOK_LOGGED = "facebookLogged";
  public static final String EXTRA_FACEBOOK_TOKEN = "facebookToken";
  public static final String EXTRA_FACEBOOK_NEW_USER = "facebookNewUser";
  public static final String EXTRA_GOTO_REGISTER = "goToRegister";

  /**
   * Request code for RegisterActivity; its result codes 41, 42 and 43 are handled in
   * onActivityResult.
   */
  private static final int REQUEST_CODE_REGISTER = 40;

  /**
   * Set to false whenever the splash is shown for a background login, and back to true in
   * onLoginSuccess.
   */
  private boolean showLoader = true;
  /**
   * Comes from the stored login JSON in tryAutoLogin; when true, an activity result that no other
   * branch claims finishes this activity.
   */
  private boolean rememberLogin;
  /**
   * Static, so its value outlives this instance; onResume skips screen tracking while it is true.
   */
  public static boolean autoLogin = false;
  /**
   * Receives the activity results that no other branch of onActivityResult claims, so the Facebook
   * login flow can complete.
   */
  private final CallbackManager callbackManager = CallbackManager.Factory.create();
  /**
   * Filled from the launch intent in onCreate and started after the main screen in
   * startNextIntents.
   */
  private ArrayList<Intent> intentsToStartOnLoginSuccess = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The window feature has to be requested before any content is set; requesting it after
    // setContentView throws.
    getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Binding must come before initUI and showLoginLayout, because both use the bound fields.
    ButterKnife.bind(this,this);
    checkForNextIntents();
    ProductViewedCache.restoreValidCached(this);
    initUI();
    showLoginLayout();
    setupFacebookLogin();
    setOnLoginListener(this);
    AttributionManager.sharedInstance().setAfterLogin(true);
  }

  private void checkForNextIntents() {
    LoginIntent loginIntent = new LoginIntent(getIntent());
    intentsToStartOnLoginSuccess.addAll(loginIntent.getSubsequentIntents());
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Screen views are tracked only while the form is actually shown, not during a
    // remembered-login attempt or a jump to registration. goToRegister removes the extra, so
    // tracking resumes once registration returns.
    if (!getIntent().getBooleanExtra(EXTRA_GOTO_REGISTER, false) && !autoLogin) {
      GATrack.Instance.trackView("/public/login");
      Watson.track(this, SCREEN_NAME);
      AirshipTrack.trackScreen(SCREEN_NAME);
      mPresenter.sendScreen();
    }
  }

  private void setupFacebookLogin() {
    FacebookLoginManager facebookLoginManager = new FacebookLoginManager(this);
    facebookLoginManager.registerCallbackManager(callbackManager);
    facebookLoginManager.setFacebookLoginCallback(new FacebookLoginManager.FacebookLoginCallback() {
      @Override
      public void onAccessGranted(String facebookToken) {
        // Access was granted in the Facebook flow, so false is passed and the presenter carries
        // the session on from there.
        showLoader = false;
        LoginActivity.this.showLoadingSplash();
        startedSessionFromFacebook(false);
      }

      @Override
      public void onProgress() {
        LoginActivity.this.showProgressDialog();
      }

      @Override
      public void onProgressFinish() {
        LoginActivity.this.dismissProgressDialog();
      }
    });

    findViewById(R.id.facebookButton).setOnClickListener(view -> {
      GATrack.Instance.trackView("/public/facebookLogin");
      mPresenter.onFacebookLoginClick();
      facebookLoginManager.login();
    });
  }

  private void showLoginLayout() {

    // With no country chosen yet, the country screen is opened in forced mode before anything
    // else.
    if(DomainData.Instance.getCountry() == null) {
      countrySelect(true);
    }
    else {
      updateCountryLayout();
    }

    // Only one start is taken, in this order: registration, then a Facebook token from the intent,
    // then a remembered login.
    if (getIntent().getBooleanExtra(EXTRA_GOTO_REGISTER, false)) {
      goToRegister();
    }
    else if (getIntent().getBooleanExtra(EXTRA_FACEBOOK_LOGGED, false)) {
      showLoader = false;
      showLoadingSplash();
      startSessionFromFacebook(getIntent().getStringExtra(EXTRA_FACEBOOK_TOKEN), getIntent().getBooleanExtra(EXTRA_FACEBOOK_NEW_USER, false));
    }
    else {
      tryAutoLogin();
    }
  }

  private void initUI() {
    mRememberDataToggleButton.setChecked(true);
    setupPasswordEditTextGoAction();
  }

  @OnClick(R.id.login_button)
  protected void onLoginButtonClicked() {
    doLogin(null, false);
  }

  @OnClick(R.id.country_layout)
  protected void onCountryLayoutClicked() {
    startActivityForResult(new Intent(this, CountryPreferencesActivity.class), DomainData.COUNTRY_REQUEST_CODE);
  }

  @OnClick(R.id.forgotPassword_textView)
  protected void onForgotPasswordTextViewClicked() {
    startActivityForResult(ForgotPasswordActivity.createIntent(this), 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After a country change, the activity restarts and the application data is reset.
    if (requestCode == DomainData.COUNTRY_REQUEST_CODE) {
      if (resultCode == RESULT_OK) {
        restartActivity();
        ((NorsaniaApplication) getApplicationContext()).resetData();
      }
    } else if (requestCode == REQUEST_CODE_REGISTER) {
      // Code 41 carries the new member's email and password, 42 closes the login, and 43 means
      // registration already started a Facebook session.
      if (resultCode == 41) {
        registerOK(data.getExtras().getString("EXTRA_REGISTER_MEMBER_EMAIL"), data.getExtras().getString("EXTRA_REGISTER_MEMBER_PASSWORD"));
      }
      else if(resultCode == 42){
        finish();
      }
      else if (resultCode == 43) {
        showLoader = false;
        showLoadingSplash();
        startedSessionFromFacebook(getIntent().getBooleanExtra(EXTRA_FACEBOOK_NEW_USER, false));
      }
    }
    else if (resultCode == AssociateAccountsActivity.RETURN_CODE_NEW_USER) {
      showLoader = false;
      showLoadingSplash();
      startedSessionFromFacebook(true);
    }
    else{
      callbackManager.onActivityResult(requestCode, resultCode, data);
      if (rememberLogin) {
        finish();
      }
    }
  }

  private void restartActivity() {
    Intent intent = getIntent();
    // The same launch intent, with its extras, reopens this activity with a clean form.
    finish();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivityForResult(intent, 0);
  }

  /**
   * The plain password is hashed so that it matches the form stored logins use, then saved as
   * remembered. tryAutoLogin then reads the saved data back and logs in without the user typing.
   */
  private void registerOK(String memberEmail, String password) {
    mPresenter.onRegisterSuccess();
    mEmailEditText.setText(memberEmail);
    mRememberDataToggleButton.setChecked(true);
    password = Utils.md5(password);
    NorsaniaTrack.Instance.onRegister(this);
    saveLoginData(memberEmail, password, true);
    tryAutoLogin();
  }

  private void goToRegister() {
    // The extra is removed so a later check of this intent does not open registration again.
    getIntent().removeExtra(EXTRA_GOTO_REGISTER);
    startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_CODE_REGISTER);
  }

  /**
   * A non-null password is taken as already hashed, as it comes from storage; null means read the
   * field and hash it. An empty field is kept as "" rather than hashed, so the empty check below
   * still catches it.
   */
  private void doLogin(String password, boolean autoLogin) {
    String email = mEmailEditText.getText().toString();
    if (password == null) {
      String typedPassword = mPasswordPditText.getText().toString();
      password = typedPassword.length() == 0 ? "" : Utils.md5(typedPassword);
    }
    if (email.length() == 0 || password.length() == 0) {
      showDialogFragmentSimple(R.string.error, R.string.fillAllFields, R.string.accept, null);
    }
    else {
      initSession(email, password, mRememberDataToggleButton.isChecked(), autoLogin);
    }
  }

  private void setPreferences() {
    NorsaniaPreferences.getPreference(this).edit().remove("showTutorialInSession").apply();
  }

  private void countrySelect(Boolean forceSelection) {
    // With forceSelection true the country screen is opened from showLoginLayout when no country
    // is set.
    startActivityForResult(CountryPreferencesActivity.createIntent(this, forceSelection), DomainData.COUNTRY_REQUEST_CODE);
  }

  private void updateCountryLayout() {
    Country country = DomainData.Instance.getCountry();
    // The country is not null here: showLoginLayout calls this only after checking for it.
    mCountryTextView.setText(getString(country.getNameResourceId()));
    mCountryImageView.setImageResource(country.getFlagResourceId());
    setActionBarTitle(R.string.common_enter_text);
  }

  private void tryAutoLogin() {
    NorsaniaPreferences.getMarketplaceAuthToken(this);
    // The stored data is JSON with remember, email and password keys. If remember is false or
    // either string is empty, both values are cleared and no login is tried; a missing key throws
    // JSONException, which clears them too.
    String loginData = LoginData.getLoginData(getApplicationContext());

    String email = null;
    String password = null;
    JSONObject jsonObject = null;
    try {
      if (loginData != null) {
        jsonObject = new JSONObject(loginData);
      }
      if (jsonObject != null) {
        rememberLogin = jsonObject.getBoolean("remember");
        email = jsonObject.getString("email");
        password = jsonObject.getString("password");
        if (!rememberLogin || email.length() <= 0 || password.length() <= 0) {
          email = null;
          password = null;
        }
      }
    } catch (JSONException e) {
      email = null;
      password = null;
    }

    // The email is filled in only when a remembered login is usable; otherwise the field is
    // emptied.
    mEmailEditText.setText(email == null ? "" : email);

    if (email != null && password != null) {
      autoLogin = true;
      // The splash may already be showing, so it is shown only when it is not yet visible.
      if (mFrameSplash.getVisibility() != View.VISIBLE) {
        showLoadingSplash();
      }
      showLoader = false;
      doLogin(password, true);
    }
    else {
      autoLogin = false;
      hideLoadingSplash();
    }
  }

  private void showLoadingSplash() {
    // The action bar is hidden so that the splash covers the whole screen.
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    mFrameSplash.setVisibility(View.VISIBLE);
  }

  private void hideLoadingSplash() {
    mFrameSplash.setVisibility(View.GONE);
    if (getSupportActionBar() != null) {
      getSupportActionBar().show();
    }
  }

  @Override
  public void onLoginError() {
    hideLoadingSplash();
  }

  @Override
  public void onLoginSuccess() {
    // Tracking and preference cleanup run before any activity is launched, because
    // startNextIntents finishes this one.
    setupUserIdIfNeeded();
    NorsaniaTrack.Instance.onUserLogin(this);
    mPresenter.trackSignIn();
    setPreferences();
    dismissProgressDialog();
    showLoader = true;
    mPresenter.trackAdotmob();
    startNextIntents();
  }

  private void startNextIntents() {
    // The main screen goes first in the list, so the follow-up intents open on top of it. For
    // example, with one follow-up A, the list becomes [main, A] and A is shown over main.
    intentsToStartOnLoginSuccess.add(0, createShowcaseIntent());

    Intent[] intents = new Intent[intentsToStartOnLoginSuccess.size()];
    intentsToStartOnLoginSuccess.toArray(intents);
    startActivities(intents);
    finish();
  }

  private Intent createShowcaseIntent() {
    // NEW_TASK with CLEAR_TASK makes the main screen the root of a fresh task, so back from it
    // does not return to login.
    return new MainIntent(this, mPresenter.comesFromRegisterSuccess()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  private static void setupUserIdIfNeeded() {
    // The user id is set from the account email only when no id hash is stored yet.
    if (TextUtils.isEmpty(LoginData.Instance.getUserIdHash())) {
      String email = MyaccountData.sharedInstance().getMemberData().getEmail();
      LoginData.Instance.setUserId(email);
    }
  }

  private void setupPasswordEditTextGoAction() {
    EditText passwordEditText = findViewById(R.id.password_editText);
    TextView.OnEditorActionListener editorListener = (v, actionId, event) -> {
      // The keyboard's Go key submits the form the same way the login button does.
      if (actionId == EditorInfo.IME_ACTION_GO) {
        onLoginButtonClicked();
        return true;
      }
      return false;
    };
    passwordEditText.setOnEditorActionListener(editorListener);
  }

  @Override
  public void updateCartItemsNumber(boolean refresh) {

  }

  @Override
  protected String screenName() {
    return SCREEN_NAME;
  }
}
