/*
 * Builds the navigation commands for leaving the flash sale detail screen. The basket command
 * comes from the shared NavigationActions. The expired-campaign command carries the ExpiredType in
 * a Bundle under a fixed key.
 */
package com.norsania.norsania.ui.products.flashsale.detail

import android.os.Bundle
import android.os.Parcelable
import com.norsania.br.R
import com.norsania.norsania.ui.campaign.expired.ExpiredType
import java.io.Serializable
import app.resources3.NavigationActions
import navigation.NavigationCommand

abstract class FlashsaleDetailDirections {

    companion object {
        fun toBasket(): NavigationCommand =
            NavigationActions.toBasketAction()

        fun toExpiredCampaign(expiredTypeArg: ExpiredType): NavigationCommand =
            ToExpiredCampaignFragment(expiredTypeArg)
    }

    private data class ToExpiredCampaignFragment(val expiredTypeArg: ExpiredType) : NavigationCommand {

        /**
         * This is a getter, so each read builds a fresh Bundle from expiredTypeArg.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // The check runs on ExpiredType's class, not on the value, so every call takes
                    // the same branch. Parcelable wins if both apply, and an enum lands in the
                    // Serializable branch because java.lang.Enum implements Serializable.
                    Parcelable::class.java.isAssignableFrom(ExpiredType::class.java) ->
                        putParcelable(KEY_EXPIRED_TYPE_ARG, expiredTypeArg as Parcelable)

                    Serializable::class.java.isAssignableFrom(ExpiredType::class.java) ->
                        putSerializable(KEY_EXPIRED_TYPE_ARG, expiredTypeArg as Serializable)

                    else -> throw UnsupportedOperationException(
                        "${ExpiredType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override val actionId: Int = R.id.to_expiredCampaignFragment

        private companion object {
            /**
             * The destination must read the argument under this same key.
             */
            const val KEY_EXPIRED_TYPE_ARG = "expired_type_arg"
        }
    }
}
