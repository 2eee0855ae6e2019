/*
 * Looks up a banner by id through the images manager and hands the result to the view, showing a
 * progress dialog while the request runs.
 */
package com.norsania.norsania.presentation.deeplink;

import android.text.TextUtils;

import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class AppLinkPresenter extends BasePresenter<AppLinkView> {

    @Inject
    ImagesManager mImagesManager;

    @Inject
    AppLinkPresenter() {
        super("/applink");
    }

    /**
     * A null or empty id makes no request and leaves the view untouched.
     */
    public void getBannerId(String idBanner) {
        if(!TextUtils.isEmpty(idBanner)) {
            executeWithProgressDialog(mImagesManager.getImageBanner(idBanner), response -> getView().onBannerUrl(response));
        }
    }
}
