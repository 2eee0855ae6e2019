/*
 * Builds the command that opens the flash-sale product detail screen, packing a product id and two
 * flags into a Bundle under fixed keys. The command class is private, so callers must go through
 * Factory.create and only ever see the NavigationCommand interface.
 */
package com.norsania.norsania.ui.products.flashsale.catalog

import navigation.NavigationCommand
import android.os.Bundle
import com.norsania.br.R

sealed class FlashsaleDestinations {
    companion object Factory {
        /**
         * EXTRASHAREORIGIN defaults to false, so callers that only pass the id and the catalog
         * flag get a non-shared origin.
         */
        fun create(
            EXTRAPRODUCTID: String,
            EXTRACOMESFROMCATALOG: Boolean,
            EXTRASHAREORIGIN: Boolean = false,
        ): NavigationCommand = ToFlashsaleProductDetailFragment(
            EXTRAPRODUCTID = EXTRAPRODUCTID,
            EXTRACOMESFROMCATALOG = EXTRACOMESFROMCATALOG,
            EXTRASHAREORIGIN = EXTRASHAREORIGIN,
        )
    }

    private data class ToFlashsaleProductDetailFragment(
        private val EXTRAPRODUCTID: String,
        private val EXTRACOMESFROMCATALOG: Boolean,
        private val EXTRASHAREORIGIN: Boolean,
    ) : NavigationCommand {

        override val actionId: Int = R.id.to_flashsaleProductDetailFragment

        /**
         * The getter builds a new Bundle on each read, so edits to one returned Bundle do not
         * carry over to the next.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The underscored string keys, not the property names, are what the detail screen
                // receives.
                putString(
                    "EXTRA_PRODUCT_ID",
                    EXTRAPRODUCTID,
                )
                putBoolean(
                    "EXTRA_SHARE_ORIGIN",
                    EXTRASHAREORIGIN,
                )
                putBoolean(
                    "EXTRA_COMES_FROM_CATALOG",
                    EXTRACOMESFROMCATALOG,
                )
            }
    }
}
