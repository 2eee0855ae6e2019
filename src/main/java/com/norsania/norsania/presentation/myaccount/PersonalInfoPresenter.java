/*
 * Presenter for the personal-data screen. Its only behaviour here is error reporting: every
 * failure goes to the base reporter and then to analytics with an error code.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.presentation.BaseView;
import com.norsania.norsania.track.GATrack;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

public class PersonalInfoPresenter extends BasePresenter<BaseView> {

    @Inject
    MyAccountManager myAccountManager;

    @Inject
    PersonalInfoPresenter() {
        super("/app/personal_data");

    }

    @Override
    protected void reportError(Throwable e) {
        super.reportError(e);
        // Failures that are not HTTP errors keep code "0", while an HttpException with status 404
        // is sent as "404".
        String errorCode = "0";

        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            errorCode = String.valueOf(exception.code());
        }

        GATrack.getInstance().trackErrorCode(errorCode, e.getLocalizedMessage());
    }
}
