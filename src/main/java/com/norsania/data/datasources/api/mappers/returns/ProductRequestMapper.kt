/*
 * Copies a domain return request for one product into its API model, field by field.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.datasources.api.models.returns.ProductRequestApiModel
import com.norsania.domain.base.ListMapper
import com.norsania.domain.myaccount.orders.models.returns.ProductRequestModel
import javax.inject.Inject

/**
 * The type arguments run from domain to API, the reverse of the address mappers.
 */
class ProductRequestMapper @Inject constructor() :
    ListMapper<ProductRequestModel, ProductRequestApiModel> {

    /**
     * No defaults are applied, so each value passes through unchanged.
     */
    override fun map(from: ProductRequestModel): ProductRequestApiModel {
        return ProductRequestApiModel(
            message = from.message,
            productPK = from.productPK,
            quantity = from.quantity,
            reason = from.reason
        )
    }

}
