/*
 * Builds the command that opens the flashsale product detail screen. toProductDetail wraps the
 * three values in a private action, which exposes them as an arguments Bundle together with a
 * fixed action id. Equality and hashing cover all three values, so commands with the same product
 * and flags compare equal.
 */
package com.norsania.norsania.ui.products.flashsale.list

import android.os.Bundle
import com.norsania.br.R
import navigation.NavigationCommand

/**
 * The private constructor stops anyone creating an instance, so the companion factory is the only
 * way in.
 */
abstract class ProductDetailDirections private constructor() {
    companion object {
        /**
         * EXTRASHAREORIGIN defaults to false. A call like the one from
         * FlashsaleNavigation.ProductDetail for product 42 therefore gives "42", false, false.
         */
        fun toProductDetail(
            EXTRAPRODUCTID: String,
            EXTRACOMESFROMCATALOG: Boolean,
            EXTRASHAREORIGIN: Boolean = false,
        ): NavigationCommand =
            ToProductDetailAction(EXTRAPRODUCTID, EXTRACOMESFROMCATALOG, EXTRASHAREORIGIN)

    }

    private class ToProductDetailAction(
        private val EXTRAPRODUCTID: String,
        private val EXTRACOMESFROMCATALOG: Boolean,
        private val EXTRASHAREORIGIN: Boolean,
    ) : NavigationCommand {
        /**
         * Each read builds a new Bundle, so changes a caller makes to it never reach the stored
         * values.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("EXTRA_PRODUCT_ID", this.EXTRAPRODUCTID)
            result.putBoolean("EXTRA_SHARE_ORIGIN", this.EXTRASHAREORIGIN)
            result.putBoolean("EXTRA_COMES_FROM_CATALOG", this.EXTRACOMESFROMCATALOG)
            return result
        }

        override val actionId: Int get() = R.id.to_flashsaleProductDetailFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToProductDetailAction) return false
            if (this.EXTRAPRODUCTID != other.EXTRAPRODUCTID) return false
            if (this.EXTRACOMESFROMCATALOG != other.EXTRACOMESFROMCATALOG) return false
            if (this.EXTRASHAREORIGIN != other.EXTRASHAREORIGIN) return false
            return true
        }

        /**
         * Combines the values with the usual multiplier of 31. With both flags false,
         * Boolean.hashCode gives 1237 each, so the result is 31 * (31 * h + 1237) + 1237, where h
         * is the id string's hash.
         */
        override fun hashCode(): Int {
            var result = this.EXTRAPRODUCTID.hashCode()
            result = 31 * result + this.EXTRACOMESFROMCATALOG.hashCode()
            result = 31 * result + this.EXTRASHAREORIGIN.hashCode()
            return result
        }

        override fun toString(): String {
            return """ToFlashsaleProductDetailFragment(EXTRAPRODUCTID=${this.EXTRAPRODUCTID}, EXTRACOMESFROMCATALOG=${this.EXTRACOMESFROMCATALOG}, EXTRASHAREORIGIN=${this.EXTRASHAREORIGIN})"""
        }
    }
}
