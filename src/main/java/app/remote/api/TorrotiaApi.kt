/*
 * Declares the Retrofit endpoints for marketplace products and orders: product lookup, filters,
 * search, delivery estimates, stock, related products and the member's orders. Every path starts
 * with a slash, so each one resolves from the host root. Product calls return bare models or lists
 * inside the Response, while order calls wrap their body in ResponseWS, so the two groups are
 * unwrapped differently.
 */
package app.remote.api

import com.norsania.remote.model.torrotia.product.TorrotiaProductCarrierDatesRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductSearchResultsRemote
import com.norsania.remote.model.torrotia.product.TorrotiaProductVariationStockRemote
import com.norsania.remote.model.catalog.FilterResultsRemote
import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderDetailRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderGroupRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderListRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TorrotiaApi {

    @GET("/api/catalog/products/bu/3p/{id}")
    suspend fun getProduct(
        @Path("id") id: String,
        @QueryMap params: Map<String, String>
    ): Response<TorrotiaProductRemote>

    /**
     * The four named query parameters are always sent; selectedFilters adds one query parameter
     * per map entry for choices already made, and Retrofit encodes both keys and values.
     */
    @GET("/api/catalog/filters/bu/3p")
    suspend fun getFilters(
        @Query("campaignId") campaignId: String,
        @Query("campaignName") campaignName: String,
        @Query("term") term: String,
        @Query("termType") termType: String,
        @QueryMap selectedFilters: Map<String, String>
    ): Response<FilterResultsRemote>

    /**
     * All search criteria come from params; with an empty map the request carries no query string.
     */
    @GET("/api/catalog/products/bu/3p")
    suspend fun searchProducts(
        @QueryMap params: Map<String, String>
    ): Response<TorrotiaProductSearchResultsRemote>

    /**
     * The item id goes in the path, and the seller and postal code go in as query parameters; the
     * reply is a plain list, not an envelope.
     */
    @GET("/api/catalog/delivery-estimates/bu/3p/{item_id}")
    suspend fun getDeliveryEstimates(
        @Path("item_id") itemId: String,
        @Query("seller_id") sellerId: String,
        @Query("postal_code") postalCode: String
    ): Response<List<TorrotiaProductCarrierDatesRemote>>

    @GET("/api/catalog/stock/bu/3p/{id}")
    suspend fun getVariationStock(
        @Path("id") productId: String
    ): Response<List<TorrotiaProductVariationStockRemote>>

    @GET("/api/catalog/products/bu/3p/related/{id}")
    suspend fun getRelatedProducts(
        @Path("id") productId: String
    ): Response<List<TorrotiaProductRemote>>

    // The member's marketplace orders (app.repository.TorrotiaRepository): the list, one order
    // group page (the confirmation after a purchase) and one order's detail.
    @GET("/api/orders/bu/3p")
    suspend fun getTorrotiaOrders(): Response<ResponseWS<TorrotiaOrderListRemote>>

    @GET("/api/orders/bu/3p/group/{order_id}")
    suspend fun getTorrotiaOrderGroup(
        @Path("order_id") orderId: String,
        @Query("page") page: Int
    ): Response<ResponseWS<TorrotiaOrderGroupRemote>>

    @GET("/api/orders/bu/3p/{order_id}")
    suspend fun getTorrotiaOrderDetail(
        @Path("order_id") orderId: String
    ): Response<ResponseWS<TorrotiaOrderDetailRemote>>
}
