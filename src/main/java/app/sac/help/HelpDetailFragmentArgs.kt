/*
 * Rebuilds the one required help-detail argument from a navigation Bundle or from a
 * SavedStateHandle. Both factories apply the same checks in the same order: the key must be
 * present, HelpDetailData must be Parcelable or Serializable, and the stored value must be
 * non-null. Any failed check throws instead of returning, so a returned HelpDetailFragmentArgs
 * always holds real data.
 */
package app.sac.help

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import java.io.Serializable

data class HelpDetailFragmentArgs(
    val helpDetailData: HelpDetailData,
) : NavArgs {

    companion object {
        @Suppress("StaticFieldLeak", "unchecked", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpDetailFragmentArgs {
            // The bundle needs a class loader that can find HelpDetailData before it unparcels its
            // contents, or reading a Parcelable value can fail to load the class.
            bundle.classLoader = HelpDetailFragmentArgs::class.java.classLoader
            val __helpDetailData : HelpDetailData?
            if (bundle.containsKey("helpDetailData")) {
                // This test looks only at the class, never the stored value, so it gives the same
                // result on every call; when it fails, nothing is read from the bundle.
                if (Parcelable::class.java.isAssignableFrom(HelpDetailData::class.java) ||
                    Serializable::class.java.isAssignableFrom(HelpDetailData::class.java)) {
                    // The cast allows null but no other type, so a value of the wrong class under
                    // this key throws ClassCastException here.
                    __helpDetailData = bundle.get("helpDetailData") as HelpDetailData?
                } else {
                    throw UnsupportedOperationException(HelpDetailData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present can still map to null, and that case is rejected here
                // rather than producing an args object with no data.
                if (__helpDetailData == null) {
                    throw IllegalArgumentException("Argument \"helpDetailData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is always an error and never a
                // fallback.
                throw IllegalArgumentException("Required argument \"helpDetailData\" is missing and does not have an android:defaultValue")
            }
            return HelpDetailFragmentArgs(__helpDetailData)
        }

        /**
         * This follows the same rules as fromBundle but skips the class loader step.
         */
        @Suppress("StaticFieldLeak", "unchecked", "DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpDetailFragmentArgs {
            val __helpDetailData : HelpDetailData?
            if (savedStateHandle.contains("helpDetailData")) {
                if (Parcelable::class.java.isAssignableFrom(HelpDetailData::class.java) ||
                    Serializable::class.java.isAssignableFrom(HelpDetailData::class.java)) {
                    __helpDetailData = savedStateHandle.get<HelpDetailData?>("helpDetailData")
                } else {
                    throw UnsupportedOperationException(HelpDetailData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__helpDetailData == null) {
                    throw IllegalArgumentException("Argument \"helpDetailData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpDetailData\" is missing and does not have an android:defaultValue")
            }
            return HelpDetailFragmentArgs(__helpDetailData)
        }
    }
}
