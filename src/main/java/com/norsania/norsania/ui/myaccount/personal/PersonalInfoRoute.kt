/*
 * Navigation targets from the personal info screen; EditAddress carries the chosen address pk.
 */
package com.norsania.norsania.ui.myaccount.personal

import com.norsania.norsania.ui.base.arch.Route

sealed class PersonalInfoRoute : Route() {
    object EditUserInfo : PersonalInfoRoute()
    data class EditAddress(val pk: String) : PersonalInfoRoute()
}
