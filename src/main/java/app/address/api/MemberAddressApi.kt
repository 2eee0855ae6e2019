package app.address.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.member.MemberAddressRemote
import com.norsania.remote.model.member.MemberDataRemote
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The member's addresses on the front-common backend (the older ws MyAccountApi endpoints).
 * Built by app.di3.RepositoryModule for the member-address data source and repository.
 */
interface MemberAddressApi {

    @GET("/myaccount/getUserData")
    suspend fun getAddresses(): Response<ResponseWS<MemberDataRemote>>

    @FormUrlEncoded
    @POST("/myaccount/addUserAddress")
    suspend fun addAddress(@FieldMap params: Map<String, String>): Response<ResponseWS<MemberAddressRemote>>

    @FormUrlEncoded
    @POST("/myaccount/editUserAddress")
    suspend fun editAddress(@FieldMap params: Map<String, String>): Response<ResponseWS<MemberAddressRemote>>

    @FormUrlEncoded
    @POST("/myaccount/deleteUserAddress")
    suspend fun deleteAddress(@Field("memaddress_PK") addressId: String): Response<ResponseWS<Any>>
}
