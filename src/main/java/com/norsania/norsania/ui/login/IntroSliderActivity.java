/*
 * Shows a swipeable gallery of banner images with a row of dot indicators, plus a button that ends
 * the intro. onCreate asks the injected presenter for banner data for the current orientation. The
 * presenter answers through setupBanners, which fills the pager and the dots, and through
 * dismissProgressDialog, which hides the spinner and shows the button with an entrance animation
 * when animations are enabled. The selected page index is kept in currentPosition, saved across
 * recreation and used to pick the highlighted dot. Pressing the button marks the first launch as
 * done and returns to InitialActivity.
 */
package com.norsania.norsania.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.extensions.AnimationExtensionsKt;
import com.norsania.norsania.model.campaign.BannerData;
import com.norsania.norsania.model.campaign.BannersCampaignData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.presentation.login.IntroSliderPresenter;
import com.norsania.norsania.presentation.login.IntroSliderView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.UtilsView;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class IntroSliderActivity extends NaviBaseActivity implements IntroSliderView {

    /**
     * Path of the banner image endpoint.
     */
    public static final String URL_PATH_IMG = "/front/get/banner/";

    @Inject
    IntroSliderPresenter mPresenter;

    @BindView(R.id.intro_button)
    View introButton;

    @BindView(R.id.intro_gallery)
    ViewPager mIntroGallery;

    @BindView(R.id.intro_gallery_page_indicator)
    LinearLayout mIntroPageIndicatorLayout;

    @BindView(R.id.progressView)
    View progressView;

    private static final String PARAM_POSITION_SLIDE_INTRO = "positionSlideIntro";

    /**
     * One dot per banner, in page order, so a list index matches a pager position.
     */
    private ArrayList<ImageView> indicators;
    private int currentPosition;
    /**
     * Kept because setupPagesIndicator runs later, when the presenter answers, and needs the saved
     * page index then.
     */
    private Bundle savedInstanceState;

    // =============================================================================================
    // 						ANDROID LIFECYCLE METHODS
    // =============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slider);
        // Created before the presenter call because setupPagesIndicator adds to this list.
        this.indicators = new ArrayList<>();
        this.savedInstanceState = savedInstanceState;

        ButterKnife.bind(this);

        // Comes after binding because the presenter's callbacks use the bound views.
        mPresenter.getBannersData(isPortraitMode());
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that setupPagesIndicator, after recreation, highlights the dot the user was on.
        outState.putInt(PARAM_POSITION_SLIDE_INTRO, currentPosition);
    }

    @OnClick(R.id.intro_button)
    protected void onIntroButtonClicked() {
        // Writing false makes isFirstLaunch in InitialActivity return false, so the next routing
        // skips onboarding.
        NorsaniaPreferences.setBool(getApplicationContext(), "firstLaunch", false);
        startActivity(new Intent(IntroSliderActivity.this, InitialActivity.class));
        finish();
    }

    @Override
    public void setupBanners(BannersCampaignData bannersCampaignData) {
        List<BannerData> bannerData = bannersCampaignData.getBannersCampaign();
        // A null list leaves the pager without an adapter and draws no dots.
        if (bannerData != null) {
            setupBannersIntro(bannerData);
            setupPagesIndicator(bannerData);
        }
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        introButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        // The method reference fits a Kotlin function type because showEntranceAnimation returns
        // Unit; the extension decides whether it runs.
        AnimationExtensionsKt.runAnimationsIfEnabled(this::showEntranceAnimation);
    }

    // =============================================================================================
    // 						UI METHODS
    // =============================================================================================

    private void setupBannersIntro(List<BannerData> bannerData) {
        mIntroGallery.setAdapter(new CustomPagerAdapter(bannerData));
        mIntroGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePagesIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // =============================================================================================
    //  PAGES INDICATOR
    // =============================================================================================

    private void setupPagesIndicator(List<BannerData> banners) {

        currentPosition = 0;

        if (savedInstanceState != null) {
            // A restored index picks the highlighted dot; for example, after rotation while on the
            // third page, index 2 lights the third dot.
            currentPosition = savedInstanceState.getInt(PARAM_POSITION_SLIDE_INTRO);
        }

        if (indicators != null) {

            for (int i = 0; i < banners.size(); i++) {

                int pagesIndicatorId = (i == currentPosition) ? R.drawable.paginado_on : R.drawable.paginado_off;

                indicators.add(new ImageView(IntroSliderActivity.this));
                indicators.get(i).setImageResource(pagesIndicatorId);

                mIntroPageIndicatorLayout.addView(indicators.get(i));

                // A 5 dp margin on every side, converted for the device's density, leaves 10 dp
                // between neighbouring dots.
                int margin = (int) UtilsView.convertDpToPixel(5, this);

                // The layout params exist only once the view has been added to the LinearLayout,
                // so the margin is set after addView.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicators.get(i).getLayoutParams();
                lp.setMargins(margin, margin, margin, margin);

            }
        }
    }

    private void updatePagesIndicator(int position) {

        currentPosition = position;

        if (indicators != null) {

            for (int i = 0; i < indicators.size(); i++) {

                // Only the dot at the new position is drawn as on; every other dot is redrawn as
                // off.
                int pagesIndicatorId = (i == position) ? R.drawable.paginado_on : R.drawable.paginado_off;

                indicators.get(i).setImageResource(pagesIndicatorId);
            }
        }
    }

    // =============================================================================================
    // 						CUSTOM PAGER ADAPTER
    // =============================================================================================

    private static final class CustomPagerAdapter extends PagerAdapter {

        /**
         * Pages follow this list's order, and getCount is its size.
         */
        private final List<BannerData> banners;

        CustomPagerAdapter(List<BannerData> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return this.banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching to the container, then added at index 0. The view itself
            // is returned as the page key, which is why isViewFromObject compares by identity.
            View rootView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.layout_intro_image, container, false);
            NonRatioImageView nonRatioImageView = rootView.findViewById(R.id.image);
            int zoneId = this.banners.get(position).getZoneId();
            // For example, zone id 12 loads the domain URL followed by /front/get/banner/12.
            nonRatioImageView.loadImage(DomainData.Instance.getUrl() + URL_PATH_IMG + zoneId);
            container.addView(rootView, 0);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view)
        {
            // The object passed in is the view returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }
    }

    /**
     * Public and returns Unit so it can be passed from Java as a Kotlin function.
     */
    public Unit showEntranceAnimation() {
        AnimationExtensionsKt.showButtonAnimation(introButton);
        return Unit.INSTANCE;
    }
}
