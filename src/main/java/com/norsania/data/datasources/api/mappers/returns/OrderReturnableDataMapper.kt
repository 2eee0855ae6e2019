/*
 * Builds the domain view of what can be returned from an order by combining dates, time frames and
 * line items from one API response with return reasons from another. Time frames and reasons go to
 * their own mappers. Line items are mapped inline, and each missing value gets a default: an empty
 * string, zero or false.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.Environment
import com.norsania.data.datasources.api.mappers.composeImageUrl
import com.norsania.data.datasources.api.models.returns.OrderReturnableDataApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnReasonApiModel
import com.norsania.domain.extensions.formatPrice
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableDataModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import javax.inject.Inject

class OrderReturnableDataMapper @Inject internal constructor(
    private val orderReturnReasonMapper: OrderReturnReasonMapper,
    private val orderReturnTimeFrameMapper: OrderReturnTimeFrameMapper
) {

    /**
     * currency is used only to format the three prices of each line. environment and countryCode
     * are passed only to composeImageUrl to build each line's image address.
     */
    fun map(
        fromReturnableData: OrderReturnableDataApiModel,
        fromReturnReason: OrderReturnReasonApiModel,
        currency: CurrencyModel,
        environment: Environment,
        countryCode: String
    ): OrderReturnableDataModel {
        val mappedReturnReason = orderReturnReasonMapper.map(from = fromReturnReason)
        // The result is already sorted by date, with each date's options in orderPriority order.
        val mappedTimeFrames = orderReturnTimeFrameMapper.map(from = fromReturnableData.timeFrames)

        // A missing price, pvp or pvs becomes 0f as a number, but its formatted text becomes an
        // empty string rather than a formatted zero, because formatPrice only runs on a non-null
        // value. A missing productId becomes 0L, missing quantities become 0, a missing refundable
        // flag becomes false, and null dates become an empty list.
        return OrderReturnableDataModel(
            dates = fromReturnableData.dates.orEmpty(),
            timeFrames = mappedTimeFrames,
            returnableLines = fromReturnableData.returnableLines.map { fromReturnableItem ->
                OrderReturnableLineModel(
                    campaignName = fromReturnableItem.campaignName.orEmpty(),
                    description = fromReturnableItem.description.orEmpty(),
                    image = composeImageUrl(environment, countryCode, fromReturnableItem.imgUrl),
                    price = fromReturnableItem.price ?: 0f,
                    formattedPrice = fromReturnableItem.price?.formatPrice(currency).orEmpty(),
                    productId = fromReturnableItem.productId ?: 0L,
                    pvp = fromReturnableItem.pvp ?: 0f,
                    formattedPvp = fromReturnableItem.pvp?.formatPrice(currency).orEmpty(),
                    pvs = fromReturnableItem.pvs ?: 0f,
                    formattedPvs = fromReturnableItem.pvs?.formatPrice(currency).orEmpty(),
                    quantity = fromReturnableItem.quantity ?: 0,
                    refundable = fromReturnableItem.refundable ?: false,
                    returnableQuantity = fromReturnableItem.returnableQuantity ?: 0,
                    size = fromReturnableItem.size.orEmpty()
                )
            },
            reasons = mappedReturnReason
        )
    }
}
