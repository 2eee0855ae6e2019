/*
 * Holds one order's detail as decoded from JSON by Gson. Each @SerializedName gives the exact JSON
 * key, so a Kotlin property can be renamed while its key stays fixed, as with orderDelivery read
 * into orderDeliveryModel and returns read into returnModels. Order lines, promotions, returns and
 * vouchers decode into lists of their own model types.
 */
package com.norsania.data.datasources.api.models.orders

import com.google.gson.annotations.SerializedName
import com.norsania.data.datasources.api.models.orders.enums.OrderDetailStatusApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnApiModel

/**
 * Every property is nullable and has no default, so a key missing from the payload arrives as null
 * and callers must check each field. Dates stay raw strings, and money amounts such as
 * deliveryCost, subTotal and total are Float values.
 */
data class OrderDetailApiModel(
    @SerializedName("campaignName")
    val campaignName: String?,
    @SerializedName("cancelOrderURL")
    val cancelOrderUrl: String?,
    @SerializedName("dateCreated")
    val dateCreated: String?,
    @SerializedName("deliveryCost")
    val deliveryCost: Float?,
    @SerializedName("downloadBillURL")
    val downloadBillUrl: String?,
    @SerializedName("estimatedMaxShipDate")
    val estimatedMaxShipDate: String?,
    @SerializedName("estimatedShipDate")
    val estimatedShipDate: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("orderDelivery")
    val orderDeliveryModel: OrderDeliveryApiModel?,
    @SerializedName("orderLines")
    val orderLines: List<OrderLineApiModel>?,
    @SerializedName("promotions")
    val promotions: List<PromotionApiModel>?,
    @SerializedName("returnCopyId")
    val returnCopyId: String?,
    @SerializedName("returnInfoActionId")
    val returnInfoActionId: String?,
    @SerializedName("returnInfoActionURL")
    val returnInfoActionUrl: String?,
    @SerializedName("returns")
    val returnModels: List<OrderReturnApiModel>?,
    @SerializedName("sellerContactURL")
    val sellerContactUrl: String?,
    @SerializedName("showReturnButton")
    val showReturnButton: Boolean?,
    @SerializedName("showTicketURL")
    val showTicketUrl: String?,
    @SerializedName("status")
    val status: OrderDetailStatusApiModel?,
    @SerializedName("subTotal")
    val subTotal: Float?,
    @SerializedName("total")
    val total: Float?,
    @SerializedName("transactionId")
    val transactionId: Long?,
    @SerializedName("transactionMethod")
    val transactionMethod: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("vouchers")
    val vouchers: List<VoucherApiModel>?,
)
