/*
 * Declares loading the user member model with no arguments, as a Single.
 */
package com.norsania.domain.repositories

import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import io.reactivex.Single

interface UserDetailsRepositoryContract {
    fun getUserData(): Single<UserMemberModel>
}
