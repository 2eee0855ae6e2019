/*
 * Builds the navigation action that opens the product detail destination. It packs the campaign,
 * the product, an optional SKU, a share-origin flag and a promo tag into an argument bundle.
 * Callers only go through the factory, and the concrete direction type stays private.
 */
package com.norsania.norsania.ui.products.torrotia.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class ProductDetailNavigation {
    companion object Factory {
        fun create(
            EXTRACAMPAIGNID: String,
            EXTRACAMPAIGNNAME: String,
            EXTRAPRODUCTID: String,
            EXTRASKUID: String? = null,
            EXTRASHAREORIGIN: Boolean = false,
            EXTRAPROMOTAGID: String = ""
        ): NavDirections {
            return ToTorrotiaProductDetailFragment(
                EXTRACAMPAIGNID,
                EXTRACAMPAIGNNAME,
                EXTRAPRODUCTID,
                EXTRASKUID,
                EXTRASHAREORIGIN,
                EXTRAPROMOTAGID
            )
        }
    }

    private data class ToTorrotiaProductDetailFragment(
        val EXTRACAMPAIGNID: String,
        val EXTRACAMPAIGNNAME: String,
        val EXTRAPRODUCTID: String,
        val EXTRASKUID: String?,
        val EXTRASHAREORIGIN: Boolean,
        val EXTRAPROMOTAGID: String
    ) : NavDirections {
        /**
         * Every instance maps to the same navigation action id, and only the arguments differ.
         */
        override val actionId: Int = R.id.to_torrotiaProductDetailFragment

        /**
         * A new bundle is built on each read, so the destination must read these string keys, not
         * the property names. A null SKU is stored as a key with a null value.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("EXTRA_CAMPAIGN_ID", EXTRACAMPAIGNID)
                putString("EXTRA_CAMPAIGN_NAME", EXTRACAMPAIGNNAME)
                putString("EXTRA_PRODUCT_ID", EXTRAPRODUCTID)
                putString("EXTRA_SKU_ID", EXTRASKUID)
                putBoolean("EXTRA_SHARE_ORIGIN", EXTRASHAREORIGIN)
                putString("EXTRA_PROMO_TAG_ID", EXTRAPROMOTAGID)
            }
    }
}
