package app.selector.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.selectors.AddressTypesRemote
import retrofit2.http.GET

/**
 * The choices of the address form: address, street and number types (the older ws
 * AddressInfoTypesApi endpoints).
 */
interface SelectorApi {

    @GET("/select/getAddressTypes")
    suspend fun getAddressTypes(): Response<ResponseWS<AddressTypesRemote>>

    @GET("/select/getStreetTypes/")
    suspend fun getStreetTypes(): Response<ResponseWS<AddressTypesRemote>>

    @GET("/select/getNumberTypes")
    suspend fun getNumberTypes(): Response<ResponseWS<AddressTypesRemote>>
}
