/*
 * Single callback the forgot-password presenter fires once the request succeeds.
 */
package com.norsania.norsania.presentation.login;

import com.norsania.norsania.presentation.BaseView;

public interface ForgotPasswordView extends BaseView {

    void onForgotPasswordSuccess();

}
