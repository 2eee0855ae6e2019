/*
 * Declares the Retrofit endpoints for the member's account data. Each call suspends and returns
 * the raw Response around a ResponseWS envelope, so the caller checks both the HTTP status and the
 * envelope's own status.
 */
package app.member.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.member.EditMemberDataRemote
import com.norsania.remote.model.member.MemberDataRemote
import com.norsania.remote.model.member.MemberRegisterRemote
import com.norsania.remote.model.member.HeaderDataRemote
import com.norsania.remote.model.member.MemberDeliveryDataRemote
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The member's personal data on the front-common backend (the older ws MyAccountApi,
 * SessionApi endpoints). Called by app.auth3.MemberRepository.
 */
interface MemberApi {

    /**
     * Each map entry is sent as a form-encoded field of the POST body.
     */
    @FormUrlEncoded
    @POST("/myaccount/editUserData")
    suspend fun updateMember(@FieldMap values: Map<String, String?>): Response<ResponseWS<EditMemberDataRemote>>

    @GET("/myaccount/getUserData")
    suspend fun getMember(): Response<ResponseWS<MemberDataRemote>>

    @FormUrlEncoded
    @POST("/myaccount/setRequiredUserPersonalData")
    suspend fun changeProfile(@FieldMap values: Map<String, String?>): Response<ResponseWS<EditMemberDataRemote>>

    /**
     * Unlike the two edit calls, registration takes a map with non-null values only.
     */
    @FormUrlEncoded
    @POST("/public/registerProcess")
    suspend fun registerMember(@FieldMap values: Map<String, String>): Response<ResponseWS<MemberRegisterRemote>>

    @GET("/myaccount/getHeaderData")
    suspend fun getMemberStatus(): Response<ResponseWS<HeaderDataRemote>>

    @GET("/myaccount/getRequiredUserData")
    suspend fun logout(): Response<ResponseWS<MemberDeliveryDataRemote>>
}
