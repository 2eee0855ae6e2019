/*
 * Hosts the steps that link a Facebook login to a Norsania account, swapping fragments in one
 * container. createActivity packs the Facebook token, the flow type and, in the email-match flow
 * only, the email. init then opens either the direct link step or a question step. The fragments
 * call back through AssociationCallbacks to move to the next screen or to finish. loginNewUser
 * sets norsaniaAccountOk, and onDestroy reads that flag to decide whether the Facebook session is
 * logged out. A successful login ends the activity with RETURN_CODE_NEW_USER.
 */
package com.norsania.norsania.ui.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.norsania.norsania.R;
import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.model.login.Member;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.LoginData;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.facebook.FacebookLoginCallback;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import retrofit2.Callback;

/**
 * This Activity will contain all of the fragments associated with the association of FB account and Norsania account
 */

public class AssociateAccountsActivity extends BaseActivity implements AssociationCallbacks {


    /**
     * Injected in onCreate before init runs, and used by loginNewUser(Member) to log in with the
     * Facebook token.
     */
    @Inject
    FacebookApi mFacebookApi;

    /**
     * Intent extra keys written by createActivity and read back in init and in the fragment
     * setters.
     */
    private static final String EXTRA_ASSOCIATE_TOKEN = "EXTRA_ASSOCIATE_TOKEN";
    private static final String EXTRA_ASSOCIATE_EMAIL = "EXTRA_ASSOCIATE_EMAIL";
    private static final String EXTRA_ASSOCIATE_TYPE = "EXTRA_ASSOCIATE_TYPE";

    public static final int ASSOCIATE_TYPE_MATCH_EMAIL = 0;
    public static final int ASSOCIATE_TYPE_EMAIL_NOT_FOUND = 1;

    /**
     * Facebook access token from the launch intent, handed to every fragment and to the login
     * request.
     */
    private String token;
    /**
     * Stays false until one of the loginNewUser methods runs, so onDestroy logs out of Facebook
     * when the user leaves before an account is linked.
     */
    private boolean norsaniaAccountOk;

    public static final int REQUEST_CODE_NEW_USER = 10;

    /**
     * Result code set on both success paths before finish, so the caller can tell a linked,
     * logged-in user from a cancelled flow.
     */
    public static final int RETURN_CODE_NEW_USER = 11;

    /**
     * The email is stored only for ASSOCIATE_TYPE_MATCH_EMAIL. In the EMAIL_NOT_FOUND flow the
     * extra is absent, so the later getStringExtra(EXTRA_ASSOCIATE_EMAIL) calls return null.
     */
    public static Intent createActivity(Context context, @TypeAssociation int type, String token, String email) {
        Intent intent = new Intent(context, AssociateAccountsActivity.class);
        if(type == ASSOCIATE_TYPE_MATCH_EMAIL) {
            intent.putExtra(EXTRA_ASSOCIATE_EMAIL, email);
        }
        intent.putExtra(EXTRA_ASSOCIATE_TYPE, type);
        intent.putExtra(EXTRA_ASSOCIATE_TOKEN, token);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init's fragment transactions replace into
        // its container view.
        setContentView(R.layout.activity_container);
        // Injection has to happen before init so mFacebookApi is set by the time any fragment
        // reaches loginNewUser.
        getComponent().inject(this);
        init();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    private void init() {
        setActionBarTitle(R.string.fblink_sectionname);
        token = getIntent().getStringExtra(EXTRA_ASSOCIATE_TOKEN);
        // With -1, neither branch matches and no fragment is shown, leaving the container empty.
        int typeAssociation = getIntent().getIntExtra(EXTRA_ASSOCIATE_TYPE, -1);
        if(typeAssociation == ASSOCIATE_TYPE_MATCH_EMAIL){
            setAssociateFragment();
        } else if(typeAssociation == ASSOCIATE_TYPE_EMAIL_NOT_FOUND) {
            setQuestionAssociateFragment();
        }
    }

    @Override
    public void setAssociateFragment() {
        String email = getIntent().getStringExtra(EXTRA_ASSOCIATE_EMAIL);
        AssociateFragment fragment = AssociateFragment.newInstance(token, email);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(com.norsania.br.R.id.container, fragment);
        // Only the email-less flow pushes onto the back stack. Example: type 1 shows the question
        // fragment, this step replaces it with a back-stack entry, and Back returns to the
        // question. In type 0 there is no entry, so Back leaves the activity.
        if(email == null){
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void setAssociateAfterQuestionFragment() {
        String email = getIntent().getStringExtra(EXTRA_ASSOCIATE_EMAIL);
        AssociateAfterQuestionFragment fragment = AssociateAfterQuestionFragment.newInstance(token, email);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(com.norsania.br.R.id.container, fragment);
        // Same back-stack rule as setAssociateAfterQuestionFragment: only a null email, as in the
        // EMAIL_NOT_FOUND flow, lets Back return to the previous step.
        if(email == null){
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void setQuestionAssociateFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // Committed without a back-stack entry, so this is the first screen of the EMAIL_NOT_FOUND
        // flow.
        manager.beginTransaction()
                .replace(com.norsania.br.R.id.container, AssociateQuestionFragment.newInstance(token))
                .commit();
    }

    @Override
    public void loginNewUser(Member member) {
        // Set before anything else so onDestroy keeps the Facebook session once a Norsania account
        // is linked, even if the login below fails.
        norsaniaAccountOk = true;
        // A member with no sex set is sent to GenderQuestionFragment first, carrying the member
        // and token, instead of being logged in right away.
        if (TextUtils.isEmpty(member.sex)) {
            FragmentManager manager = getSupportFragmentManager();
            // The fragments call this from a network callback, which may arrive after the activity
            // has saved its state, so a plain commit could throw here.
            manager.beginTransaction().replace(com.norsania.br.R.id.container, GenderQuestionFragment.newInstance(member, token)).commitAllowingStateLoss();
        } else {
            showProgressDialog();
            // Logs in with the same Facebook token. loginCallback finishes the activity on success
            // or shows an error dialog.
            mFacebookApi.login(token).enqueue(loginCallback);
            Watson.trackRegister(LoginData.Factory.createLoginData("success", "fbLoginSuccess"));
        }
    }

    @Override
    public void loginNewUser() {
        // Variant without a member: marks the account linked and returns RETURN_CODE_NEW_USER at
        // once, with no login request from here.
        norsaniaAccountOk = true;
        setResult(RETURN_CODE_NEW_USER);
        finish();
    }

    /**
     * Shared by loginNewUser(Member). Success closes the activity with the new-user result code.
     * Failure keeps the user on the current screen behind a simple dialog.
     */
    private final Callback<ResponseWS<FacebookAccount>> loginCallback = new FacebookLoginCallback() {
        @Override
        public void success(FacebookAccount account) {
            setResult(RETURN_CODE_NEW_USER);
            finish();
        }

        @Override
        public void failure(String error) {
            showDialogFragmentSimple(R.string.fbconnect_needmoreinfo_t1, R.string.msg0100001, R.string.accept, null);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs out only when a Facebook token exists and no Norsania account was linked, so an
        // abandoned flow leaves no Facebook session behind.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if(accessToken != null && !norsaniaAccountOk){
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Source-only int annotation that restricts createActivity's type argument to the two
     * ASSOCIATE_TYPE constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ASSOCIATE_TYPE_MATCH_EMAIL,
            ASSOCIATE_TYPE_EMAIL_NOT_FOUND
    })
    public @interface TypeAssociation{}


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Routes the action-bar up arrow through onBackPressed, so it follows the same
            // back-stack rules as the system Back key.
            case android.R.id.home: // back button
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
