/*
 * Navigation targets from the personal info screen, each fixing its navigation command when built.
 */
package profile

import navigation.NavigationCommand
import app.personalinfo.ui.PersonalInfoFragmentDirections

sealed class Destination private constructor(val payload: NavigationCommand?) {
    /**
     * A null address id, the default, is passed unchanged to the edit-address direction.
     */
    data class GoToEditAddress(private val addressId: String? = null) :
        Destination(PersonalInfoFragmentDirections.toEditAddress(addressId))

    data object GoToEditUserInfo : Destination(PersonalInfoFragmentDirections.toEditPersonalInfo())
}
