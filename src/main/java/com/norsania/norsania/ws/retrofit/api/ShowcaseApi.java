/*
 * Fetches showcase data: campaign classification by relevance, the category menu, highlights and
 * the mosaic sections for a classification, each wrapped in ResponseWS.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.campaign.SectionsList;
import com.norsania.norsania.model.escaparate.ShowcaseClassification;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.retrofit.model.OutputHighlightData;
import com.norsania.norsania.ws.retrofit.model.ProductsCategories;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ShowcaseApi {

    @GET("/microsites/getCampaignsClassification")
    Observable<ResponseWS<ShowcaseClassification>> getCampaignClassification(@Query("relevance") String relevance);

    /**
     * ProductsCategoriesDeserializer can build this result type from the tab-2 entry of a JSON
     * payload.
     */
    @GET("/microsites/getMenu/selectedTab/2")
    Observable<ResponseWS<ProductsCategories>> getCategoriesData();

    @GET("/microsites/getHighLightsData")
    Observable<ResponseWS<OutputHighlightData>> getHighlightData();

    @GET("/mosaic/getMobileMosaic/version/{version}/classification/{pk}")
    Observable<ResponseWS<SectionsList>> getSectionsListForShowcase(@Path("pk") int pk,
                                                                    @Path("version") int version);

}
