/*
 * Shows the country preselection screen: a background image loaded from a banner campaign, the
 * current country's name, and buttons to change the country or continue. onCreate injects
 * dependencies, sets the layout and binds the views before it loads the banner and fills the
 * country text, because both need mImagesManager or the bound views. Continue logs whether the
 * country was changed and moves to IntroSliderActivity. Changing the country opens
 * CountryPreferencesActivity, and any result coming back restarts InitialActivity and closes this
 * screen. The entrance animations run on every resume when animations are enabled.
 */
package com.norsania.norsania.ui.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.br.R;
import com.norsania.norsania.app.Constants;
import com.norsania.norsania.app.Country;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.extensions.AnimationExtensionsKt;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.model.campaign.BannerData;
import com.norsania.norsania.model.campaign.BannersCampaignData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.domain.CountryPreferencesActivity;
import com.norsania.norsania.ui.login.InitialActivity;
import com.norsania.norsania.ui.login.IntroSliderActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

import javax.inject.Inject;

import kotlin.Unit;

import rx.android.schedulers.AndroidSchedulers;

public class OnboardingActivity extends BaseActivity {

    /**
     * Used only as the log tag when loading the background fails.
     */
    private final static String TAG = "FacebookLoginActivity";

    /**
     * Campaign id passed to getImageBanners; only the banner at BANNER_FIRST_ELEMENT (index 0) is
     * shown.
     */
    private final static String BANNER_ID = "37530";
    private static final int BANNER_FIRST_ELEMENT = 0;

    @Inject
    ImagesManager mImagesManager;

    @BindView(R.id.backgroundView)
    NonRatioImageView backgroundView;
    @BindView(com.norsania.norsania.R.id.changeCountryButton)
    TextView changeCountryButton;
    @BindView(com.norsania.norsania.R.id.landingText)
    TextView landingText;
    @BindView(com.norsania.norsania.R.id.continueButton)
    TextView continueButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before getBackgroundImage, which uses the injected mImagesManager.
        setInjection(getComponent());

        setContentView(com.norsania.norsania.R.layout.activity_onboarding);
        // Binding follows setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);

        this.getBackgroundImage();
        this.updateCountryIndicator();

        GATrack.Instance.trackView("/public/countryPreselection");

    }

    /**
     * Protected so that a subclass can supply its own injection for a given component.
     */
    protected void setInjection(ActivityComponent component) {
        component.inject(this);
    }

    private void getBackgroundImage() {
        // Results are observed on the main thread because loadImage changes a view; a null,
        // missing or empty banner list leaves the layout's background unchanged.
        mImagesManager.getImageBanners(BANNER_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<BannersCampaignData>() {
                    @Override
                    public void onNext(BannersCampaignData bannersCampaignData) {
                        if (bannersCampaignData != null && bannersCampaignData.getBannersCampaign() != null
                                && !bannersCampaignData.getBannersCampaign().isEmpty()) {
                            BannerData bannerData = bannersCampaignData.getBannersCampaign().get(BANNER_FIRST_ELEMENT);
                            backgroundView.loadImage(bannerData.getImg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the screen stays usable without the image.
                        L.LOGE(TAG, "error retrieving the background image", e);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The method reference stands in for a Kotlin function, which is why showEntranceAnimation
        // returns Unit.INSTANCE.
        AnimationExtensionsKt.runAnimationsIfEnabled(this::showEntranceAnimation);

    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    // UI Actions
    @OnClick(com.norsania.norsania.R.id.changeCountryButton)
    protected void onChangeCountryButton() {

        // The request code is sent, but onActivityResult does not check it.
        this.startActivityForResult(CountryPreferencesActivity.createIntent(OnboardingActivity.this, true), DomainData.COUNTRY_REQUEST_CODE);

    }

    @OnClick(com.norsania.norsania.R.id.continueButton)
    protected void onContinueButton() {
        this.doTracking();

        // Finishing here keeps back from the intro slider from returning to this screen.
        startActivity(new Intent(OnboardingActivity.this, IntroSliderActivity.class));
        OnboardingActivity.this.finish();
    }

    private void doTracking() {
        // Tracking
        boolean _countryChanged = NorsaniaPreferences.getBoolean(this.getApplicationContext(), "countryChanged", false);
        String action = _countryChanged ? "change" : "successful_detection";
        final String country = DomainData.Instance.getCountry().getCode();
        GATrack.Instance.trackEvent("country", action, country, 0L, null);

    }

    // ActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked, so any result, including a cancelled one,
        // restarts InitialActivity.
        super.onActivityResult(requestCode, resultCode, data);

        // Reload Loguin initial Activity
        Intent intent = new Intent(this, InitialActivity.class);
        intent.putExtra(Constants.COUNTRY_PREFERENCES_ACTIVITY, true);
        // If InitialActivity is already in the task, CLEAR_TOP removes the activities above it, so
        // the login flow starts again from that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        OnboardingActivity.this.finish();
    }

    /**
     * Update the text button that indicates the current country with the country name.
     */
    private void updateCountryIndicator() {

        Country currentCountry = DomainData.Instance.getCountry();
        // The country supplies a string resource id, so the name is shown in the device's
        // language.
        this.changeCountryButton.setText(this.getString(currentCountry.getNameResourceId()));

    }

    /**
     * Animate the landing text and the continue button.
     */
    private Unit showEntranceAnimation() {
        AnimationExtensionsKt.showLandingTextAnimation(landingText);
        AnimationExtensionsKt.showButtonAnimation(continueButton, 600L);
        return Unit.INSTANCE;
    }

    @Override
    protected String screenName() {
        return "onBoarding";
    }
}
