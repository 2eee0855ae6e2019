/*
 * Builds the navigation action that opens the address edit screen, carrying an address id that may
 * be null.
 */
package com.norsania.norsania.ui.checkout.fragments.myaddresses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsania.br.R

sealed class AddressNavigation {
    companion object ActionFactory {
        fun toEditAddress(addressId: String?): NavDirections {
            return ToEditAddressAction(addressId)
        }
    }

    /**
     * Equality and hashing use only the address id, so two actions for the same id compare equal,
     * and a null id hashes to 0.
     */
    private class ToEditAddressAction(private val addressId: String?) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putString("address_id", addressId) }
        override val actionId: Int = R.id.to_editAddressFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToEditAddressAction) return false
            if (addressId != other.addressId) return false
            return true
        }

        override fun hashCode(): Int {
             return addressId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ToEditAddressFragment(addressId=$addressId)"
        }
    }
}
