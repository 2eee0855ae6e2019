/*
 * Turns size data into view state and events for the size picker, taking strings and colors from
 * the resource provider. map picks a one-size, multi-size or error state. mapSizeSelected builds
 * the event for a tapped size, with its quantity capped. mapError turns error codes into user
 * messages.
 */
package com.norsania.norsania.ui.briteria

import android.graphics.Paint
import com.norsania.norsania.R
import com.norsania.norsania.model.v2.product.SizeData
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ws.errors.ErrorCodeException
import javax.inject.Inject
import kotlin.math.min

class BriteRiaMapper @Inject constructor(private val resourceProvider: ResourcesProvider) {

    fun map(sizes: List<SizeData>, isLuxury: Boolean): BriteRiaState {
        val list = sizes.map { mapSize(it, isLuxury) }

        // One size yields its model plus a quantity capped at five, two or more yield the list,
        // and an empty list yields Error with NoSizesException.
        return when {
            list.size == 1 -> with(list.first()) {
                BriteRiaState.LoadedOneSize(
                    this,
                    filterQuantity(this)
                )
            }
            list.size > 1 -> BriteRiaState.LoadedMultipleSizes(
                list,
                resourceProvider.getColor(R.color.gray_medium_marketplace)
            )
            else -> BriteRiaState.Error(NoSizesException())
        }
    }

    /**
     * Caps the selectable quantity at five: stock 12 gives 5, stock 3 gives 3.
     */
    private fun filterQuantity(it: SizeVM) = min(5, it.quantity)

    /**
     * Each size needs at least one stock entry, since the first one becomes pk.
     */
    private fun mapSize(it: SizeData, luxury: Boolean) = SizeVM(
        pk = it.stocks.first(),
        name = it.name,
        quantity = it.quantity,
        contentDescription = it.quantity.toString(),
        isAvailable = it.quantity > 0,
        availabilityText = when {
            it.quantity == 0 -> resourceProvider.getString(R.string.product_out_of_stock)
            // Non-luxury sizes with fewer than 4 units get a pluralized remaining-units hint;
            // luxury sizes and larger stocks get empty text.
            !luxury && it.quantity < 4 -> resourceProvider.getQuantityString(
                R.plurals.product_units_remaining,
                it.quantity,
                it.quantity
            )
            else -> ""
        },
        state = mapState(it)
    )

    // Out-of-stock sizes are struck through; available ones get the strike-through cleared
    private fun mapState(it: SizeData): State =
        if (it.quantity <= 0)
            /**
             * The adapter ORs these flags in to set strike-through, while the other branch is
             * ANDed with the inverted flag so a recycled row drops it.
             */
            State(
                alpha = 0.5f,
                flags = Paint.STRIKE_THRU_TEXT_FLAG,
                flagsType = FlagsType.OR,
                textColor = resourceProvider.getColor(R.color.black)
            )
        else
            State(
                alpha = 1f,
                flags = Paint.STRIKE_THRU_TEXT_FLAG.inv(),
                flagsType = FlagsType.AND,
                textColor = resourceProvider.getColor(R.color.red)
            )

    fun mapSizeSelected(sizeVM: SizeVM, currentQuantity: Int): BriteRiaEvent = BriteRiaEvent.SizeChanged(
        text = sizeVM.name,
        textColor = resourceProvider.getColor(R.color.gray_dark_marketplace),
        min = 1,
        max = filterQuantity(sizeVM),
        current = calculateCurrentValue(sizeVM, currentQuantity)
    )

    private fun calculateCurrentValue(sizeVM: SizeVM, currentQuantity: Int): Int {
        // Keeps the previous quantity unless the new size has less stock: previous 4 on a size
        // with 2 units gives 2.
        return min(sizeVM.quantity, currentQuantity)
    }

    fun mapLoading(): BriteRiaState = BriteRiaState.Loading

    /**
     * Only ErrorCodeException messages become user text: the incompatible-basket code gets a
     * dedicated string, and any other message is passed to the provider's getString. Other
     * throwables, or a null message, fall back to Error.
     */
    fun mapError(it: Throwable): BriteRiaState =
        (it as? ErrorCodeException)?.message?.let {
            if (it == "CODE_INCOMPATIBLE_BASKET")
                BriteRiaState.MessageError(resourceProvider.getString(R.string.error_add_to_cart_seltaria_items))
            else
                BriteRiaState.MessageError(resourceProvider.getString(it))
        } ?: BriteRiaState.Error(it)

}
