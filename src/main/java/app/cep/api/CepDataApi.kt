package app.cep.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.address.cep.CEPDataRemote
import com.norsania.remote.model.address.cep.CEPInfoRemote
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Brazilian postal codes (CEP): the address of one CEP, the CEPs of a street, and the states
 * (the older ws CEPDataApi endpoints).
 */
interface CepDataApi {

    @FormUrlEncoded
    @POST("/app/cepInfo")
    suspend fun getCepInfo(@Field("cep") cep: String, @Field("method") method: String = "POST"): Response<ResponseWS<CEPInfoRemote>>

    @FormUrlEncoded
    @POST("/app/cep")
    suspend fun searchCep(@FieldMap params: Map<String, String>): Response<ResponseWS<CEPDataRemote>>

    @FormUrlEncoded
    @POST("/app/state")
    suspend fun getStates(@Field("method") method: String = "POST"): Response<ResponseWS<CEPDataRemote>>
}
