package logistic.delivery

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.logistic.delivery.SetDeliveryRemote

import rn0.z_2

import wn0.c_2
import wn0.e_2
import wn0.k_2
import wn0.o_2
import wn0.s_2

interface DeliveryApi {

    @e_2
    @k_2("x-method: put")
    @o_2("/api/logistic/delivery/v1/summary/{pk_summary}")
    suspend fun setSelectedDelivery(
        @s_2("pk_summary") summaryPK: Int = 1,
        @c_2("deliveryMethodSelected") deliveryMethod: String,
        @c_2("deliveryAddressSelected") deliveryAddressSelected: String
    ): z_2<ResponseWS<SetDeliveryRemote>>

    companion object
}
