/*
 * Base for login screens that passes session requests to an injected presenter and passes its
 * results back. The presenter calls back through this view: onFinishLoadData and onLoginError
 * reach the OnLoginListener registered by a subclass, and onTrackingDataLoaded tells the presenter
 * that loading is complete. Injection has to run before setPresenter, because setPresenter uses
 * mPresenter.
 */
package com.norsania.norsania.ui.login;

import android.content.Intent;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.presentation.login.LoginBasePresenter;
import com.norsania.norsania.presentation.login.LoginBaseView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.facebook.FacebookLoginActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import javax.inject.Inject;

public class LoginBaseActivity extends NaviBaseActivity implements LoginBaseView {

  @Inject LoginBasePresenter mPresenter;

  protected void setInjection(ActivityComponent injection) {
    injection.inject(this);
  }

  protected void setPresenter() {
    mPresenter.setLifecycleProvider(this);
    mPresenter.setView(this);
  }

  @Override
  protected void destroyPresenter() {
    mPresenter.onDestroy();
  }

  /**
   * When no listener is set, success and error callbacks are dropped.
   */
  private OnLoginListener mListener;

  public void onFinishLoadData() {
    if (mListener != null) mListener.onLoginSuccess();
  }

  public void onLoginError() {
    if (mListener != null) mListener.onLoginError();
  }

  public void onTrackingDataLoaded() {
    loadDataFinished();
  }

  /**
   * A failed Facebook start sends the user to the Facebook login screen and closes this one.
   */
  @Override
  public void startSessionFromFacebookFailed() {
    startActivity(new Intent(this, FacebookLoginActivity.class));
    finish();
  }

  @Override
  protected String screenName() {
    mPresenter.sendScreen();
    return "login";
  }

  @Override
  protected ActionBarType getActionBarType() {
    return ActionBarType.ACTIONBAR_SIMPLE;
  }

  /**
   * The code is used as the message string resource of the error dialog.
   */
  public void showErrorMessageByCode(int code) {
    showDialogFragmentSimple(R.string.error, code, R.string.accept, null);
  }

  protected void setOnLoginListener(OnLoginListener listener) {
    mListener = listener;
  }

  /**
   * passwordMD5 must already be hashed; LoginActivity hashes typed passwords before calling this.
   */
  protected void initSession(String email, String passwordMD5, boolean rememberPassword, boolean autoLogin) {
    mPresenter.initSession(email, passwordMD5, rememberPassword, autoLogin);
  }

  protected void startSessionFromFacebook(String facebookToken, boolean newUser) {
    mPresenter.startSessionFromFacebook(facebookToken, newUser);
  }

  protected void startedSessionFromFacebook(boolean loginAlreadyMade) {
    mPresenter.startedSessionFromFacebook(loginAlreadyMade);
  }

  protected void saveLoginData(String email, String passwordMD5, boolean rememberPassword) {
    mPresenter.saveLoginData(email, passwordMD5, rememberPassword);
  }

  protected void loginA4S(){
    mPresenter.loginA4S();
  }

  interface OnLoginListener {
    void onLoginSuccess();
    void onLoginError();
  }

  private void loadDataFinished() {
    mPresenter.loadDataFinished();
  }
}
