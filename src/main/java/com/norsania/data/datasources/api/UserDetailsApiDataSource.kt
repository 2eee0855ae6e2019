/*
 * Fetches user member data from the FrontCommon API without parameters and maps the response into
 * the domain UserMemberModel.
 */
package com.norsania.data.datasources.api

import com.norsania.data.datasources.api.client.ApiClient
import com.norsania.data.datasources.api.contracts.UserDetailsApiDataSourceContract
import com.norsania.data.datasources.api.mappers.userdetails.UserMemberMapper
import com.norsania.data.datasources.api.services.UserDetailsApiService
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class UserDetailsApiDataSource @Inject constructor(
    @Named("FrontCommon") apiClient: ApiClient,
    private val userMemberMapper: UserMemberMapper
) : UserDetailsApiDataSourceContract {

    /**
     * Uses the FrontCommon client, unlike the order-related sources that use SelfCare.
     */
    private val service: UserDetailsApiService = apiClient.retrofit.create(UserDetailsApiService::class.java)

    /**
     * Each subscription issues a new request, since nothing is cached here.
     */
    override fun getUserData(): Single<UserMemberModel> =
        service.getUserData().map(userMemberMapper::map)
}
