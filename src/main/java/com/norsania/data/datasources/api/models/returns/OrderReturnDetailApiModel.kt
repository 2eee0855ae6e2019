/*
 * Gson-mapped full view of one order return, nesting the pickup delivery details and the return
 * lines, and sharing its status enum with the summary return model.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName
import com.norsania.data.datasources.api.models.returns.enums.OrderReturnStatusApiModel

/**
 * orderReturnId names the return and orderId the order it came from; orderReturnLines is null, not
 * empty, when the key is absent.
 */
data class OrderReturnDetailApiModel(
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("orderId")
    val orderId: Long?,
    @SerializedName("orderReturnDelivery")
    val orderReturnDelivery: OrderReturnDeliveryApiModel,
    @SerializedName("orderReturnId")
    val orderReturnId: Long?,
    @SerializedName("orderReturnLines")
    val orderReturnLines: List<OrderReturnLineApiModel>?,
    @SerializedName("status")
    val status: OrderReturnStatusApiModel
)
