/*
 * Declares the catalog and campaign HTTP endpoints as a Retrofit interface whose methods return
 * RxJava 1 Observables, so a request is built from the annotations and sent only when the returned
 * Observable is subscribed. Every method except getTopCampaigns wraps its payload in ResponseWS.
 * Campaign, category and product identifiers travel as path segments, while the A/B image flag and
 * the pre-open extras go in the query string. Each path starts with a slash, so it resolves
 * against the host of the configured base URL rather than any path that URL carries.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.campaign.CampaignPreOpenDTO;
import com.norsania.norsania.model.campaign.DeliveryDatesBean;
import com.norsania.norsania.model.campaign.TopCampaignsDTO;
import com.norsania.norsania.model.category.CampaignCategoryTree;
import com.norsania.norsania.model.category.CampaignStatusDTO;
import com.norsania.norsania.model.category.CatalogData;
import com.norsania.norsania.model.category.CategoriesDetailResult;
import com.norsania.norsania.model.product.CampaignExpired;
import com.norsania.norsania.model.product.ProductsDataBean;
import com.norsania.norsania.model.product.RelatedProducts;
import com.norsania.norsania.model.product.detail.ProductDetail;
import com.norsania.norsania.model.products.ProductListData;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ProductApi {

    @GET("/microsites/getCategoryTree/campaign/{id_campaign}")
    Observable<ResponseWS<CampaignCategoryTree>> getCampaignCategoryTree(@Path("id_campaign") int id_campaign);

    @GET("/microsites/getCampaignHomeData/campaign/{id_campaign}")
    Observable<ResponseWS<CategoriesDetailResult>> getCampaignHomeDataClient(@Path("id_campaign") int id_campaign);

    /**
     * The channel segment is fixed in the path, so callers choose only the campaign. Each entry of
     * fields becomes one name=value query parameter, and Retrofit rejects a null map, key or
     * value.
     */
    @GET("/mosaic/getPreopenData/campaign/{campaign_pk}/channel/50")
    Observable<ResponseWS<CampaignPreOpenDTO>> getCampaignPreOpen(@Path("campaign_pk") int campaignPk,
                                                                  @QueryMap Map<String, String> fields);

    @GET("/api/v1/catalog/sharedcampaign/id/{campaign_pk}")
    Observable<ResponseWS<CampaignStatusDTO>> getCampaignStatus(@Path("campaign_pk") int campaignPk);

    @GET("/microsites/getCategoryProductsData/campaign/{id_campaign}/category/{id_category}")
    Observable<ResponseWS<ProductsDataBean>> getCategoryProductsData(@Path("id_campaign") int id_campaign, @Path("id_category") int id_category);

    @GET("/api/v1/campaigns/{id_campaign}/deliverybyzone/{delivery_zone}")
    Observable<ResponseWS<DeliveryDatesBean>> getDeliveryDates(@Path("id_campaign") int id_campaign, @Path("delivery_zone") String delivery_zone);

    /**
     * Product ids are long here and in the detail and related calls, unlike the int campaign and
     * category ids, so product lookups accept values above Integer.MAX_VALUE.
     */
    @GET("/api/v1/catalog/isproductexpired/id/{id_product}")
    Observable<ResponseWS<CampaignExpired>> getIsProductExpired(@Path("id_product") long id_product);

    /**
     * Pages through a category outside any campaign: block_number selects the page and order
     * selects the sort, both written into the path as decimal integers. size is a String that
     * Retrofit URL-encodes before it is inserted.
     */
    @GET("/catalog/getProductsData/category/{id_category}/block/{block_number}/order/{order}/size/{size}")
    Observable<ResponseWS<ProductListData>> getMarketProductsData(@Path("id_category") int id_category,
                                                                  @Path("block_number") int block_number,
                                                                  @Path("order") int order,
                                                                  @Path("size") String size);

    /**
     * Same request as the four-argument overload with a trailing brand segment. Java picks the
     * overload by argument count, so filtering by both size and brand needs this form.
     */
    @GET("/catalog/getProductsData/category/{id_category}/block/{block_number}/order/{order}/size/{size}/brand/{brand}")
    Observable<ResponseWS<ProductListData>> getMarketProductsData(@Path("id_category") int id_category,
                                                                  @Path("block_number") int block_number,
                                                                  @Path("order") int order,
                                                                  @Path("size") String size,
                                                                  @Path("brand") String brand);

    /**
     * Filters by brand with no size segment, so results cannot be narrowed by size through this
     * call.
     */
    @GET("/catalog/getProductsData/category/{id_category}/block/{block_number}/order/{order}/brand/{brand}")
    Observable<ResponseWS<ProductListData>> getMarketProductsDataByBrand(@Path("id_category") int id_category,
                                                             @Path("block_number") int block_number,
                                                             @Path("order") int order,
                                                             @Path("brand") String brand);

    @GET("/catalog/getProductsCategory")
    Observable<ResponseWS<CatalogData>> getProductCategories();

    /**
     * testAbImage is sent as testabimage=true or false. When it is null, Retrofit leaves the
     * parameter out entirely.
     */
    @GET("/api/catalog/productsheet/v1/product/{id_product}")
    Observable<ResponseWS<ProductDetail>> getProductDetail(@Path("id_product") long id_product,
                                                           @Query("testabimage") Boolean testAbImage);

    /**
     * Campaign listing paged by block and sorted by order. The testabimage flag is handled as in
     * getProductDetail.
     */
    @GET("/microsites/getProducts/campaign/{id_campaign}/category/{id_category}/block/{block_number}/order/{order}/size/{size}")
    Observable<ResponseWS<ProductListData>> getProductsData(@Path("id_campaign") int id_campaign,
                                                            @Path("id_category") int id_category,
                                                            @Path("block_number") int block_number,
                                                            @Path("order") int order,
                                                            @Path("size") String size,
                                                            @Query("testabimage") Boolean testAbImage);

    /**
     * Same listing without block or order segments, so only campaign, category and size reach the
     * server.
     */
    @GET("/microsites/getProducts/campaign/{id_campaign}/category/{id_category}/size/{size}")
    Observable<ResponseWS<ProductListData>> getProductsData(@Path("id_campaign") int id_campaign,
                                                            @Path("id_category") int id_category,
                                                            @Path("size") String size,
                                                            @Query("testabimage") Boolean testAbImage);

    @GET("/api/catalog/related/v1/product/{id_product}")
    Observable<ResponseWS<RelatedProducts>> getRelatedProducts(@Path("id_product") long id_product);

    /**
     * The body is deserialized straight into TopCampaignsDTO with no ResponseWS envelope, so
     * callers have no wrapper fields to check.
     */
    @GET("/api/v1/catalog/get-top-campaigns")
    Observable<TopCampaignsDTO> getTopCampaigns();
}
