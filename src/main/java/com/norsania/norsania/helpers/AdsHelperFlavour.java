/*
 * Supplies the ad request that AdsHelper loads, built from a PublisherAdRequest builder with
 * nothing set on it.
 */
package com.norsania.norsania.helpers;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class AdsHelperFlavour {

    public static PublisherAdRequest getNewPublisherAdRequest(Context context){
        return new PublisherAdRequest.Builder().build();
    }

}
