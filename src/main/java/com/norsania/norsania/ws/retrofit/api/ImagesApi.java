package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.campaign.BannersCampaignData;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Banner images by id (ImagesManager).
 */
public interface ImagesApi {

    @GET("/api/v1/banners")
    Observable<ResponseWS<BannersCampaignData>> getImageBanner(@Query("ids") String imageBanner);
}
