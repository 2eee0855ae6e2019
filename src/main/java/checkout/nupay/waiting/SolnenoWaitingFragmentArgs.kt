/*
 * Rebuilds the waiting screen's arguments from a Bundle or a SavedStateHandle by reading the
 * single "solnenoPaymentData" key. Both factories run the same checks in the same order: the key
 * must be present, SolnenoPaymentData must be Parcelable or Serializable, and the stored value
 * must not be null. Only then is the value wrapped. Each failed check throws instead of falling
 * back to a default, so a caller always gets a fully populated argument object or an exception.
 */
package checkout.nupay.waiting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norsania.norsania.ui.checkout.fragments.solneno.uievents.SolnenoPaymentData
import java.io.Serializable

/**
 * Navigation arguments for the SolneNo waiting screen; the single payment data argument is required
 * and non-null.
 */
data class SolnenoWaitingFragmentArgs(
    val solnenoPaymentData: SolnenoPaymentData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolnenoWaitingFragmentArgs {
            // The class loader is set before any read so that unparceling the stored
            // SolnenoPaymentData resolves the class through this app's class loader.
            bundle.classLoader = SolnenoWaitingFragmentArgs::class.java.classLoader
            val __solnenoPaymentData: SolnenoPaymentData?
            if (bundle.containsKey("solnenoPaymentData")) {
                // This checks the declared class, not the stored value, so it gives the same
                // answer on every call. When it fails, the key's content is never read.
                if (Parcelable::class.java.isAssignableFrom(SolnenoPaymentData::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        SolnenoPaymentData::class.java,
                    )
                ) {
                    // The cast targets a nullable type, so a stored null passes the cast and is
                    // rejected by the check just below.
                    __solnenoPaymentData = bundle.get("solnenoPaymentData") as SolnenoPaymentData?
                    if (__solnenoPaymentData == null) {
                        throw IllegalArgumentException("Argument \"solnenoPaymentData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SolnenoPaymentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key holding null both throw IllegalArgumentException, but
                // each has its own message.
                throw IllegalArgumentException("Required argument \"solnenoPaymentData\" is missing and does not have an android:defaultValue")
            }
            return SolnenoWaitingFragmentArgs(__solnenoPaymentData)
        }

        /**
         * This applies the same three checks as fromBundle but sets no class loader, because the
         * value is read from the handle rather than from a Bundle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SolnenoWaitingFragmentArgs {
            val __solnenoPaymentData: SolnenoPaymentData?
            if (savedStateHandle.contains("solnenoPaymentData")) {
                if (Parcelable::class.java.isAssignableFrom(SolnenoPaymentData::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        SolnenoPaymentData::class.java,
                    )
                ) {
                    // The stored value's type is inferred from the declared SolnenoPaymentData?
                    // variable.
                    __solnenoPaymentData = savedStateHandle["solnenoPaymentData"]
                    if (__solnenoPaymentData == null) {
                        throw IllegalArgumentException("Argument \"solnenoPaymentData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SolnenoPaymentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"solnenoPaymentData\" is missing and does not have an android:defaultValue")
            }
            return SolnenoWaitingFragmentArgs(__solnenoPaymentData)
        }
    }
}
