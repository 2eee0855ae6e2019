/*
 * Declares one call, with no arguments, that loads the user's member model.
 */
package com.norsania.data.datasources.api.contracts

import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import io.reactivex.Single

interface UserDetailsApiDataSourceContract {
    fun getUserData(): Single<UserMemberModel>
}
