/*
 * Shows a gender choice screen and sends the choice, with the stored token, to update the member's
 * account. It then hands control back to the host activity through
 * AssociationCallbacks.loginNewUser. The member and token come in through the newInstance
 * arguments and are read in onCreate, where the FacebookApi is also injected from the activity's
 * component. Each time the view is built, the selection resets to NEUTRAL; the man and woman
 * buttons change it, and updateSelection dims whichever choice is not selected. Pressing back,
 * tapping the set-later text or getting any server response all lead to loginNewUser, while a
 * missing member or a network failure shows an error dialog.
 */
package com.norsania.norsania.ui.facebook;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.model.login.Member;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.base.BaseFragment;
import com.norsania.norsania.utils.UtilsView;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenderQuestionFragment extends BaseFragment {

    /**
     * Both keys are prefixed with the canonical class name so they stand apart from other keys in
     * the same arguments bundle.
     */
    private static final String EXTRA_MEMBER = GenderQuestionFragment.class.getCanonicalName() + "EXTRA_MEMBER";
    private static final String EXTRA_TOKEN = GenderQuestionFragment.class.getCanonicalName() + "EXTRA_TOKEN";

    @Inject
    FacebookApi mFacebookApi;

    @BindView(R.id.enterButton)
    Button enterButton;
    @BindView(R.id.manButton)
    Button manButton;
    @BindView(R.id.womanButton)
    Button womanButton;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.setLaterText)
    TextView setLaterText;

    /**
     * Starts as null, so the first setGender(NEUTRAL) in init always differs from it and applies
     * the initial button alphas.
     */
    private Gender gender;
    private Member mMember;
    private String mToken;
    /**
     * Set in onAttach from the host activity; used by the back key, the set-later text and the
     * update response.
     */
    private AssociationCallbacks associationCallbacks;

    /**
     * Packs the Parcelable member and the token into the fragment arguments, so they are kept when
     * Android recreates the fragment.
     */
    public static GenderQuestionFragment newInstance(Member mMember, String token) {
        GenderQuestionFragment fragment = new GenderQuestionFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_MEMBER, mMember);
        bundle.putString(EXTRA_TOKEN, token);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Throws if the host activity does not implement AssociationCallbacks, so every later
     * loginNewUser call has a target.
     */
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AssociationCallbacks) {
            associationCallbacks = (AssociationCallbacks) context;
        } else {
            throw new RuntimeException("Activity does not implements AssociationCallbacks ");
        }
    }

    @Override
    public void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);

        // Without arguments, mMember stays null and a later Enter tap goes straight to onError
        // instead of calling the API.
        if (getArguments() != null) {
            mMember = getArguments().getParcelable(EXTRA_MEMBER);
            mToken = getArguments().getString(EXTRA_TOKEN);
        }

        // Injection happens only under a BaseActivity; under any other host, mFacebookApi is left
        // unset.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).getComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_facebook_gender, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }

    private void init(View view) {
        ((BaseActivity) getActivity()).dismissProgressDialog();

        // Both buttons start at 0.3 alpha until the user picks one; if Enter is pressed first, the
        // request sends gender "na".
        setGender(Gender.NEUTRAL);
        textTitle.setText(getText(R.string.fbconnect_needmoreinfo_p2));

        // The root view must hold focus so that its key listener receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // Back is consumed on both key down and key up, but loginNewUser runs only on ACTION_UP,
        // so one press triggers it once; other keys return false and pass through.
        view.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    associationCallbacks.loginNewUser();
                }
                return true;
            }

            return false;
        });

        // Underline setLater text
        SpannableString spannableString = new SpannableString(getString(R.string.fbconnect_needmoreinfo_p4));
        // The span runs from index 0 to the full length, so the whole set-later text is
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        setLaterText.setText(spannableString);
    }

    /// OVERRIDES

    public void onActivityCreated(Bundle savedInstanceState) {
        // Hides the home and up affordances, so the action bar offers no navigation away from this
        // step.
        super.onActivityCreated(savedInstanceState);

        getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(false);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        GATrack.Instance.trackView("/public/genderSelection");
    }

    /// UI ACTIONS

    @OnClick(R.id.enterButton)
    void onEnterButton() {
        ((BaseActivity) getActivity()).showProgressDialog();

        // Example: with MALE selected the body is token=<mToken>, gender=m; mToken is null if the
        // arguments had no token.
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("gender", gender.value);
        callUpdateAccount(params);
    }

    @OnClick(R.id.manButton)
    void onManButtonClick() {
        setGender(Gender.MALE);
    }

    @OnClick(R.id.womanButton)
    void onWomanButtonClick() {
        setGender(Gender.FEMALE);
    }

    /**
     * Does nothing when the same gender is chosen again, so repeated taps do not reapply alphas.
     */
    private void setGender(Gender gender) {
        if (this.gender != gender) {
            this.gender = gender;
            updateSelection();
        }
    }
    
    /// API calls

    private void callUpdateAccount(Map<String, String> params) {
        // With no member there is no id for the request path, so the progress dialog is closed and
        // the error shown without a network call.
        if (mMember == null) {
            onError();
            return;
        }

        // The numeric member id is turned into a string for the path; the callback runs later,
        // when the fragment may already be detached.
        mFacebookApi.updateAccount("" + mMember.id, params).enqueue(new Callback<ResponseWS<FacebookAccount>>() {
            @Override
            public void onResponse(Call<ResponseWS<FacebookAccount>> call, Response<ResponseWS<FacebookAccount>> response) {
                // If the fragment has no activity any more, the callback returns without touching
                // the UI or the callbacks.
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).dismissProgressDialog();
                // Retrofit calls onResponse for any HTTP reply, so this path runs whatever the
                // status code or body is.
                associationCallbacks.loginNewUser();
            }

            @Override
            public void onFailure(Call<ResponseWS<FacebookAccount>> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                onError();
            }
        });
    }

    /**
     * Closes the progress dialog opened by onEnterButton before showing a one-button dialog built
     * from string resources.
     */
    private void onError() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
        ((BaseActivity)getActivity()).showDialogFragmentSimple(
                R.string.fbconnect_needmoreinfo_t1,
                R.string.msg0100001,
                R.string.accept,
                null);
    }

    /// PRIVATE METHODS

    private void updateSelection() {
        // The selected button gets full opacity and the other 0.3; NEUTRAL dims both.
        switch (gender) {
            case MALE:
                manButton.setAlpha(1.0f);
                womanButton.setAlpha(0.3f);
                break;
            case FEMALE:
                manButton.setAlpha(0.3f);
                womanButton.setAlpha(1.0f);
                break;
            case NEUTRAL:
                manButton.setAlpha(0.3f);
                womanButton.setAlpha(0.3f);
                break;
        }
    }

    @OnClick(R.id.setLaterText)
    void onSetLaterTextClick(View view) {
        // Block view
        UtilsView.blockViewShortTime(view);

        // Process
        associationCallbacks.loginNewUser();
    }

    /**
     * Each constant carries the string sent as the "gender" parameter.
     */
    private enum Gender {
        MALE("m"),
        FEMALE("f"),
        NEUTRAL("na");

        public final String value;

        Gender(String value) {
            this.value = value;
        }
    }
}
