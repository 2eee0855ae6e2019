/*
 * Callbacks that a registration screen implements so its presenter can load it and report a wrong
 * code, an error message or a successful registration.
 */
package com.norsania.norsania.presentation.login;

import com.norsania.norsania.model.login.RegisterData;
import com.norsania.norsania.presentation.BaseView;

public interface RegisterView extends BaseView {

    void loadView();

    void showErrorWrongCode();

    void onRegistrationSuccess(RegisterData registerData);

    void showError(String s);

}
