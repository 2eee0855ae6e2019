/*
 * Loads campaign banner data for a banner key through ImagesApi, retrying when there is no
 * network, and removes banners without an id before passing the data on. getImageBanner reduces
 * that to the first remaining banner, or emits an error when none remain.
 */
package com.norsania.norsania.manager;

import android.text.TextUtils;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.campaign.BannerData;
import com.norsania.norsania.model.campaign.BannersCampaignData;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.ImagesApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ImagesManager {

    public static final String TAG = "ImagesManager";

    @Inject
    ImagesApi mImagesApi;

    public ImagesManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public Observable<BannerData> getImageBanner(String imageBanner) {
        return getImageBanners(imageBanner).flatMap(this::getBanners);
    }

    public Observable<BannersCampaignData> getImageBanners(String imageBanner) {
        return mImagesApi.getImageBanner(imageBanner)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(3))
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(data -> {
                    // The banner list is changed in place, and the same object is emitted.
                    cleanBannersCampaign(data);
                    return Observable.just(data);
                });
    }

    private Observable<? extends BannerData> getBanners(BannersCampaignData data) {
        List<BannerData> bannersCampaign = data.getBannersCampaign();
        // Empty both when the server sent no banners and when cleaning removed them all.
        if (bannersCampaign.isEmpty()) {
            return Observable.error(new Exception("No banner available on server"));
        } else {
            return Observable.just(bannersCampaign.get(0));
        }
    }

    /**
     * After each removal the index steps back, so the element that shifted into slot i is checked
     * too. Example: ids ["", "", "a"]: index 0 is removed, i goes to -1 then 0, the next empty id
     * is removed, and ["a"] is left.
     */
    private static void cleanBannersCampaign(BannersCampaignData data) {
        for (int i = 0; i < data.getBannersCampaign().size(); i++) {
            if (TextUtils.isEmpty(data.getBannersCampaign().get(i).getBannerId())) {
                data.getBannersCampaign().remove(i);
                i--;
            }
        }
    }

}
