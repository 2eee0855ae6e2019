/*
 * Builds the navigation directions for the checkout screens. Each companion factory returns a
 * NavDirections that pairs an action id with the arguments its destination reads. Actions without
 * arguments use ActionOnlyNavDirections. The other actions are private data classes that write
 * their fields into a new Bundle on every read of arguments, under fixed string keys that the
 * receiving screen must read back exactly.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R
import com.norsania.norsania.ui.checkout.fragments.solneno.uievents.SolnenoPaymentData
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers only reach the
 * companion factories.
 */
abstract class CheckoutDirections private constructor() {

    companion object {
        fun toSolnenoFragment(solnenoPaymentData: SolnenoPaymentData): NavDirections =
            ToSolnenoFragment(solnenoPaymentData)

        fun toInstallmentList(): NavDirections =
            ActionOnlyNavDirections(R.id.to_installmentList)

        /**
         * Every parameter except isFtbParam has a default, so toCheckoutSummary(true) yields
         * is_ftb_param=true, orderGroup null, numSellers 1, businessType "FLASH_SALES" and orderId
         * 0.
         */
        fun toCheckoutSummary(
            isFtbParam: Boolean,
            orderGroup: String? = null,
            numSellers: Int = 1,
            businessType: String = "FLASH_SALES",
            orderId: Long = 0L,
        ): NavDirections = ToCheckoutSummary(isFtbParam, orderGroup, numSellers, businessType, orderId)

        fun toEditAddressFragment(addressId: String? = null): NavDirections =
            ToEditAddressFragment(addressId)

        fun toCheckoutAddresses(): NavDirections =
            ActionOnlyNavDirections(R.id.to_checkoutAddresses)
    }

    /**
     * As data classes, two directions built from equal arguments compare equal.
     */
    private data class ToSolnenoFragment(
        private val solnenoPaymentData: SolnenoPaymentData
    ) : NavDirections {
        override val actionId: Int = R.id.to_solnenoFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changes a caller makes to one bundle
                // never reach later reads.
                val result = Bundle()
                // Both branches test the class, not the instance, so every call takes the same
                // branch; the throw only fires if SolnenoPaymentData is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(SolnenoPaymentData::class.java)) {
                    result.putParcelable("solnenoPaymentData", this.solnenoPaymentData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SolnenoPaymentData::class.java)) {
                    result.putSerializable("solnenoPaymentData", this.solnenoPaymentData as Serializable)
                } else {
                    throw UnsupportedOperationException(SolnenoPaymentData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToCheckoutSummary(
        private val isFtbParam: Boolean,
        private val orderGroup: String?,
        private val numSellers: Int,
        private val businessType: String,
        private val orderId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_checkoutSummary

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys mix snake case and camel case, and the destination has to use these
                // exact strings.
                result.putBoolean("is_ftb_param", this.isFtbParam)
                // Bundle.putString accepts null, so a missing orderGroup is stored as a null entry
                // under its key, not left out.
                result.putString("orderGroup", this.orderGroup)
                result.putInt("numSellers", this.numSellers)
                result.putString("businessType", this.businessType)
                result.putLong("orderId", this.orderId)
                return result
            }
    }

    private data class ToEditAddressFragment(
        private val addressId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.to_editAddressFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null addressId is likewise stored under "address_id" as a null entry.
                result.putString("address_id", this.addressId)
                return result
            }
    }
}
