/*
 * Retrofit declarations for the order return flow: listing return reasons, reading what in an
 * order can be returned, submitting a return, reading its detail and downloading its waybill. All
 * calls except the reasons menu carry the order id in the path. Three of the four GET calls also
 * send a uuid query parameter, and the submit call sends its request as a JSON body instead. Path
 * placeholders are defined once in the companion and shared across the endpoints.
 */
package com.norsania.data.datasources.api.services

import com.norsania.data.datasources.api.models.returns.OrderReturnDetailApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnReasonApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnRequestApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnRequestResponseApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnableDataApiModel
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReturnsApiService {

    @GET(RETURN_REASONS_ENDPOINT)
    fun getReasonsMenu(@Query("uuid") uuid: String): Single<OrderReturnReasonApiModel>

    @GET(RETURNABLE_DATA_ENDPOINT)
    fun getReturnableData(@Path(ORDER_ID_PLACEHOLDER) orderId: Long,
                          @Query("uuid") uuid: String): Single<OrderReturnableDataApiModel>

    @POST(RETURN_ORDER_ENDPOINT)
    fun returnOrder(@Path(ORDER_ID_PLACEHOLDER) orderId: Long,
                    @Body returnRequest: OrderReturnRequestApiModel): Single<OrderReturnRequestResponseApiModel>

    @GET(RETURN_DETAIL_ENDPOINT)
    fun getReturnDetail(@Path(ORDER_ID_PLACEHOLDER) orderId: Long,
                        @Path(RETURN_ID_PLACEHOLDER) returnId: Long,
                        @Query("uuid") uuid: String): Single<OrderReturnDetailApiModel>

    /**
     * Returns the raw ResponseBody rather than a parsed model, so the caller reads the PDF bytes
     * itself and must close the body.
     */
    @GET(RETURN_WAYBILL_ENDPOINT)
    fun serveWaybillPdf(@Path(ORDER_ID_PLACEHOLDER) orderId: Long,
                        @Path(RETURN_ID_PLACEHOLDER) returnId: Long): Single<ResponseBody>

    companion object {
        private const val RETURN_REASONS_ENDPOINT = "/reasonsMenu"
        private const val RETURNABLE_DATA_ENDPOINT = "/order/{orderId}/getReturnableData"
        private const val RETURN_ORDER_ENDPOINT = "/order/{orderId}/return"
        private const val RETURN_DETAIL_ENDPOINT = "/order/{orderId}/return/{returnId}"
        private const val RETURN_WAYBILL_ENDPOINT = "/order/{orderId}/return/{returnId}/waybill"

        // Both names must match the braces in the endpoint constants above; a mismatch makes
        // Retrofit throw when it parses the method.
        private const val ORDER_ID_PLACEHOLDER = "orderId"
        private const val RETURN_ID_PLACEHOLDER = "returnId"
    }
}
