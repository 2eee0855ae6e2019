/*
 * Bundles a user's personal data with their saved addresses.
 */
package com.norsania.norsania.domain.myaccount.personal.model

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress

data class PersonalInfo(val data: UserData, val addresses: List<UserAddress>)
