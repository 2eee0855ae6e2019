/*
 * Builds a Google Publisher ad view for a given size and ad unit and starts loading it before
 * returning it. The request comes from AdsHelperFlavour. The class also holds integer screen
 * identifiers.
 */
package com.norsania.norsania.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class AdsHelper {
    public final static int SHOWCASE_SCREEN = 77;
    public final static int CAMPAIGN_SCREEN = 78;
    public final static int PRODUCT_LIST_SCREEN = 79;
    public final static int PRODUCT_DETAIL_SCREEN = 82;

    public static PublisherAdView getNewPublisherAd(Context context, AdSize adSize, String adUnitId){
        PublisherAdView publisherAdView = new PublisherAdView(context);
        publisherAdView.setAdSizes(adSize);
        publisherAdView.setAdUnitId(adUnitId);
        // loadAd runs before the view is returned, so callers get a view that has already started
        // loading.
        PublisherAdRequest adRequest = AdsHelperFlavour.getNewPublisherAdRequest(context);
        publisherAdView.loadAd(adRequest);
        return publisherAdView;
    }

}
