package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.datasources.api.models.returns.ProductRequestApiModel
import com.norsania.domain.base.ListMapper
import com.norsania.domain.myaccount.orders.models.returns.ProductRequestModel
import javax.inject.Inject

class ProductRequestMapper @Inject constructor() :
    ListMapper<ProductRequestModel, ProductRequestApiModel> {

    /**
     * customerAddressId is filled from the model's message field, not from an address field.
     */
    override fun map(from: ProductRequestModel): ProductRequestApiModel {
        return ProductRequestApiModel(
            customerAddressId = from.message,
            productId = from.productPK,
            quantity = from.quantity,
            reason = from.reason
        )
    }

}
