/*
 * Shows a slider section's images in an InfiniteViewPager with one bullet per image. It
 * auto-advances every six seconds when there is more than one image, and routes banner taps to a
 * web view or the deep-link handler. setItemBannerSlider drives setup: it reads the image URLs,
 * starts auto-advance, attaches the page listener and the adapter, restores savedPosition and
 * rebuilds the bullets. The handler and runnable are shared by initBannerSlider, stopBannerSlider
 * and the page listener. While the user drags, every timer in Constants.timers is stopped, and
 * when scrolling settles one advance is scheduled again.
 */
package com.norsania.norsania.ui.escaparate;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.norsania.norsania.R;
import com.norsania.norsania.app.Constants;
import com.norsania.norsania.model.campaign.SectionElementBanner;
import com.norsania.norsania.model.campaign.SectionElementSlider;
import com.norsania.norsania.presentation.BaseView;
import com.norsania.norsania.ui.WebViewActivity;
import com.norsania.norsania.ui.adapters.showcasefragment.BannerSliderAdapter;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.base.DeepLinkHandler;
import com.norsania.norsania.ui.widget.InfiniteViewPager;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.Timer;
import com.norsania.norsania.utils.URLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BannerSliderView extends FrameLayout implements BannerSliderAdapter.OnBannerClickListener {

    SectionElementSlider itemBannerSlider;
    List<String> photos;
    InfiniteViewPager bannerSlider;
    /**
     * Milliseconds between automatic page advances: 6000 is six seconds.
     */
    public final static long ANIM_VIEWPAGER_DELAY = 6000;

    /**
     * Absolute pager item, not the bullet index. Each auto-advance and each settled scroll updates
     * it, and setupBannerSlider scrolls back to it.
     */
    public Integer savedPosition = null;
    public Handler handler;

    public Runnable runnable;
    LinearLayout banner_viewpager_indicator;
    boolean setupBannerSliderCompleted = false;
    private LinearLayout indicators_layout;
    private ArrayList<ImageView> indicators;
    private Context context;

    public BannerSliderView(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public BannerSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUI();
    }

    public BannerSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initUI();
    }

    private void initUI() {
        LayoutInflater.from(context).inflate(R.layout.cell_escaparate_banner_slider, this);
        bannerSlider = findViewById(R.id.banner_slider_viewPager);
        banner_viewpager_indicator = findViewById(R.id.banner_slider_indicator);
        if (itemBannerSlider != null) {
            setupBannerSlider();
        }
    }

    public void setItemBannerSlider(SectionElementSlider itemBannerSlider) {
        this.itemBannerSlider = itemBannerSlider;
        setupBannerSlider();
    }

    private void setupBannerSlider() {

        ViewPager.OnPageChangeListener OnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePagesIndicator(bannerSlider.getRelativeCurrentItem());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging stops every non-null timer in the shared Constants.timers map, not only
                // the one this slider registered.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {

                    for (Map.Entry<Integer, Timer> timerEntry : Constants.timers.entrySet()) {
                        Timer timer = timerEntry.getValue();
                        if (timer != null) {
                            timer.stopTimer();
                        }
                    }
                }

                // stopBannerSlider removes any pending advance before a new one is posted, so at
                // most one advance waits at a time. The position the user stopped on is then
                // remembered.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    stopBannerSlider();
                    // handler exists only if initBannerSlider ran, which needs more than one
                    // photo; a single-photo slider does not auto-advance.
                    if (handler != null) {
                        handler.postDelayed(runnable, ANIM_VIEWPAGER_DELAY);
                    }
                    savedPosition = bannerSlider.getCurrentItem();
                }
            }
        };

        photos = itemBannerSlider.getImagesUrl();

        // With two or more images auto-advance starts. With none the pager is hidden. With exactly
        // one it is shown without a handler, so it never moves on its own.
        if (photos.size() > 1) {
            initBannerSlider();
        } else if (photos.size() == 0) {
            bannerSlider.setVisibility(View.GONE);
        }
        bannerSlider.setOnPageChangeListener(OnPageChangeListener);

        // The context must implement BaseView, or this cast throws ClassCastException. Its mobile
        // and portrait flags are handed to the adapter.
        BannerSliderAdapter adapter = new BannerSliderAdapter(this.itemBannerSlider, ((BaseView)context).isMobileMode(), ((BaseView)context).isPortraitMode(), this);

        bannerSlider.setAdapter(adapter);
        if (savedPosition != null) {
            bannerSlider.setCurrentItem(savedPosition, true);
        }

        banner_viewpager_indicator = findViewById(R.id.banner_slider_indicator);
        indicators_layout = banner_viewpager_indicator;
        indicators = new ArrayList<>();
        // setupPagesIndicator relies on indicators and indicators_layout being assigned just
        // above.
        setupPagesIndicator();
        setupBannerSliderCompleted = false;
    }

    /**
     * The handler and runnable are created once and reused, so stopBannerSlider and the idle
     * branch remove the same runnable that was posted. Each tick moves to current item + 1. When
     * that scroll settles, the listener's idle branch posts the next tick, which keeps the cycle
     * going. The new Timer replaces whatever was stored under Constants.pageSelected.
     */
    public void initBannerSlider() {
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = () -> {
                savedPosition = bannerSlider.getCurrentItem() + 1;
                bannerSlider.setCurrentItem(savedPosition, true);
            };
        }
        Timer timer = new Timer(handler, runnable);
        Constants.timers.put(Constants.pageSelected, timer);

        // Removing first keeps repeated calls from stacking several pending advances.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, ANIM_VIEWPAGER_DELAY);
    }

    public void stopBannerSlider() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void setupPagesIndicator() {

        // Both lists are emptied so a repeated setup does not add a second set of bullets.
        indicators.clear();
        indicators_layout.removeAllViews();

        // Bullets are drawn only for two or more images, with the first one on. For three images
        // that gives on, off, off.
        if (photos.size() > 1) {
            for (int i = 0; i < photos.size(); i++) {
                indicators.add(new ImageView(context));
                indicators.get(i).setImageResource(i == 0 ? R.drawable.bullet_on : R.drawable.bullet_off);
                indicators_layout.addView(indicators.get(i));
            }
        }
        // When a position was restored, the bullets are moved to match it instead of staying on
        // the first.
        if (savedPosition != null) {
            updatePagesIndicator(bannerSlider.getRelativeCurrentItem());
        }
    }

    /**
     * Sets exactly the bullet at selectedPosition on. An index outside the range leaves all
     * bullets off.
     */
    public void updatePagesIndicator(int selectedPosition) {

        if (indicators != null) {
            for (int i = 0; i < indicators.size(); i++) {
                indicators.get(i).setImageResource(i == selectedPosition ? R.drawable.bullet_on : R.drawable.bullet_off);
            }
        }
    }

    @Override
    public void onBannerClick(SectionElementBanner banner) {
        // A null URL is ignored. External web links open in WebViewActivity. URLs containing the
        // app's scheme/host string go to DeepLinkHandler tagged "in_app_click". Any other URL does
        // nothing beyond the log line.
        String url = banner.getUrl();
        if (url != null) {
            L.LOGI("BANNER", url);
            if (URLUtils.isExternalWebLink(url)) {
                launchWebView(this.context, url);
            } else if (url.contains(context.getString(R.string.URI_SCHEME_HOST))) {
                DeepLinkHandler.Instance.handle(context, url, "in_app_click");
            }
        }
    }

    /**
     * The context must be a BaseActivity; the web view is started with request code 0.
     */
    private void launchWebView(Context context, String url) {
        Intent intent = WebViewActivity.createIntent(context, url);
        ((BaseActivity) context).startActivityForResult(intent, 0);
    }
}
