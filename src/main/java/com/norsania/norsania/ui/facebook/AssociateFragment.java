/*
 * Links the Facebook token to the Norsania account with the given email without asking the user
 * anything. onViewCreated runs init and then onAssociateProceed, which shows a progress dialog and
 * calls addAccount with the token and email only, no password. On success the returned member goes
 * to the host's loginNewUser. On failure an error dialog is shown and the error is tracked. The
 * code runs each time the view is created.
 */
package com.norsania.norsania.ui.facebook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.LoginData;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.base.BaseFragment;
import com.norsania.norsania.ws.facebook.FacebookLoginCallback;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Links the Facebook account to the Norsania account with the given email as soon as its view is created.
 */

public class AssociateFragment extends BaseFragment {

    /**
     * These strings are also the argument keys used by AssociateAfterQuestionFragment.
     */
    private static final String EXTRA_TOKEN = AssociateFragment.class.getCanonicalName() + "EXTRA_TOKEN";
    private static final String EXTRA_EMAIL = AssociateFragment.class.getCanonicalName() + "EXTRA_EMAIL";

    @Inject
    FacebookApi mFacebookApi;

    /**
     * Assigned in onAttach only when the host implements AssociationCallbacks, and used once
     * addAccount succeeds.
     */
    private AssociationCallbacks associationCallbacks;

    private String mToken;
    private String mEmail;

    /**
     * Set in init from whether an email argument exists. It only affects the tracking label.
     */
    private boolean existingData;

    public static AssociateFragment newInstance(String token, String email) {
        AssociateFragment fragment = new AssociateFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TOKEN, token);
        args.putString(EXTRA_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is neither an AssociationCallbacks nor a BaseActivity causes an immediate
        // RuntimeException.
        if(context instanceof AssociationCallbacks) {
            associationCallbacks = (AssociationCallbacks) context;
        } else if(!(context instanceof BaseActivity)) {
            throw new RuntimeException("Activity has to implement AssociationCallbacks and Extend BaseActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mFacebookApi is injected only when an activity with a non-null component is present.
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
        // The inflated layout has nothing this fragment binds; the screen is mainly the progress
        // dialog and any error dialog.
        return inflater.inflate(R.layout.activity_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // init must run first so existingData is set before the request's success path reads it
        // for tracking.
        onAssociateProceed();
    }

    private void init() {
        if(mEmail != null) {
            existingData = true;
            GATrack.Instance.trackView("/public/linkData");
        } else {
            existingData = false;
        }
    }

    void onAssociateProceed() {
        ((BaseActivity)getActivity()).showProgressDialog();
        Map<String, String> fields = prepareAddAccountFields();
        callAddAccount(fields);
    }

    private Map<String, String> prepareAddAccountFields() {
        Map<String, String> fields = new HashMap<>();
        // Unlike the form fragment, no password is sent; the request holds only the token and the
        // email from the arguments.
        fields.put("token", mToken);
        fields.put("email", mEmail);
        return fields;
    }

    private void callAddAccount(Map<String, String> options) {
        // Read before the asynchronous call so the error text is available even if the fragment
        // detaches before the response arrives.
        final String errorMessage = getString(R.string.msg0150001);
        mFacebookApi.addAccount(options).enqueue(new FacebookLoginCallback() {
            @Override
            public void success(FacebookAccount account) {
                // Runs before firstLogin is set to false so the tracking label can still see
                // whether this is the first link.
                doFacebookTracking();
                NorsaniaPreferences.setBool(getContext(), "firstLogin", false);
                associationCallbacks.loginNewUser(account.getMember());
            }

            @Override
            public void failure(String msgCode) {
                // The progress dialog is dismissed and the error shown only while the fragment is
                // still attached; the tracking calls run either way.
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
        // Example: with an email argument and no stored flag, isFirst is true and the label is
        // success_1st_time_match; without an email and after an earlier success, it is
        // success_no_match.
        boolean isFirst = NorsaniaPreferences.getBoolean(getContext(), "firstLogin", true);
        String eventLabel;
        if(existingData) {
            eventLabel = isFirst ? "success_1st_time_match" : "success_match";
        } else {
            eventLabel = isFirst ? "success_1st_time_no_match" : "success_no_match";
        }
        GATrack.Instance.trackEvent("login", "login_facebook", eventLabel, 0L, null);
    }
}
