/*
 * Declares the Retrofit endpoints for the product catalog: categories, subcategories, paged
 * product listings for a category or campaign, and one product's detail. Each call is a suspend
 * function that returns the raw Retrofit Response around the shared ResponseWS envelope, so
 * callers check the HTTP status and then unwrap the body themselves. Listing filters travel as
 * path segments, in the order the URL templates fix.
 */
package app.remote.api

import com.norsania.remote.model.catalog.products.FlashsaleProductSearchResultsRemote
import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.productcategory.ProductCategoriesResponse
import com.norsania.remote.model.products.detail.ProductDetailRemote
import com.norsania.remote.model.products.subcategory.ProductsSubCategoriesResponseRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CatalogApi {

    @GET("catalog/getProductsCategory")
    suspend fun getProductCategories(): Response<ResponseWS<ProductCategoriesResponse>>


    @GET("catalog/getProductsData/category/{id_category}")
    suspend fun getSubCategories(
        @Path("id_category") categoryId: Long,
    ): Response<ResponseWS<ProductsSubCategoriesResponseRemote>>

    /**
     * Size and brand are marked encoded, so Retrofit inserts them as given and callers must
     * percent-encode them; the other segments, including price_range, are encoded by Retrofit.
     */
    @GET("catalog/getProductsData/category/{id_category}/block/{block_number}/order/{order}/size/{size}/brand/{brand}/pricerange/{price_range}")
    suspend fun getFlashsaleProducts(
        @Path("id_category") categoryId: Long,
        @Path("block_number") page: Int,
        @Path("order") orderBy: String,
        @Path(value = "size", encoded = true) size: String,
        @Path(value = "brand", encoded = true) brand: String,
        @Path("price_range") priceRange: String,
    ): Response<ResponseWS<FlashsaleProductSearchResultsRemote>>

    /**
     * Unlike the catalog/ paths, the leading slash resolves this from the host root and drops any
     * path on the base URL; filters are appended as query parameters.
     */
    @GET("/microsites/getProducts/campaign/{id_campaign}/category/{id_category}/block/{block_number}/order/{order}/size/{size}/pricerange/{price_range}")
    suspend fun getCampaignProducts(
        @Path("id_campaign") campaignId: Long,
        @Path("id_category") categoryId: Long,
        @Path("block_number") page: Int,
        @Path("order") orderBy: String,
        @Path(value = "size", encoded = true) size: String,
        @Path("price_range") priceRange: String,
        @QueryMap filters: Map<String, String>
    ): Response<ResponseWS<FlashsaleProductSearchResultsRemote>>

    /**
     * Absolute path from the host root; filters adds optional query parameters to the request.
     */
    @GET("/api/catalog/productsheet/v1/product/{id_product}")
    suspend fun getProductDetail(
        @Path("id_product") product: String,
        @QueryMap filters: Map<String, String>
    ): Response<ResponseWS<ProductDetailRemote>>
}
