/*
 * Rebuilds the personal info screen's navigation argument from either a Bundle or a
 * SavedStateHandle, both reading the same "personal_info_section" key. A missing key yields a null
 * section rather than an error, so the screen can be opened without one.
 */
package app.personalinfo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection
import java.io.Serializable

data class PersonalInfoFragmentArgs(
    val personalInfoSection: UIPersonalInfoSection?
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalInfoFragmentArgs {
            // The class loader is set before reading, so that a Parcelable section value can be
            // unmarshalled from the bundle.
            bundle.classLoader = PersonalInfoFragmentArgs::class.java.classLoader
            val personalInfoSection = if (bundle.containsKey("personal_info_section")) {
                // The check looks at the section class itself, not the stored value, so it gives
                // the same answer on every call; if it fails, an UnsupportedOperationException is
                // thrown even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(UIPersonalInfoSection::class.java) || 
                    Serializable::class.java.isAssignableFrom(UIPersonalInfoSection::class.java)) {
                    bundle.get("personal_info_section") as UIPersonalInfoSection?
                } else {
                    throw UnsupportedOperationException(UIPersonalInfoSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return PersonalInfoFragmentArgs(personalInfoSection)
        }
        
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PersonalInfoFragmentArgs {
            // Uses the same key and the same null-when-missing rule as fromBundle, but sets no
            // class loader.
            val personalInfoSection = if (savedStateHandle.contains("personal_info_section")) {
                if (Parcelable::class.java.isAssignableFrom(UIPersonalInfoSection::class.java) || 
                    Serializable::class.java.isAssignableFrom(UIPersonalInfoSection::class.java)) {
                    savedStateHandle.get<UIPersonalInfoSection>("personal_info_section")
                } else {
                    throw UnsupportedOperationException(UIPersonalInfoSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return PersonalInfoFragmentArgs(personalInfoSection)
        }
    }
}
