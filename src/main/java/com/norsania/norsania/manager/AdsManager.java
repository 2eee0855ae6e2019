/*
 * Holds app-wide advertising state in a single enum instance and builds banner views. An ad shows
 * for a channel only while the activated flag is set and the channel id is among the member
 * channels. setIsEnabled sets both the enabled and activated flags. updateEnabled later turns
 * activation off when the basket filter flag is on, or restores it from the enabled flag when it
 * is off, and clear resets every flag and empties the channel list.
 */
package com.norsania.norsania.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.norsania.R;
import com.norsania.norsania.extensions.ResourcesExtensionsKt;
import com.norsania.norsania.helpers.AdsHelper;

import java.util.ArrayList;
import java.util.List;

public enum AdsManager {

    INSTANCE;

    private List<Integer> mMemberChannels = new ArrayList<>();
    private boolean mIsActivated, mIsEnabled, mIsBasketFilterEnabled;

    public boolean shouldShowAd(int channelId) {
        return mIsActivated && mMemberChannels.contains(channelId);
    }

    /**
     * Picks the tablet leaderboard unit or the phone large banner unit from string resources. It
     * then wraps the ad in a full-width, wrap-content FrameLayout, centred vertically, so callers
     * can add it to any parent.
     */
    public static View createAdView(Context context) {
        PublisherAdView adView;
        if (ResourcesExtensionsKt.isTablet(context.getResources())) {
            String bannerAdId = context.getString(R.string.showcase_banner_tablet_ad_unit_id);
            adView = AdsHelper.getNewPublisherAd(context, AdSize.LEADERBOARD, bannerAdId);
        } else {
            String bannerAdId = context.getString(R.string.showcase_banner_ad_unit_id);
            adView = AdsHelper.getNewPublisherAd(context, AdSize.LARGE_BANNER, bannerAdId);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        adView.setLayoutParams(layoutParams);

        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(adView);
        return container;
    }

    public void setMemberChannels(List<Integer> memberChannels) {
        mMemberChannels = memberChannels;
    }

    public void setIsEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
        mIsActivated = mIsEnabled;
    }

    public void setIsBasketFilterEnabled(boolean isBasketFilterEnabled) {
        mIsBasketFilterEnabled = isBasketFilterEnabled;
    }

    /**
     * Example: enabled, activated and basket filter are all true, so the first call turns
     * activation off. A second call finds activation off and restores it from enabled, so repeated
     * calls alternate while the filter stays on.
     */
    public void updateEnabled() {
        if (mIsActivated && mIsBasketFilterEnabled)
            mIsActivated = false;
        else if (!mIsActivated)
            mIsActivated = mIsEnabled;
    }

    public void clear() {
        mMemberChannels.clear();
        mIsActivated = false;
        mIsEnabled = false;
        mIsBasketFilterEnabled = false;
    }
}
