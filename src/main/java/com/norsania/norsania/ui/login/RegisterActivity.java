/*
 * Runs the email sign-up screen and also offers a Facebook login. onCreate asks the presenter to
 * load data, and the RegisterView callback loadView then inflates and binds the layout and wires
 * the listeners. doRegister checks the form, builds a RegisterDataBuilder and hands it to the
 * presenter, which answers through onRegistrationSuccess, showErrorWrongCode or showError. The
 * screen always ends by setting a result and finishing: code 41 with the entered credentials, 42
 * when leaving, and 43 with a Facebook token and a facebookNewUser flag. The gender field, set by
 * the two gender buttons, is read both when building the request and when sending device
 * information.
 */
package com.norsania.norsania.ui.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.facebook.CallbackManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.manager.FacebookLoginManager;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.login.RegisterData;
import com.norsania.norsania.model.login.RegisterDataBuilder;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.login.RegisterPresenter;
import com.norsania.norsania.presentation.login.RegisterView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.facebook.AssociateAccountsActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.CustomClickableSpan;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.UtilsView;
import com.urbanairship.UAirship;

import java.util.Locale;

import javax.inject.Inject;

public class RegisterActivity extends NaviBaseActivity implements RegisterView
{
    public static final String SCREEN_NAME = "register";

    /**
     * Keys under which a successful registration returns the email and password exactly as typed,
     * with result code 41.
     */
    public static final String EXTRA_REGISTER_MEMBER_EMAIL = "EXTRA_REGISTER_MEMBER_EMAIL";
    public static final String EXTRA_REGISTER_MEMBER_PASSWORD = "EXTRA_REGISTER_MEMBER_PASSWORD";
    /**
     * Key for the Facebook token returned with result code 43, next to the "facebookNewUser"
     * boolean.
     */
    public static final String RESULT_FACEBOOK_TOKEN = "token";

    @Inject
    RegisterPresenter mPresenter;

    @BindView(R.id.emailEditText)
    TextInputEditText mEditTextEmail;

    @BindView(R.id.passwordEditText)
    TextInputEditText mEditTextPassword;

    @BindView(R.id.recommendedToggleButton)
    SwitchCompat mRecommendedToggleButton;

    @BindView(R.id.recommendedCodeTextInputLayout)
    TextInputLayout mRecommendedTextInputLayout;

    @BindView(R.id.recommendedCodeEditText)
    TextInputEditText mEditTextRecommendedCode;

    @BindView(R.id.womanButton)
    MaterialButton womanButton;

    @BindView(R.id.manButton)
    MaterialButton manButton;

    @BindView(R.id.conditionCheck)
    CheckBox conditionsCheck;

    @BindView(R.id.conditionText)
    TextView conditionText;

    @BindView(R.id.becomeAMemberButton)
    Button createAccountButton;

    @BindView(R.id.buttonFacebook)
    Button facebookView;


