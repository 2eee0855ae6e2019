package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.campaign.BannersCampaignData;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The image banners of the older showcase (ImagesManager): the banners of the given ids
 * (comma-separated), the endpoint app.api.BannerApi reads for the current screens.
 */
public interface ImagesApi {

    @GET("/api/v1/banners")
    Observable<ResponseWS<BannersCampaignData>> getImageBanner(@Query("ids") String imageBanner);
}
