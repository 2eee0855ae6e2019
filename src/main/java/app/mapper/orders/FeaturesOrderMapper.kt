/*
 * Converts the remote order-features model into FeaturesModel: a missing module or mobile flag
 * reads as off, showWaybill is off only on an explicit false, and a missing minReturnPrice becomes
 * 0.
 */
package app.mapper.orders

import mapper.ApiModelMapper as ApiMapper
import com.norsania.remote.model.orders.FeaturesOrderApiModel
import order.FeaturesModel

open class FeaturesOrderMapper : ApiMapper<FeaturesOrderApiModel, FeaturesModel> {
    override fun map(from: FeaturesOrderApiModel): FeaturesModel {
        return FeaturesModel(
            isModuleEnabled = from.isModuleEnabled == true,
            isMobileEnabled = from.isMobileEnabled == true,
            showWaybill = from.showWaybill != false,
            minReturnPrice = from.minReturnPrice ?: 0.0f
        )
    }
}
