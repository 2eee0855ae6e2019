/*
 * Builds the navigation command that opens the checkout summary destination and packs the order
 * details into its argument Bundle. The data class is private, so create is the only way to get
 * one; callers pass isFtbParam and may leave the other values to their defaults.
 */
package com.norsania.norsania.ui.checkout.fragments.solneno

import android.os.Bundle
import com.norsania.br.R
import navigation.NavigationCommand

abstract class SolnenoNavigation {
    companion object {
        /**
         * With only isFtbParam given, the command carries a null orderGroup, numSellers 1,
         * businessType "FLASH_SALES" and orderId 0.
         */
        fun create(
            isFtbParam: Boolean,
            orderGroup: String? = null,
            numSellers: Int = 1,
            businessType: String = "FLASH_SALES",
            orderId: Long = 0L
        ): NavigationCommand = ToCheckoutSummaryFragment(
            isFtbParam = isFtbParam,
            orderGroup = orderGroup,
            numSellers = numSellers,
            businessType = businessType,
            orderId = orderId
        )
    }

    private data class ToCheckoutSummaryFragment(
        val isFtbParam: Boolean,
        val orderGroup: String?,
        val numSellers: Int,
        val businessType: String,
        val orderId: Long
    ) : NavigationCommand {
        override val actionId = R.id.to_checkoutSummaryFragment

        /**
         * This is a getter, so each read builds a fresh Bundle; a null orderGroup is stored as a
         * null string under its key.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putBoolean("is_ftb_param", isFtbParam)
            bundle.putString("orderGroup", orderGroup)
            bundle.putInt("numSellers", numSellers)
            bundle.putString("businessType", businessType)
            bundle.putLong("orderId", orderId)
            return bundle
        }
    }
}
