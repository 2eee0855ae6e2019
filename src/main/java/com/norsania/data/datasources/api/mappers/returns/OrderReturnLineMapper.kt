/*
 * Builds the display models for a return's line items and applies the caller's currency,
 * environment and country to each one.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.Environment
import com.norsania.data.datasources.api.mappers.composeImageUrl
import com.norsania.data.datasources.api.models.returns.OrderReturnLineApiModel
import com.norsania.domain.extensions.formatPrice
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnLineModel
import javax.inject.Inject

internal class OrderReturnLineMapper @Inject constructor() {

    fun map(
        fromList: List<OrderReturnLineApiModel>,
        currency: CurrencyModel,
        environment: Environment,
        countryCode: String
    ): List<OrderReturnLineModel> = fromList.map {
        OrderReturnLineModel(
            description = it.description.orEmpty(),
            id = it.id ?: 0L,
            imgUrl = composeImageUrl(environment, countryCode, it.imgUrl),
            price = it.price?.formatPrice(currency) ?: "",
            quantity = it.quantity ?: 0
        )
    }
}
