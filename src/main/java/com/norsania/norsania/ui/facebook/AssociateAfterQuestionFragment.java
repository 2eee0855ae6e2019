/*
 * Shows the form where the user types a Norsania email and password to link the Facebook token to
 * that account. When an email argument is given, the email field is filled in and locked, and the
 * wording changes. That choice is also kept in existingData for analytics. The associate button
 * checks both fields, sends token, email and password to addAccount, and on success hands the
 * returned member to the host's loginNewUser. On failure it shows an error dialog and logs
 * tracking events.
 */
package com.norsania.norsania.ui.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.LoginData;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.base.BaseFragment;
import com.norsania.norsania.ui.login.ForgotPasswordActivity;
import com.norsania.norsania.utils.UtilsView;
import com.norsania.norsania.ws.facebook.FacebookLoginCallback;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * This Fragment will be shown when the user answers {@link AssociateQuestionFragment} question
 */

public class AssociateAfterQuestionFragment extends BaseFragment {

    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.rememberPassword)
    TextView rememberPassword;
    @BindView(R.id.facebookText)
    TextView facebookText;
    @BindView(R.id.facebookYeah)
    TextView facebookYeah;

    /**
     * Keys are built from AssociateFragment's name, so they hold the same strings that fragment
     * uses; newInstance and onCreate must keep using these same constants.
     */
    private static final String EXTRA_TOKEN = AssociateFragment.class.getCanonicalName() + "EXTRA_TOKEN";
    private static final String EXTRA_EMAIL = AssociateFragment.class.getCanonicalName() + "EXTRA_EMAIL";

    @Inject
    FacebookApi mFacebookApi;

    /**
     * Set in onAttach only when the host implements AssociationCallbacks. It is used on a
     * successful addAccount to pass the member on.
     */
    private AssociationCallbacks associationCallbacks;

    private String mToken;
    private String mEmail;

    /**
     * True when an email argument was given. doFacebookTracking uses it to choose between the
     * match and no-match labels.
     */
    private boolean existingData;

    public static AssociateAfterQuestionFragment newInstance(String token, String email) {
        AssociateAfterQuestionFragment fragment = new AssociateAfterQuestionFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TOKEN, token);
        args.putString(EXTRA_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is neither an AssociationCallbacks nor a BaseActivity is rejected at once
        // with a RuntimeException.
        if(context instanceof AssociationCallbacks) {
            associationCallbacks = (AssociationCallbacks) context;
        } else if(!(context instanceof BaseActivity)) {
            throw new RuntimeException("Activity has to implement AssociationCallbacks and Extend BaseActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection only runs when an activity with a non-null component is present. Otherwise
        // mFacebookApi is never set.
        if(getActivity() != null){
            if(((BaseActivity)getActivity()).getComponent() != null){
                ((BaseActivity)getActivity()).getComponent().inject(this);
            }
        }
        if(getArguments() != null){
            mToken = getArguments().getString(EXTRA_TOKEN);
            mEmail = getArguments().getString(EXTRA_EMAIL);
        }
        Watson.track(getActivity(), "facebookLink");
    }

    @Override
    public View onCreateView(@Nonnull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_associating_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // A non-null email means the account is already known. The field is prefilled and disabled
        // so only the password can be typed.
        if(mEmail != null) {
            existingData = true;
            editEmail.setText(mEmail);
            editEmail.setEnabled(false);
            facebookText.setText(getString(R.string.fbconnect_unifyaccounts_p3));
            facebookYeah.setVisibility(View.VISIBLE);
            GATrack.Instance.trackView("/public/linkData");
        } else {
            existingData = false;
            facebookText.setText(getString(R.string.fbconnect_unifyaccounts_p2));
            facebookYeah.setVisibility(View.GONE);
        }
        SpannableString spanString = new SpannableString(getString(R.string.login_forgotPassword));
        // Underlines the whole forgot-password text, from index 0 to its full length.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        rememberPassword.setText(spanString);
    }

    @OnClick(R.id.rememberPassword)
    void onRememberPasswordClicked(View v) {
        UtilsView.blockViewShortTime(v);
        Intent intent = ForgotPasswordActivity.createIntent(getActivity());
        // Opens the password-recovery screen with request code 0.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.associateButton)
    void onAssociateButtonClick(View v){
        UtilsView.blockViewShortTime(v);
        // Nothing is sent, and no progress dialog appears, unless both fields are filled in.
        if(checkData()) {
            ((BaseActivity)getActivity()).showProgressDialog();
            Map<String, String> fields = prepareAddAccountFields();
            callAddAccount(fields);
        }
    }

    private Map<String, String> prepareAddAccountFields() {
        String email = editEmail.getText().toString();
        String password = editPassword.getText().toString();
        Map<String, String> fields = new HashMap<>();
        // Request body for addAccount: the Facebook token plus the typed email and password. A
        // disabled email field still returns the prefilled email.
        fields.put("token", mToken);
        fields.put("email", email);
        fields.put("password", password);
        return fields;
    }

    private void callAddAccount(Map<String, String> options) {
        // The message text is read now, while the fragment is attached, because getString can fail
        // once the fragment has left its activity before the response comes back.
        final String errorMessage = getString(R.string.msg0150001);
        mFacebookApi.addAccount(options).enqueue(new FacebookLoginCallback() {
            @Override
            public void success(FacebookAccount account) {
                // Tracking must run before firstLogin is cleared, because doFacebookTracking reads
                // that flag to choose its label.
                doFacebookTracking();
                NorsaniaPreferences.setBool(getContext(), "firstLogin", false);
                associationCallbacks.loginNewUser(account.getMember());
            }

            @Override
            public void failure(String msgCode) {
                // The dialog work is skipped when the fragment is no longer attached, but the
                // error tracking below still runs.
                if(getActivity() != null) {
                    ((BaseActivity)getActivity()).dismissProgressDialog();
                    ((BaseActivity)getActivity()).showDialogFragmentSimple(R.string.fbconnect_needmoreinfo_t1, R.string.msg0150001, R.string.accept, null);
                }
                GATrack.Instance.trackEvent("ErrorForm", errorMessage, null, 0L, null);
                Watson.trackRegister(LoginData.Factory.createLoginData("error", "fbRegisterError"));
            }
        });
    }

    private void doFacebookTracking() {
        // The flag defaults to true until the first successful link clears it. Example:
        // existingData true with no stored flag gives the label success_1st_time_match, and the
        // next success gives success_match.
        boolean isFirst = NorsaniaPreferences.getBoolean(getContext(), "firstLogin", true);
        String eventLabel;
        if(existingData) {
            eventLabel = isFirst ? "success_1st_time_match" : "success_match";
        } else {
            eventLabel = isFirst ? "success_1st_time_no_match" : "success_no_match";
        }
        GATrack.Instance.trackEvent("login", "login_facebook", eventLabel, 0L, null);
    }

    private boolean checkData() {
        // TextUtils.isEmpty treats null and zero-length text as empty, so a blank field shows the
        // fill-all-fields toast.
        if(TextUtils.isEmpty(editEmail.getText())
            || TextUtils.isEmpty(editPassword.getText())) {
            Toast.makeText(getActivity(), getString(R.string.fillAllFields), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
