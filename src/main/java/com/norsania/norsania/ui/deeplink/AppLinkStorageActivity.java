/*
 * Receives incoming app links and decides how to continue. Mail-redirector, forgot, register,
 * reset-password and help-contact links go straight to dedicated InitialActivity intents. Any
 * other link, along with its referrer, is saved to preferences so that
 * AppLinkIntentMapper.dispatchIntent can route it later, and InitialActivity is started.
 * Mail-redirector links wait for the presenter, which calls back onBannerUrl or
 * showErrorMessageByCode; both start InitialActivity and finish this activity.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.campaign.BannerData;
import com.norsania.norsania.presentation.deeplink.AppLinkPresenter;
import com.norsania.norsania.presentation.deeplink.AppLinkView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.login.InitialActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.URLUtils;

import java.util.List;

import javax.inject.Inject;

public class AppLinkStorageActivity extends NaviBaseActivity implements AppLinkView {

    //region Properties
    public static final String TAG = "AppLinkStorageActivity";

    @Inject
    AppLinkPresenter mPresenter;

    //endregion

    //region Activity lifecycle
    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // With no data URI, none of the branches below run and the activity is not finished.
        Uri data = getIntent().getData();

        if (data != null) {
            String link = data.toString();

            // The checks are substring matches tried in this order, and the first one that matches
            // wins; only help-contact inspects the parsed path.
            if (isMailRedirectorB(link))
                callMailRedirector(link);
            else if (isPublicForgot(link))
                callInitialActivityRedirectToForgot();
            else if (isPublicRegister(link))
                callInitialActivityRedirectToRegister();
            else if (isResetPassword(link))
                callInitialActivityResetPassword(link);
            else if (isHelpContact(data)) {
                callInitialActivityRedirectToHelpContact();
            } else {
                // Saved for AppLinkIntentMapper.dispatchIntent, which reads this value and clears
                // it afterwards.
                saveAppLinkToSharedPreferences(link);

                // The referrer host is stored only when the extras contain a non-null referrer and
                // the device runs API 17 or later; otherwise the stored host is left as it was.
                if (getIntent().getExtras() != null && !getIntent().getExtras().isEmpty() &&
                        getIntent().getExtras().get("android.intent.extra.REFERRER") != null &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    saveAppLinkHostToSharedPreferences(getIntent().getExtras().get("android.intent.extra.REFERRER").toString());

                Intent initialIntent = new Intent(this, InitialActivity.class);
                startActivity(initialIntent);
                finish();
            }
        }
    }

    private void callInitialActivityResetPassword(String link) {
        startActivity(InitialActivity.createResetPassword(this, link));
        finish();
    }

    private void callInitialActivityRedirectToRegister() {
        startActivity(InitialActivity.createIntentRegister(this));
        finish();
    }

    private void callInitialActivityRedirectToForgot() {
        startActivity(InitialActivity.createIntentForgot(this));
        finish();
    }

    private void callMailRedirector(String link) {
        // The banner id is read from the link's "b" path value; the result comes back through the
        // AppLinkView callbacks further down.
        String bannerID = URLUtils.getValueFromPath(link, "b");
        mPresenter.getBannerId(bannerID);
    }

    private void callInitialActivityRedirectToHelpContact() {
        startActivity(InitialActivity.createHelpContactIntent(this));
        finish();
    }

    @Override
    protected void setPresenter() {
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }
    //endregion

    //region Private methods
    private void saveAppLinkToSharedPreferences(String link) {
        NorsaniaPreferences.setAppLinkUrl(this, link);
    }

    private void saveAppLinkHostToSharedPreferences(String host) {
        NorsaniaPreferences.setAppLinkUrlHost(this, host);
    }

    private boolean isPublicForgot(String link) {
        return link.contains("public/forgot");
    }

    private boolean isPublicRegister(String link) {
        return link.contains("public/register");
    }

    private boolean isMailRedirectorB(String link) {
        return link.contains("mailRedirector/b");
    }

    private boolean isResetPassword(String link) {
        return link.contains("public/resetpassword");
    }

    private boolean isHelpContact(Uri data) {
        List<String> pathSegments = data.getPathSegments();
        // Matches only exactly /help/contact without query parameters; "/help/contact?x=1" fails
        // and is stored as an ordinary link.
        return pathSegments.size() == 2
                && "help".equals(pathSegments.get(0))
                && "contact".equals(pathSegments.get(1))
                && data.getQueryParameterNames().isEmpty();
    }
    //endregion

    //region AppLinkView Methods
    @Override
    public void onBannerUrl(BannerData bannerData) {

        String url = bannerData.getUrl();

        // Custom-scheme URLs travel as intent data to InitialActivity. Other URLs are stored only
        // if URLUtils accepts them, but InitialActivity opens either way.
        if (isURIScheme(url)) {
            startActivity(getUriSchemeIntent(url));
        } else {
            if (URLUtils.getValidUrl(url) != null)
                saveAppLinkToSharedPreferences(url);

            startActivity(new Intent(this, InitialActivity.class));
        }
        finish();
    }

    private Intent getUriSchemeIntent(String url) {
        Intent intent = new Intent(this, InitialActivity.class);
        intent.setData(Uri.parse(url));
        return intent;
    }

    private boolean isURIScheme(String link) {
        return link.contains(getString(R.string.URI_SCHEME_HOST));
    }

    @Override
    public boolean onException(Exception ex) {
        return false;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showErrorMessageByCode(int codeId) {
        // Every error code ends the same way: open InitialActivity and close this screen.
        startActivity(new Intent(this, InitialActivity.class));
        finish();
    }
    //endregion

}
