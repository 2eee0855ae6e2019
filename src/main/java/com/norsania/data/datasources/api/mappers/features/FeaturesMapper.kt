/*
 * Converts the API feature settings into FeaturesModel and fills a default wherever a field is
 * null. The flags default to false, showWaybill defaults to true and minReturnPrice defaults to 0.
 */
package com.norsania.data.datasources.api.mappers.features

import com.norsania.data.datasources.api.models.features.FeaturesApiModel
import com.norsania.domain.base.Mapper
import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import javax.inject.Inject

open class FeaturesMapper @Inject constructor() : Mapper<FeaturesApiModel, FeaturesModel> {

    /**
     * valueOf throws IllegalArgumentException if CurrencyModel has no constant with the API
     * currency's name.
     */
    override fun map(from: FeaturesApiModel): FeaturesModel = FeaturesModel(
        from.isModuleEnabled ?: false,
        from.isMobileEnabled ?: false,
        from.isShippingEnabled ?: false,
        CurrencyModel.valueOf(from.currency.name),
        from.showWaybill ?: true,
        from.minReturnPrice ?: 0.0f
    )
}
