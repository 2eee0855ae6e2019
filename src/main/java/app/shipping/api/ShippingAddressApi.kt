package app.shipping.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.logistic.delivery.DeliveryAddressesRemote
import com.norsania.remote.model.logistic.delivery.SetDeliveryRemote
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Delivery of the basket: the member's delivery addresses and the one chosen (the older ws
 * /api/logistic/delivery/v1 endpoints).
 */
interface ShippingAddressApi {

    @GET("/api/logistic/delivery/v1")
    suspend fun getDeliveryAddresses(): Response<ResponseWS<DeliveryAddressesRemote>>

    @POST("/api/logistic/delivery/v1/address/{pk_address}")
    suspend fun setDeliveryAddress(@Path("pk_address") addressId: Long): Response<ResponseWS<SetDeliveryRemote>>
}
