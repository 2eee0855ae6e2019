/*
 * Lets a user request password recovery by e-mail. The send button starts disabled, and a text
 * watcher turns it on only while the field holds a valid address. A click checks the address again
 * and then passes it to the injected presenter. The presenter gets this activity as its view and
 * lifecycle provider, and reports back through onForgotPasswordSuccess, which shows a confirmation
 * dialog whose button closes the screen. Each resume reports a screen view to analytics.
 */
package com.norsania.norsania.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.presentation.login.ForgotPasswordPresenter;
import com.norsania.norsania.presentation.login.ForgotPasswordView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.Utils;

import javax.inject.Inject;

public class ForgotPasswordActivity extends NaviBaseActivity implements ForgotPasswordView {

    @Inject
    ForgotPasswordPresenter mPresenter;

    @BindView(R.id.email_editText)
    EditText mEmailEditText;

    @BindView(R.id.send_button)
    Button mSendButton;

    // =============================================================================================
    // 						ANDROID LIFECYCLE METHODS
    // =============================================================================================

    /**
     * Creates an intent that opens this activity.
     *
     * @param context the context
     * @return the intent
     */
    public static Intent createIntent(Context context) {
        // No extras are set, because the screen needs no input to start.
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Binding has to come after setContentView so the views exist, and before initUI, which
        // uses them.
        ButterKnife.bind(this);

        initUI();

    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen counts as a new view.
        GATrack.Instance.trackView("/public/passwordRecovery");
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        // Connecting the presenter to this activity is what lets results arrive through the
        // ForgotPasswordView callbacks such as onForgotPasswordSuccess.
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void onForgotPasswordSuccess() {
        // The OK button's click listener finishes the activity, so a successful request leaves
        // this screen.
        showDialogFragmentSimple(R.string.done, R.string.forgotPassword_success_message, R.string.ok, view -> finish());
    }

    @OnClick(R.id.send_button)
    protected void onSendButtonClicked() {
        doRememberPassword();
    }

    @Override
    protected String screenName() {
        return "passwordRecovery";
    }

    // =============================================================================================
    // 						UI METHODS
    // =============================================================================================

    private void initUI() {
        mEmailEditText.addTextChangedListener(onTextChanged);

        // Starting disabled means an empty field can't be sent; only the watcher below turns the
        // button on.
        mSendButton.setEnabled(false);
    }

    // =============================================================================================
    // 						LISTENERS
    // =============================================================================================

    private final TextWatcher onTextChanged = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit checks the whole current text again, so deleting one character from a
            // valid address can disable the button again.
            boolean isValidEmail = Utils.validEmail(s.toString());
            mSendButton.setEnabled(isValidEmail);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // =============================================================================================
    // 						PRIVATE METHODS
    // =============================================================================================

    private void doRememberPassword() {

        // The same rule as the watcher, but each failure gets its own dialog: empty text shows the
        // fill-all-fields message, non-empty invalid text shows the invalid-email message, and
        // only a valid address reaches the presenter.
        String email = mEmailEditText.getText().toString();

        if (TextUtils.isEmpty(email)) {
            // dialog for an empty e-mail
            showDialogFragmentSimple(R.string.error, R.string.fillAllFields, R.string.accept, null);

        } else if (!Utils.validEmail(email)) {
            // dialog for an invalid e-mail
            showDialogFragmentSimple(R.string.error, R.string.register_email_invalid, R.string.accept, null);

        } else {
            mPresenter.forgotPassword(email);
        }
    }
}
