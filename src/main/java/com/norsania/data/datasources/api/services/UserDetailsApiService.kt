/*
 * Retrofit declaration that loads account user data, wrapped in the shared
 * FrontCommonResponseApiModel envelope around a UserMemberApiModel whose only field is the address
 * list.
 */
package com.norsania.data.datasources.api.services

import com.norsania.data.datasources.api.models.generic.FrontCommonResponseApiModel
import com.norsania.data.datasources.api.models.userdetails.UserMemberApiModel
import io.reactivex.Single
import retrofit2.http.GET

interface UserDetailsApiService {

    @GET(USER_DATA_ENDPOINT)
    fun getUserData(): Single<FrontCommonResponseApiModel<UserMemberApiModel>>

    companion object {
        private const val USER_DATA_ENDPOINT = "/myaccount/getUserData"
    }
}
