/*
 * Builds the NavDirections that the account screen hands to navigate, one factory per destination.
 * Every destination except personal data is an argument-less ActionOnlyNavDirections over a single
 * action id; personal data uses a private NavDirections that carries an optional section in its
 * arguments bundle. The private constructor leaves the companion functions as the only way to get
 * these directions.
 */
package com.norsania.norsania.ui.myaccount.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R
import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection
import java.io.Serializable

class MyAccountNavActions private constructor() {
    companion object {
        fun toHelp(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_help,
        )

        fun toLegal(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_legalFragment,
        )

        fun toGarlaLor(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_myGarlaLor,
        )

        fun toNotificationSettings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_notificationSettings,
        )

        fun toOrders(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_orders,
        )

        /**
         * A null section is passed through as is and ends up stored as a null value under the
         * bundle key.
         */
        fun toPersonalData(section: UIPersonalInfoSection?): NavDirections = ToPersonalData(
            personalInfoSection = section,
        )

        fun toPremium(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_premium,
        )

        fun toVoucherList(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_voucherList,
        )

        fun toWallet(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.to_wallet_ledge,
        )
    }

    /**
     * As a data class, two instances holding the same section compare equal.
     */
    private data class ToPersonalData(
        val personalInfoSection: UIPersonalInfoSection?,
    ) : NavDirections {
        override val actionId: Int = R.id.to_personal_data
        /**
         * Computed on each read, so every access builds and returns a fresh Bundle.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The section type is checked at runtime: Parcelable is tried first, then
                // Serializable, and the value goes in with the matching put method under the key
                // personal_info_section, which the receiving side must read with the same key and
                // type. If the type is neither, the bundle is returned empty.
                when {
                    Parcelable::class.java.isAssignableFrom(UIPersonalInfoSection::class.java) -> {
                        bundle.putParcelable(
                            "personal_info_section",
                            personalInfoSection as Parcelable?,
                        )
                    }

                    Serializable::class.java.isAssignableFrom(UIPersonalInfoSection::class.java) -> {
                        bundle.putSerializable(
                            "personal_info_section",
                            personalInfoSection as Serializable?,
                        )
                    }
                }
                return bundle
            }
    }
}
