/*
 * Presenter for the forgot-password screen: forgotPassword hands the SessionManager request for
 * the given email to executeWithProgressDialog and, on success, calls the view while ignoring the
 * returned data.
 */
package com.norsania.norsania.presentation.login;

import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    @Inject
    SessionManager mSessionManager;

    @Inject
    ForgotPasswordPresenter()
    {
        super("/app/public/forgot");
    }

    public void forgotPassword(String email)
    {
        executeWithProgressDialog(mSessionManager.forgotPassword(email),
                data -> getView().onForgotPasswordSuccess());
    }
}
