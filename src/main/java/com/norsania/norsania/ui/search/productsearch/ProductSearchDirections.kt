/*
 * Builds navigation directions from the product search screen to two product detail destinations.
 * Each companion factory wraps its arguments in a private data class. That class's actionId names
 * the navigation action, and its arguments getter writes the held values into a new Bundle on
 * every read. The Bundle keys are string literals that the receiving screen must read with the
 * same spelling.
 */
package com.norsania.norsania.ui.search.productsearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class ProductSearchDirections {

    companion object {

        /**
         * Only the campaign id, campaign name and product id are required; callers that leave out
         * the rest get a null SKU, share origin false and the default promo tag.
         */
        fun toTorrotiaProductDetail(
            EXTRACAMPAIGNID: String,
            EXTRACAMPAIGNNAME: String,
            EXTRAPRODUCTID: String,
            EXTRASKUID: String? = null,
            EXTRASHAREORIGIN: Boolean = false,
            EXTRAPROMOTAGID: String = ""
        ): NavDirections = ToTorrotiaProductDetailFragment(
            EXTRACAMPAIGNID,
            EXTRACAMPAIGNNAME,
            EXTRAPRODUCTID,
            EXTRASKUID,
            EXTRASHAREORIGIN,
            EXTRAPROMOTAGID
        )

        fun toFlashsaleProductDetail(
            EXTRAPRODUCTID: String,
            EXTRACOMESFROMCATALOG: Boolean,
            EXTRASHAREORIGIN: Boolean = false
        ): NavDirections = ToFlashsaleProductDetailFragment(EXTRAPRODUCTID, EXTRACOMESFROMCATALOG, EXTRASHAREORIGIN)
    }

    private data class ToTorrotiaProductDetailFragment(
        private val EXTRACAMPAIGNID: String,
        private val EXTRACAMPAIGNNAME: String,
        private val EXTRAPRODUCTID: String,
        private val EXTRASKUID: String?,
        private val EXTRASHAREORIGIN: Boolean,
        private val EXTRAPROMOTAGID: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_torrotiaProductDetailFragment
        override val arguments: Bundle get() = Bundle().apply {
            putString("EXTRA_CAMPAIGN_ID", EXTRACAMPAIGNID)
            putString("EXTRA_CAMPAIGN_NAME", EXTRACAMPAIGNNAME)
            putString("EXTRA_PRODUCT_ID", EXTRAPRODUCTID)
            // A null SKU is stored as a null string entry, so the key is present either way.
            putString("EXTRA_SKU_ID", EXTRASKUID)
            putBoolean("EXTRA_SHARE_ORIGIN", EXTRASHAREORIGIN)
            putString("EXTRA_PROMO_TAG_ID", EXTRAPROMOTAGID)
        }
    }

    private data class ToFlashsaleProductDetailFragment(
        private val EXTRAPRODUCTID: String,
        private val EXTRACOMESFROMCATALOG: Boolean,
        private val EXTRASHAREORIGIN: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_flashsaleProductDetailFragment
        override val arguments: Bundle get() = Bundle().apply {
            putString("EXTRA_PRODUCT_ID", EXTRAPRODUCTID)
            putBoolean("EXTRA_SHARE_ORIGIN", EXTRASHAREORIGIN)
            // Both targets carry the product id and share origin keys; only this one carries the
            // catalog flag.
            putBoolean("EXTRA_COMES_FROM_CATALOG", EXTRACOMESFROMCATALOG)
        }
    }
}
