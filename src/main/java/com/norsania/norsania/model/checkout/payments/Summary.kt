/*
 * Gson-mapped checkout summary naming the chosen payment method, agreement and card;
 * agreementSelected serves as the key into the agreement map.
 */
package com.norsania.norsania.model.checkout.payments

import com.google.gson.annotations.SerializedName

data class Summary(
    @SerializedName("id")
    var id: Int,
    @SerializedName("paymentMethodSelected")
    var paymentMethodSelected: String,
    @SerializedName("agreementSelected")
    var agreementSelected: String,
    @SerializedName("cardSelected")
    var cardSelected: String
)
