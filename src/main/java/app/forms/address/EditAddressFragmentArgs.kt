/*
 * Rebuilds the edit-address screen's one optional argument, the address_id string, from either a
 * Bundle or a SavedStateHandle, and yields null when the key is absent.
 */
package app.forms.address

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditAddressFragmentArgs(
    val addressId: String?
) : NavArgs {
    @Suppress("Unchecked_Cast")
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            // The class loader is set before any read so that parcelled values in the bundle load
            // with this class's loader.
            bundle.setClassLoader(EditAddressFragmentArgs::class.java.classLoader)
            val strings = if (bundle.containsKey("address_id")) bundle.getString("address_id") else null
            return EditAddressFragmentArgs(
                strings
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAddressFragmentArgs {
            val strings =
                if (savedStateHandle.contains("address_id")) {
                    savedStateHandle.get<String>("address_id")
                } else {
                    null
                }
            return EditAddressFragmentArgs(strings)
        }
    }
}
