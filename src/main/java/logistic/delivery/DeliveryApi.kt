/*
 * Retrofit interface that sends a chosen delivery method and address for a summary.
 */
package logistic.delivery

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.logistic.delivery.SetDeliveryRemote

import retrofit2.Response

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DeliveryApi {

    /**
     * Sent as a form-encoded POST carrying an x-method: put header; summaryPK fills the path and
     * defaults to 1, and both choices go as form fields.
     */
    @FormUrlEncoded
    @Headers("x-method: put")
    @POST("/api/logistic/delivery/v1/summary/{pk_summary}")
    suspend fun setSelectedDelivery(
        @Path("pk_summary") summaryPK: Int = 1,
        @Field("deliveryMethodSelected") deliveryMethod: String,
        @Field("deliveryAddressSelected") deliveryAddressSelected: String
    ): Response<ResponseWS<SetDeliveryRemote>>

    companion object
}
