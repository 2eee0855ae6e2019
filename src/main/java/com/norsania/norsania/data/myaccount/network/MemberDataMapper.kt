/*
 * Converts a MemberData record into the domain UserData used for personal info.
 */
package com.norsania.norsania.data.myaccount.network

import com.norsania.norsania.domain.myaccount.personal.model.UserData
import com.norsania.norsania.model.myaccount.MemberData

import javax.inject.Inject

class MemberDataMapper @Inject constructor() {

    fun map(from: MemberData) = with(from) {
        // A null phone1 becomes an empty string, and the name fields pass through unchanged.
        UserData(
            name = name,
            lastName1 = lastname1,
            lastName2 = lastname2,
            phone = phone1.orEmpty()
        )
    }
}
