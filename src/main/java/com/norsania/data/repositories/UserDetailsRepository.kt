/*
 * Loads the current user's member data straight from the user details API; nothing is cached here,
 * so each call reaches the data source.
 */
package com.norsania.data.repositories

import com.norsania.data.datasources.api.contracts.UserDetailsApiDataSourceContract
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.domain.repositories.UserDetailsRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class UserDetailsRepository @Inject constructor(
    private val userDetailsApiDataSource: UserDetailsApiDataSourceContract
) : UserDetailsRepositoryContract {

    override fun getUserData(): Single<UserMemberModel> {
        return userDetailsApiDataSource.getUserData()
    }
}
