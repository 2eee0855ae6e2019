/*
 * Base class for both offer mappers. It builds the price text of an item row from product price
 * fields, using the resources provider for the grey colour.
 */
package com.norsania.norsania.ui.checkout.basket.mapper

import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.strikeThrough
import com.norsania.norsania.R
import extensions.appendSpace
import com.norsania.norsania.extensions.convertToHtml
import extensions.spannable
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData
import com.norsania.norsania.ui.common.ResourcesProvider

open class OfferMapper(private val resourceProvider: ResourcesProvider) {

    /**
     * The result is the grey struck-through pricePvp and a space, then the bold ordlineTotal. If
     * priceRaw is null or empty, only the bold total appears.
     */
    protected fun mapItemPrice(product: CommonOrderProductData) =
        spannable {
            val discount = product.priceRaw.orEmpty()
            // The check uses priceRaw, but the struck-through text shown is pricePvp.
            if (discount.isNotEmpty()) {
                color(resourceProvider.getColor(R.color.mediumGray)) {
                    strikeThrough {
                        append(product.pricePvp.convertToHtml())
                    }
                }
                appendSpace()
            }

            bold {
                append(product.ordlineTotal.convertToHtml())
            }
        }
}
