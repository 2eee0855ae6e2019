/*
 * Builds the command that moves from the product list to the product detail screen, with the same
 * argument set as the detail screen's own directions. create fills in the defaults (no SKU, not a
 * share origin, empty promo tag), and the private command is what the navigator receives.
 */
package com.norsania.norsania.ui.products.torrotia.list

import android.os.Bundle
import com.norsania.br.R
import navigation.NavigationCommand

abstract class TorrotiaProductListDirections {
    companion object {
        /**
         * Gets an instance of [NavigationCommand] for [TorrotiaProductDetailFragment].
         */
        fun create(
            EXTRACAMPAIGNID: String,
            EXTRACAMPAIGNNAME: String,
            EXTRAPRODUCTID: String,
            EXTRASKUID: String? = null,
            EXTRASHAREORIGIN: Boolean = false,
            EXTRAPROMOTAGID: String = "",
        ): NavigationCommand =
            ToTorrotiaProductDetailFragment(
                EXTRACAMPAIGNID,
                EXTRACAMPAIGNNAME,
                EXTRAPRODUCTID,
                EXTRASKUID,
                EXTRASHAREORIGIN,
                EXTRAPROMOTAGID,
            )
    }

    private data class ToTorrotiaProductDetailFragment(
        val EXTRACAMPAIGNID: String,
        val EXTRACAMPAIGNNAME: String,
        val EXTRAPRODUCTID: String,
        val EXTRASKUID: String?,
        val EXTRASHAREORIGIN: Boolean,
        val EXTRAPROMOTAGID: String,
    ) : NavigationCommand {
        override val actionId = R.id.to_torrotiaProductDetailFragment

        /**
         * Each key gets a value even when it is only a default, so the detail screen always finds
         * EXTRA_SHARE_ORIGIN set to false and EXTRA_SKU_ID set to null unless the caller passes
         * them.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("EXTRA_CAMPAIGN_ID", EXTRACAMPAIGNID)
            putString("EXTRA_CAMPAIGN_NAME", EXTRACAMPAIGNNAME)
            putString("EXTRA_PRODUCT_ID", EXTRAPRODUCTID)
            putString("EXTRA_SKU_ID", EXTRASKUID)
            putBoolean("EXTRA_SHARE_ORIGIN", EXTRASHAREORIGIN)
            putString("EXTRA_PROMO_TAG_ID", EXTRAPROMOTAGID)
        }
    }
}
