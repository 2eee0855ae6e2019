/*
 * Screen states the personal info view model renders: loading, loaded user data with its
 * addresses, failure, and an address deletion in progress.
 */
package com.norsania.norsania.ui.myaccount.personal

import com.norsania.norsania.ui.base.arch.State
import com.norsania.norsania.ui.presentation.myaccount.personal.UserAddressLabelVM

sealed class PersonalInfoState: State() {
    object Loading : PersonalInfoState()
    data class UserInfo(val data: UserDataVM, val addresses: List<UserAddressLabelVM>, val allowMoreAddress: Boolean) : PersonalInfoState()
    data class Error(val error: Exception) : PersonalInfoState()
    /**
     * Rendered while a delete request runs, before the list reloads.
     */
    object DeleteAddressLoading: PersonalInfoState()
}
