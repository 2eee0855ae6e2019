/*
 * Landing screen offering Facebook login, regular login, account creation and a country switch.
 * onCreate binds views, injects an ImagesManager for the banner background, collects follow-up
 * intents from the launching intent, and connects a FacebookLoginManager whose callback toggles
 * the progress view and, on access, hands off to goToEscaparate. Facebook results reach the shared
 * CallbackManager through onActivityResult, which handles the country and new-user results itself.
 * Extras set by the static factories make onCreate redirect to forgot-password, register or a
 * reset-password page, and norsaniaAccountOk decides whether onRestart drops the Facebook session.
 */
package com.norsania.norsania.ui.facebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.norsania.br.R;
import com.norsania.norsania.app.Constants;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.manager.FacebookLoginManager;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.model.campaign.BannersCampaignData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.LoginData;
import com.norsania.norsania.ui.WebViewActivity;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.domain.CountryPreferencesActivity;
import com.norsania.norsania.ui.facebook.intent.FacebookLoginIntent;
import com.norsania.norsania.ui.login.ForgotPasswordActivity;
import com.norsania.norsania.ui.login.InitialActivity;
import com.norsania.norsania.ui.login.intent.LoginIntent;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class FacebookLoginActivity extends BaseActivity {

    private static final String TAG = "FacebookLoginActivity";

    /**
     * Keys for the extras the static factories set and redirectIfNecessary reads; the URL key
     * carries the page opened for a password reset.
     */
    private static final String EXTRA_REDIRECT_TO_FORGOT_FACEBOOK = "EXTRA_REDIRECT_TO_FORGOT_FACEBOOK";
    private static final String EXTRA_REDIRECT_TO_REGISTER_FACEBOOK = "EXTRA_REDIRECT_TO_REGISTER_FACEBOOK";
    private static final String EXTRA_REDIRECT_TO_RESET_PASSWORD_FACEBOOK = "EXTRA_REDIRECT_TO_RESET_PASSWORD_FACEBOOK";
    private static final String EXTRA_REDIRECT_TO_RESET_PASSWORD_URL_FACEBOOK = "EXTRA_REDIRECT_TO_RESET_PASSWORD_URL_FACEBOOK";
    private static final String BANNER_ID = "37530";

    private static final int FLIPPER_CONTENT = 0;
    private static final int FLIPPER_PROGRESS = 1;
    private static final int BANNER_FIRST_ELEMENT = 0;

    @BindView(com.norsania.norsania.R.id.changeCountryButton)
    TextView changeCountryButton;
    @BindView(R.id.backgroundView)
    NonRatioImageView backgroundView;
    @BindView(com.norsania.norsania.R.id.landingText)
    TextView landingText;
    @BindView(com.norsania.norsania.R.id.facebookButton2)
    Button facebookButton2;
    @BindView(com.norsania.norsania.R.id.createAccountButton)
    Button createAccountButton;
    @BindView(com.norsania.norsania.R.id.progressView)
    View progressView;
    @BindView(com.norsania.norsania.R.id.enterCtaText)
    TextView enterCtaText;

    private CallbackManager callbackManager;
    private FacebookLoginManager facebookLoginManager;

    /**
     * Filled from the launching intent and passed to the LoginIntent opened by regular login and
     * by goToEscaparate; goToRegister does not pass it. Created in the constructor, so it is never
     * null.
     */
    private ArrayList<Intent> intentsToStartOnLoginSuccess;

    @Inject
    ImagesManager mImagesManager;

    /**
     * Set only when a result arrives with AssociateAccountsActivity.RETURN_CODE_NEW_USER; while
     * false, onRestart logs out any current Facebook session.
     */
    private boolean norsaniaAccountOk = false;

    public static Intent createIntentRegister(Context context) {
        Intent intent = new Intent(context, FacebookLoginActivity.class);
        intent.putExtra(EXTRA_REDIRECT_TO_REGISTER_FACEBOOK, true);
        return intent;
    }

    public static Intent createIntentForgot(Context context) {
        Intent intent = new Intent(context, FacebookLoginActivity.class);
        intent.putExtra(EXTRA_REDIRECT_TO_FORGOT_FACEBOOK, true);
        return intent;
    }

    public static Intent createIntentResetPassword(Context context, String urlToRedirect) {
        Intent intent = new Intent(context, FacebookLoginActivity.class);
        intent.putExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD_FACEBOOK, true);
        intent.putExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD_URL_FACEBOOK, urlToRedirect);
        return intent;
    }

    public FacebookLoginActivity() {
        intentsToStartOnLoginSuccess = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the layout must exist before ButterKnife.bind finds views, injection must
        // precede getBackgroundImage, which uses mImagesManager, and checkForNextIntents must run
        // before any goToEscaparate so the follow-up intents are forwarded.
        setContentView(com.norsania.norsania.R.layout.activity_login_fb);

        setInjection(getComponent());

        ButterKnife.bind(this);

        checkForNextIntents();

        getBackgroundImage();

        enterCtaText.setText(getEnterTextSpannable());

        // The CallbackManager is registered before any login can start, so onActivityResult has
        // somewhere to deliver Facebook results.
        callbackManager = CallbackManager.Factory.create();
        facebookLoginManager = new FacebookLoginManager(this);
        facebookLoginManager.registerCallbackManager(callbackManager);

        // onAccessGranted ignores its token argument; goToEscaparate reads
        // facebookLoginManager.token instead.
        facebookLoginManager.setFacebookLoginCallback(new FacebookLoginManager.FacebookLoginCallback() {
            @Override
            public void onAccessGranted(String token) {
                goToEscaparate(false);
            }

            @Override
            public void onProgress() {
                showProgress();
            }

            @Override
            public void onProgressFinish() {
                showContent();
            }
        });

        // A fresh start with an existing Facebook login goes straight on; when the activity is
        // recreated from saved state, the Facebook session is logged out instead.
        if (savedInstanceState == null) {
            if (facebookLoginManager.isLogged()) {
                goToEscaparate(false);
            }
        } else {
            LoginManager.getInstance().logOut();
        }

        // These run on every creation, including after goToEscaparate has called finish(), because
        // finish() does not end onCreate.
        updateCountryIndicator();
        redirectIfNecessary();
    }

    protected void setInjection(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Shows the image of the first banner returned for BANNER_ID; results are observed on the main
     * thread because loadImage touches a view. A null result, null list or empty list leaves the
     * background as it is, and errors are only logged.
     */
    private void getBackgroundImage() {
        mImagesManager.getImageBanners(BANNER_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<BannersCampaignData>() {
                    @Override
                    public void onNext(BannersCampaignData element) {
                        if (element != null && element.getBannersCampaign() != null && !element.getBannersCampaign().isEmpty()) {
                            backgroundView.loadImage(element.getBannersCampaign().get(BANNER_FIRST_ELEMENT).getImg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.LOGE(TAG, "error retrieving the background image", e);
                    }
                });
    }

    private void checkForNextIntents() {
        FacebookLoginIntent intent = new FacebookLoginIntent(getIntent());
        intentsToStartOnLoginSuccess.addAll(intent.getSubsequentIntents());
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    private void redirectIfNecessary() {
        // Only the first matching extra acts, checked in the order forgot, register, reset
        // password; this activity stays open underneath.
        if (isRedirectToForgot()) {
            goToForgot();
        } else if (isRedirectToRegister()) {
            goToRegister();
        } else if (isRedirectToResetPassword()) {
            startActivity(WebViewActivity.createIntent(this, getIntent().getStringExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD_URL_FACEBOOK)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GATrack.Instance.trackView("/public/loginLanding");
    }

    @OnClick(R.id.facebookButton2)
    void onLoginButtonClick() {
        // Two tracking calls precede the login; its outcome arrives through the callback set in
        // onCreate.
        GATrack.Instance.trackView("/public/facebookLogin");
        Watson.trackFacebookAuth(LoginData.Factory.createLoginData("click", "fbStart"));
        facebookLoginManager.login();
    }

    @OnClick(R.id.createAccountButton)
    void onCreateAccountButton() {
        goToRegister();
    }

    @OnClick(R.id.changeCountryButton)
    void onChangeCountryButton() {
        startActivityForResult(CountryPreferencesActivity.createIntent(this, false), DomainData.COUNTRY_REQUEST_CODE);
    }

    @OnClick(R.id.enterCtaText)
    void onEnterRegularLoginText() {
        startActivity(new LoginIntent(this, intentsToStartOnLoginSuccess));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // retorno del CountryPreferencesActivity
        if (requestCode == DomainData.COUNTRY_REQUEST_CODE) {
            // A confirmed country change restarts from InitialActivity with CLEAR_TOP, which
            // removes activities above an existing InitialActivity in the task, and this screen
            // finishes; a cancelled change does nothing.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, InitialActivity.class);
                intent.putExtra(Constants.COUNTRY_PREFERENCES_ACTIVITY, true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else if (resultCode == AssociateAccountsActivity.RETURN_CODE_NEW_USER) {
            // Any non-country request returning RETURN_CODE_NEW_USER counts as a completed
            // association; the flag keeps onRestart from dropping the Facebook session.
            norsaniaAccountOk = true;
            goToEscaparate(true);
        } else {
            // Every other result, including the Facebook login's, goes to the CallbackManager
            // registered in onCreate.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void updateCountryIndicator() {
        int nameId = DomainData.Instance.getCountry().getNameResourceId();
        changeCountryButton.setText(getString(nameId));
    }

    private void goToRegister() {
        // Uses the plain LoginIntent with a goToRegister extra, so follow-up intents are not
        // passed on.
        Intent intent = new LoginIntent(this);
        intent.putExtra("goToRegister", true);
        startActivity(intent);
    }

    private void goToForgot() {
        startActivity(ForgotPasswordActivity.createIntent(this));
    }

    private void showContent() {
        progressView.setVisibility(View.GONE);
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * newUser is true only on the RETURN_CODE_NEW_USER path; the extras mark the login as coming
     * through Facebook and carry the manager's token. Finishing keeps back navigation from
     * returning here.
     */
    private void goToEscaparate(boolean newUser) {
        Intent intent = new LoginIntent(this, intentsToStartOnLoginSuccess);
        intent.putExtra("facebookLogged", true);
        intent.putExtra("facebookNewUser", newUser);
        intent.putExtra("facebookToken", facebookLoginManager.token);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning to this stopped screen with a Facebook token but no completed account drops
        // the Facebook session.
        if (AccessToken.getCurrentAccessToken() != null &&
                !norsaniaAccountOk) {
            LoginManager.getInstance().logOut();
        }
    }

    private boolean isRedirectToResetPassword() {
        return isIntentOK() && getIntent().getBooleanExtra(EXTRA_REDIRECT_TO_RESET_PASSWORD_FACEBOOK, false);
    }

    private boolean isRedirectToForgot() {
        return isIntentOK() && getIntent().getBooleanExtra(EXTRA_REDIRECT_TO_FORGOT_FACEBOOK, false);
    }

    private boolean isRedirectToRegister() {
        return isIntentOK() && getIntent().getBooleanExtra(EXTRA_REDIRECT_TO_REGISTER_FACEBOOK, false);
    }

    /**
     * All three redirect checks require extras to exist, so an intent without any extras never
     * redirects.
     */
    private boolean isIntentOK() {
        return getIntent() != null && getIntent().getExtras() != null;
    }

    /**
     * Builds description, one space, then the call-to-action in bold; for example "Have an
     * account?" and "Sign in" give "Have an account? Sign in" with only "Sign in" bold.
     * EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge unbolded.
     */
    private SpannableStringBuilder getEnterTextSpannable() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(com.norsania.norsania.R.string.fbconnect_landing_op3_description));
        spannableStringBuilder.append(" ");
        SpannableString spannableStringBold = new SpannableString(getString(com.norsania.norsania.R.string.fbconnect_landing_op3_cta));
        spannableStringBold.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStringBold);
        return spannableStringBuilder;
    }
}
