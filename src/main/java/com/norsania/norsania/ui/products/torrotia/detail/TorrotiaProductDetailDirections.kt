/*
 * Builds the navigation command that opens the product detail screen, carrying campaign, product,
 * optional SKU, share-origin flag and promo tag. Callers go through create, which supplies the
 * defaults, and the private command turns its fields into a Bundle whenever its arguments are
 * read.
 */
package com.norsania.norsania.ui.products.torrotia.detail

import android.os.Bundle
import com.norsania.br.R
import navigation.NavigationCommand

abstract class TorrotiaProductDetailDirections {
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
         * A fresh Bundle is built on each read, and its keys must match the ones the destination
         * reads. For example, the default SKU goes in as a null string under EXTRA_SKU_ID, and the
         * default promo tag goes in as an empty string.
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
