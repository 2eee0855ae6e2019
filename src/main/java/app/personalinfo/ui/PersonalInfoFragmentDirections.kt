/*
 * Builds the NavDirections for the two actions that leave the personal info screen. Editing
 * personal info carries no arguments, while editing an address carries an optional address id; the
 * private constructor leaves only the companion factories usable.
 */
package app.personalinfo.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class PersonalInfoFragmentDirections private constructor() {
    private data class ToEditAddressFragment(val addressId: String?) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null addressId is still written, so the "address_id" key is present with a
                // null value.
                result.putString("address_id", this.addressId)
                return result
            }

        override val actionId: Int = R.id.to_editAddressFragment
    }

    companion object {
        fun toEditPersonalInfo(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_editPersonalInfoFragment)
        }

        fun toEditAddress(addressId: String?): NavDirections {
            return PersonalInfoFragmentDirections.ToEditAddressFragment(addressId)
        }
    }
}
