/*
 * Runs the Facebook SDK login for a BaseActivity and then exchanges the resulting token with the
 * backend through mFacebookApi. Calls must come in this order: setFacebookLoginCallback and
 * registerCallbackManager, then login(). The SDK callback stores the token and calls
 * facebookLogin. A 404 from that call leads to checkFacebookAccountForLinking and possibly to
 * AssociateAccountsActivity. FacebookLoginCallback is called without a null check, so it must be
 * set before any SDK result arrives. The token and email fields are state shared by these
 * callbacks and are read when the linking screen starts.
 */
package com.norsania.norsania.manager;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.norsania.norsania.R;
import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.LoginData;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.facebook.AssociateAccountsActivity;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import java.util.Arrays;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacebookLoginManager {

    @Inject
    FacebookApi mFacebookApi;

    /**
     * Written by a successful SDK login or by isLogged, and sent with every backend call and to
     * the linking activity.
     */
    public String token;
    /**
     * Written only when the account check returns "fb_200_003". Otherwise it stays null or keeps
     * the value from an earlier run.
     */
    public String email;
    private final BaseActivity mBaseActivity;

    private FacebookLoginCallback facebookLoginCallback;

    public FacebookLoginManager(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
        baseActivity.getComponent().inject(this);
    }

    /**
     * Registers the listener on the SDK's shared LoginManager, so it receives results both of
     * login() and of the retry in the permission dialog.
     */
    public void registerCallbackManager(CallbackManager callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // If any permission was declined, the flow stops and asks again; the token
                        // is kept only when none were declined.
                        if (loginResult.getAccessToken().getDeclinedPermissions().size() > 0) {
                            requestDeniedPermissions();
                        } else {
                            token = loginResult.getAccessToken().getToken();
                            facebookLogin();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Watson.trackFacebookAuth(LoginData.Factory.createLoginData("error", "fbCanceled"));
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Watson.trackFacebookAuth(LoginData.Factory.createLoginData("error", "fbError"));
                        exception.printStackTrace();
                    }
                });
    }

    /**
     * Requests the public_profile and email read permissions; the result arrives in the listener
     * registered above.
     */
    public void login() {
        LoginManager.getInstance()
                .logInWithReadPermissions(mBaseActivity, Arrays.asList("public_profile", "email"));

    }

    private void requestDeniedPermissions() {
        showPermissionsDialog();
        GATrack.Instance.trackView("/public/loginLandingError");
    }

    /**
     * The first option repeats the same permission request; the second logs out of the SDK
     * session.
     */
    private void showPermissionsDialog() {
        mBaseActivity.showDialogFragmentOptions(
                R.string.fbconnect_needmoreinfo_t1,
                R.string.fbconnect_needmoreinfo_p1,
                R.string.fbconnect_needmoreinfo_op1,
                R.string.fbconnect_needmoreinfo_op2,
                view -> LoginManager.getInstance().logInWithReadPermissions(mBaseActivity, Arrays.asList("public_profile", "email")),
                view -> LoginManager.getInstance().logOut()
        );
    }

    /**
     * Shows progress, then asks the backend to log in with the token. A 200 with a valid body
     * grants access. A 404 hands over to checkFacebookAccountForLinking, which ends the progress
     * itself. Any other code or a network failure only ends the progress.
     */
    private void facebookLogin() {
        facebookLoginCallback.onProgress();
        mFacebookApi.login(token).enqueue(new Callback<ResponseWS<FacebookAccount>>() {
            @Override
            public void onResponse(final Call<ResponseWS<FacebookAccount>> call,
                    final Response<ResponseWS<FacebookAccount>> response) {
                if (response.code() == 200 && response.body() != null && response.body()
                        .isValid()) {
                    // Access is granted before the progress is finished, so the listener receives
                    // the token while its progress is still showing.
                    facebookLoginCallback.onAccessGranted(token);
                    facebookLoginCallback.onProgressFinish();
                } else {
                    if (response.code() == 404) {
                        checkFacebookAccountForLinking();
                    } else {
                        facebookLoginCallback.onProgressFinish();
                    }
                }
            }

            @Override
            public void onFailure(final Call<ResponseWS<FacebookAccount>> call,
                    final Throwable t) {
                facebookLoginCallback.onProgressFinish();
            }
        });
    }

    /**
     * Checks the SDK's cached access token. When one exists it also overwrites token, so later
     * backend calls use it.
     */
    public boolean isLogged() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            token = accessToken.getToken();
            return true;
        } else {
            return false;
        }
    }

    public void setFacebookLoginCallback(FacebookLoginCallback facebookLoginCallback) {
        this.facebookLoginCallback = facebookLoginCallback;
    }

    /**
     * type is 0 or 1 depending on the account check, and the activity receives the current token
     * and email.
     */
    private void goToVinculatedAccount(int type) {
        Intent intent = AssociateAccountsActivity.createActivity(mBaseActivity, type, token, email);
        mBaseActivity.startActivityForResult(intent, 10);
    }

    private void checkFacebookAccountForLinking() {
        mFacebookApi.getAccount(token)
                .enqueue(new Callback<ResponseWS<FacebookAccount>>() {
                    @Override
                    public void onResponse(final Call<ResponseWS<FacebookAccount>> call,
                            final Response<ResponseWS<FacebookAccount>> response) {

                        // Progress ends first, whatever the body holds, so every 404 path still
                        // closes what facebookLogin opened.
                        facebookLoginCallback.onProgressFinish();
                        ResponseWS<FacebookAccount> body = response.body();
                        if (body != null && body.isValid() && body.getData() != null) {
                            FacebookAccount account = body.getData();

                            // Without both a message and a member, the method returns and no
                            // screen is opened.
                            if (account.getMessage() == null || account.getMember() == null) {
                                return;
                            }

                            // Codes are compared ignoring case. "fb_200_003" stores the member's
                            // email, opens linking with type 0 and tracks the register flow.
                            // "fb_200_002" opens linking with type 1 and does not set email. Any
                            // other code does nothing.
                            if ("fb_200_003".equalsIgnoreCase(account.getMessage().code)) {
                                email = account.getMember().email;
                                goToVinculatedAccount(0);
                                trackRegisterFlow();
                            } else if ("fb_200_002".equalsIgnoreCase(account.getMessage()
                                            .code)) {
                                goToVinculatedAccount(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(final Call<ResponseWS<FacebookAccount>> call,
                            final Throwable t) {
                        // After a network failure the SDK session is logged out, so the next
                        // attempt starts a new SDK login.
                        LoginManager.getInstance().logOut();
                        facebookLoginCallback.onProgressFinish();
                    }
                });
    }


    private void trackRegisterFlow() {
        Watson.trackRegister(LoginData.Factory.createLoginData("click", "fbRegister"));
    }

    /**
     * Each onProgress is followed by exactly one onProgressFinish once the backend calls complete;
     * onAccessGranted comes only on the 200-and-valid path.
     */
    public interface FacebookLoginCallback {
        void onProgress();

        void onAccessGranted(String token);

        void onProgressFinish();
    }


}
