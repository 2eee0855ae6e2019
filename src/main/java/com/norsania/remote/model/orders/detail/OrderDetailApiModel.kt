package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep
import com.norsania.remote.model.orders.OrderDeliveryApiModel
import com.norsania.remote.model.orders.OrderLineApiModel
import com.norsania.remote.model.orders.PromotionApiModel
import com.norsania.remote.model.orders.VoucherApiModel
import com.norsania.remote.model.orders.refunds.OrderReturnApiModel
import com.google.gson.annotations.SerializedName

@Keep
data class OrderDetailApiModel(
    /** Name of the campaign  */
    @SerializedName("campaignName") val campaignName: String?,
    /** URL to cancel an order  */
    @SerializedName("cancelOrderURL") val cancelOrderUrl: String?,
    /** Date when the order was placed.  */
    @SerializedName("dateCreated") val dateCreated: String?,

    @SerializedName("deliveryCost") val deliveryCost: Float?,
    /** URL to download an order bill  */
    @SerializedName("downloadBillURL") val downloadBillUrl: String?,
    /** Date when the order may be shipped at the latest.  */
    @SerializedName("estimatedMaxShipDate") val estimatedMaxShipDate: String?,
    /** Date when the order may be shipped at the earliest.  */
    @SerializedName("estimatedShipDate") val estimatedShipDate: String?,
    /** Unique order identifier.  */
    @SerializedName("id") val id: Long?,
    /** The delivery features of the order.  */
    @SerializedName("orderDelivery") val orderDeliveryModel: OrderDeliveryApiModel?,
    /** A list of products that were ordered  */
    @SerializedName("orderLines") val orderLines: List<OrderLineApiModel>?,
    /** Promotions applied to the order.  */
    @SerializedName("promotions") val promotions: List<PromotionApiModel>?,
    /** Return copy id for returns  */
    @SerializedName("returnCopyId") val returnCopyId: String?,
    /** Action id to take for returns  */
    @SerializedName("returnInfoActionId") val returnInfoActionId: String?,
    /** Action url to take for returns  */
    @SerializedName("returnInfoActionURL") val returnInfoActionUrl: String?,
    /** A list of returns from the order */
    @SerializedName("returns") val returnModels: List<OrderReturnApiModel>?,
    /** URL to Seller Contact  */
    @SerializedName("sellerContactURL") val sellerContactUrl: String?,
    /** Show return button  */
    @SerializedName("showReturnButton") val showReturnButton: Boolean?,
    /** URL to ticket  */
    @SerializedName("showTicketURL") val showTicketUrl: String?,

    @SerializedName("subTotal") val subTotal: Float?,

    @SerializedName("total") val total: Float?,
    /** The transaction Id of the order.  */
    @SerializedName("transactionId") val transactionId: Long?,
    /** Transaction method  */
    @SerializedName("transactionMethod") val transactionMethod: String?,
    /** The UUID of the order.  */
    @SerializedName("uuid") val uuid: String?,
    /** Coupons / discounts applied to the order.  */
    @SerializedName("vouchers") val vouchers: List<VoucherApiModel>?
)
