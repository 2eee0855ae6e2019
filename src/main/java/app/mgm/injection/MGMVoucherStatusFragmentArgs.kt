/*
 * Builds the voucher status screen's typed navigation arguments from a Bundle through the static
 * fromBundle entry point. All three values are required: a missing key, or a null share code, ends
 * in an IllegalArgumentException instead of falling back to a default.
 */
package app.mgm.injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class MGMVoucherStatusFragmentArgs(val godFatherValue: Int, val godSonValue: Int, val shareCode: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MGMVoucherStatusFragmentArgs {
            // The 0 is never returned, because the value is either read below or the method throws
            // first.
            var godFatherValue = 0
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(MGMVoucherStatusFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("god_father_value")) {
                godFatherValue = bundle.getInt("god_father_value")
            } else {
                throw IllegalArgumentException("Required argument \"god_father_value\" is missing and does not have an android:defaultValue")
            }

            val godSonValue: Int
            if (bundle.containsKey("god_son_value")) {
                godSonValue = bundle.getInt("god_son_value")
            } else {
                throw IllegalArgumentException("Required argument \"god_son_value\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("share_code")) {
                val shareCode = bundle.getString("share_code")
                // containsKey is true even when the stored value is null, so a present key alone
                // does not prove there is a usable share code.
                if (shareCode == null) {
                    throw IllegalArgumentException("Argument \"share_code\" is marked as non-null but was passed a null value.")
                } else {
                    return MGMVoucherStatusFragmentArgs(godFatherValue, godSonValue, shareCode)
                }
            } else {
                throw IllegalArgumentException("Required argument \"share_code\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
