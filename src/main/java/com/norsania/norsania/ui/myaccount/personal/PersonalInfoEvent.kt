/*
 * A one-off screen event asking to confirm deleting the address identified by pk.
 */
package com.norsania.norsania.ui.myaccount.personal

import com.norsania.norsania.ui.base.arch.Event

sealed class PersonalInfoEvent() : Event() {

    data class ConfirmDeleteAddress(val pk: String) : PersonalInfoEvent()

}