    /**
     * Holds "f" or "m"; initUI sets "f" before any button can be tapped, so it is set once
     * loadView has run.
     */
    private String gender;
    /**
     * Created in initFacebookLoginWithEmail; onActivityResult dereferences it, so it relies on
     * loadView having run first.
     */
    private CallbackManager callbackManager;
    private FacebookLoginManager facebookLoginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is not inflated here; the bound views exist only after loadView is called.
        mPresenter.loadData();
    }

    @Override
    public void loadView()
    {
        // The content view must be set before ButterKnife.bind, because the binding looks the
        // views up in the window's decor view.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        initUI();
        initFacebookLoginWithEmail();
    }

    @Override
    protected ActionBarType getActionBarType()
    {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mPresenter.trackScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // When the associate-accounts screen reports a new user, this screen closes with code 43
        // and reuses the token the Facebook manager kept; any other result goes to the Facebook
        // CallbackManager so it can finish its login and fire the callback.
        if(resultCode == AssociateAccountsActivity.RETURN_CODE_NEW_USER)
        {
            Intent intent = new Intent();
            intent.putExtra(RESULT_FACEBOOK_TOKEN, facebookLoginManager.token);
            intent.putExtra("facebookNewUser", true);
            setResult(43, intent);
            finish();
        }
        else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event)
    {
        // Both the back and home keys close the screen through goBack with code 42; the method
        // returns false in every case.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        else if(keyCode == KeyEvent.KEYCODE_HOME)
        {
            goBack();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow also closes the screen with code 42.
        if (id == android.R.id.home) {
            goBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent)
    {
        activityComponent.inject(this);
    }

    @Override
    protected void setPresenter()
    {
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter()
    {
        mPresenter.onDestroy();
    }

    @Override
    public void onRegistrationSuccess(RegisterData registerData) {
        // registerA4S reads the member from MyaccountData.sharedInstance() and the gender field,
        // so it runs before the result is built and the screen finishes.
        registerA4S();

        final Intent intent = new Intent();
        // The credentials are read from the fields at this moment, untrimmed, so the caller gets
        // what the user typed.
        intent.putExtra(EXTRA_REGISTER_MEMBER_EMAIL, mEditTextEmail.getText().toString());
        intent.putExtra(EXTRA_REGISTER_MEMBER_PASSWORD, mEditTextPassword.getText().toString());
        setResult(41, intent);
        finish();
    }

    @Override
    public void showErrorWrongCode() {
        showDialogFragmentSimple(R.string.error, R.string.signup_fiendscode_wrongcode, R.string.accept, null);
    }

    protected void onFacebookButtonClick()
    {
        mPresenter.trackFacebookButtonClick();

        facebookLoginManager.login();
    }

    protected void onRecommendedButtonCheckedChange(CompoundButton compoundButton, boolean isChecked)
    {
        // Clearing the code on every toggle means a hidden field always holds an empty string, so
        // createRegisterDataBuilder never attaches a code once the switch is off.
        mEditTextRecommendedCode.setText("");

        if(isChecked){
            mRecommendedTextInputLayout.setVisibility(View.VISIBLE);
            mEditTextRecommendedCode.requestFocus();

            //Needed for GA track
            GATrack.MGM = "1";
        }
        else{
            mRecommendedTextInputLayout.setVisibility(View.GONE);
            mEditTextRecommendedCode.clearFocus();

            //Needed for GA track
            GATrack.MGM = "0";
        }
    }

    private void initFacebookLoginWithEmail() {
        // The CallbackManager must exist before it is registered with the login manager, and
        // onActivityResult passes results to it.
        callbackManager = CallbackManager.Factory.create();

        facebookLoginManager = new FacebookLoginManager(this);
        facebookLoginManager.registerCallbackManager(callbackManager);
        facebookLoginManager.setFacebookLoginCallback(new FacebookLoginManager.FacebookLoginCallback() {

            @Override
            public void onAccessGranted(String token) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_FACEBOOK_TOKEN, token);
                intent.putExtra("facebookNewUser", false);
                setResult(43, intent);
                finish();
            }

            @Override
            public void onProgress() {
                showProgressDialog();
            }

            @Override
            public void onProgressFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void initUI(){

        if (getSupportActionBar()!=null){
            getSupportActionBar().setTitle(getString(R.string.fbconnect_landing_op2_cta));
        }

        // The movement method is what lets the clickable spans in the conditions text receive
        // taps.
        conditionText.setText(getUserConditionsAndPrivacySpannable());
        conditionText.setMovementMethod(LinkMovementMethod.getInstance());

        // The starting state is gender "f", with the woman button shown as selected.
        updateGenderSelector("f");
        updateGenderButton(womanButton, true);
        updateGenderButton(manButton, false);

        // The two gender handlers keep the field and the button styles in step: one button is full
        // alpha and bold, the other 0.35 alpha and normal.
        createAccountButton.setOnClickListener(this::doRegister);
        facebookView.setOnClickListener(view -> onFacebookButtonClick());
        womanButton.setOnClickListener(view -> {
            updateGenderSelector("f");
            updateGenderButton(womanButton, true);
            updateGenderButton(manButton, false);
        });
        manButton.setOnClickListener(view -> {
            updateGenderSelector("m");
            updateGenderButton(manButton, true);
            updateGenderButton(womanButton, false);
        });
        mRecommendedToggleButton.setOnCheckedChangeListener(this::onRecommendedButtonCheckedChange);
    }

    private void updateGenderButton(MaterialButton button, Boolean selected) {
        // Selected buttons are drawn opaque and bold, unselected ones at 0.35 alpha and normal
        // weight.
        if(selected){
            button.setAlpha(1);
            button.setTypeface(Typeface.create(womanButton.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
        }else{
            button.setAlpha(0.35f);
            button.setTypeface(Typeface.create(manButton.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }

    private void updateGenderSelector(String gender){
        this.gender = gender;
    }

    protected void doRegister(View view)
    {
        UtilsView.blockViewShortTime(view);

        String emailString = mEditTextEmail.getText().toString();
        String passwordString = mEditTextPassword.getText().toString();
        String recommededCodeString = mEditTextRecommendedCode.getText().toString();

        // The checks run in order and only the first failure shows a dialog. Email and password
        // are trimmed only for the emptiness test, so "  " fails with fillAllFields, while " pw "
        // passes and is sent with its spaces.
        if(TextUtils.isEmpty(emailString.trim()) || TextUtils.isEmpty(passwordString.trim())) {
            showDialogFragmentSimple(R.string.error, R.string.fillAllFields, R.string.accept, null);
        }
        else if(!Utils.validEmail(emailString)) {
            showDialogFragmentSimple(R.string.error, R.string.register_email_invalid, R.string.accept, null);
        }
        else if(!conditionsCheck.isChecked()) {
            showDialogFragmentSimple(R.string.error, R.string.checkout_aceptar_condiciones, R.string.accept, null);
        }
        else if (mRecommendedToggleButton.isChecked() && TextUtils.isEmpty(recommededCodeString)){
            showDialogFragmentSimple(R.string.error, R.string.signup_missing_friendscode, R.string.accept, null);
        }
        else {
            performRegistration(emailString, passwordString, recommededCodeString);
        }
    }

    private void performRegistration(String emailString, String passwordString, String recommededCodeString) {
        final RegisterDataBuilder registerDataBuilder = createRegisterDataBuilder(emailString, passwordString, recommededCodeString);
        mPresenter.registerClicked(registerDataBuilder);
    }

    private RegisterDataBuilder createRegisterDataBuilder(String emailString, String passwordString, String recommededCodeString) {
        final RegisterDataBuilder registerDataBuilder  = new RegisterDataBuilder();

        registerDataBuilder
                .memberName(emailString.split("@")[0])
                .memberLatsName1("Apellido 1")
                .memberEmail(emailString)
                .memberPassword(passwordString)
                .memberPasswordConfirm(passwordString)
                .memberGender(gender);

        // The godfather code is set only when non-empty; it is left unset otherwise.
        if (!TextUtils.isEmpty(recommededCodeString)){
            registerDataBuilder.memberGodfatherCode(recommededCodeString);
        }

        return registerDataBuilder;
    }

    /**
     * Both the link span and the bold span cover the whole text, from 0 to its length, so any tap
     * on the text opens the URL.
     */
    private SpannableString linkToTextBaseActivity(int stringText, int stringUrl) {
        final SpannableString text = new SpannableString(getString(stringText));
        text.setSpan(getClickableSpanToTextBaseActivity(stringUrl), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * The argument is a string resource id whose text is the URL to open.
     */
    private CustomClickableSpan getClickableSpanToTextBaseActivity(int awsAssetName) {
        return new CustomClickableSpan() {
            @Override
            public void onClick(View view) {

                UtilsView.blockViewShortTime(view);

                // The URL is read when the tap happens, passed through invalidateCacheInPdfUrl and
                // opened with ACTION_VIEW.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(invalidateCacheInPdfUrl(getString(awsAssetName))));
                startActivity(intent);

            }
        };
    }

    private SpannableStringBuilder getUserConditionsAndPrivacySpannable() {

        // The text is built as p1, link p2, p5, then link p4, each joined by a single space; p2
        // links to the terms URL and p4 to the privacy URL.
        final SpannableStringBuilder privacy = new SpannableStringBuilder();
        privacy.append(getString(R.string.common_legal_checkbox_p1));
        privacy.append(" ");
        privacy.append(linkToTextBaseActivity(R.string.common_legal_checkbox_p2, R.string.myaccount_legal_termsuse_url));
        privacy.append(" ");
        privacy.append(getString(R.string.common_legal_checkbox_p5));
        privacy.append(" ");
        privacy.append(linkToTextBaseActivity(R.string.common_legal_checkbox_p4, R.string.myaccount_legal_privacy_url));

        return privacy;
    }

    private void registerA4S()
    {
        String premium;
        String fanshop;

        // Each flag is "y" or "n" depending on whether the member's channel list contains "2"
        // (fanshop) or "50" (premium).
        if (MyaccountData.sharedInstance().getMemberChannels().contains("2")){
            fanshop = "y";
        } else{
            fanshop = "n";
        }

        if (MyaccountData.sharedInstance().getMemberChannels().contains("50")){
            premium = "y";
        }else{
            premium = "n";
        }


        final DeviceInformation deviceInformation = new DeviceInformation();
        deviceInformation.set("member_pk", MyaccountData.sharedInstance().getMemberPK());
        deviceInformation.set("app_country", DomainData.Instance.getA4SCountry());
        // The matching id joins the country value and the member PK with no separator, so country
        // C and PK 123 give "C123".
        deviceInformation.set("matching_id", DomainData.Instance.getA4SCountry() + MyaccountData.sharedInstance().getMemberPK());
        // The stored "f" or "m" is upper-cased, so "f" is sent as "F".
        deviceInformation.set("gender", gender.toUpperCase(Locale.getDefault()));
        // The first name uses the same rule as the registered member name: the text before the
        // first "@".
        deviceInformation.set("first_name", mEditTextEmail.getText().toString().split("@")[0]);
        deviceInformation.set("premium", premium);
        deviceInformation.set("fanshop", fanshop);

        deviceInformation.set("lead_date", MyaccountData.sharedInstance().getMemberActivatedData());

        // Sets the Urban Airship named user to the member PK before the device information goes to
        // A4S.
        UAirship.shared().getNamedUser().setId(MyaccountData.sharedInstance().getMemberPK());
        A4S.get(this).updateDeviceInformation(deviceInformation);
    }

    private void goBack()
    {
        // Code 42 carries no data Intent.
        setResult(42);
        finish();
    }

    @Override
    public void showError(String message) {
        // A dialog is not shown while the activity is finishing.
        if(isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppThemeDialog);
        builder.setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.accept, (dialog, which) -> {})
                .show();
    }

    private String invalidateCacheInPdfUrl(String url)
    {
        // The URL is appended unencoded to a fixed viewer address, followed by "?v=" and the
        // current time in milliseconds, so each open gives a distinct address; a time of 1000 ends
        // it with "?v=1000".
        return  "http://docs.google.com/gview?embedded=true&url=" + url + "?v=" + System.currentTimeMillis();
    }

    @Override
    protected String screenName()
    {
        return SCREEN_NAME;
    }
}
