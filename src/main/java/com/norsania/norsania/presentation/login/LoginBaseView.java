/*
 * Callbacks LoginBasePresenter uses to report finished loading, a Facebook failure, login errors
 * and loaded tracking data to its screen.
 */
package com.norsania.norsania.presentation.login;

import com.norsania.norsania.presentation.BaseView;

public interface LoginBaseView extends BaseView {
    void onFinishLoadData();
    void startSessionFromFacebookFailed();
    void onLoginError();
    void onTrackingDataLoaded();
}
