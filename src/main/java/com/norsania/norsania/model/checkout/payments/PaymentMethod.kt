/*
 * Gson model for a checkout payment method. Each SerializedName fixes the JSON key, so keys that
 * start with an underscore, such as "_installment", fill the plainly named properties.
 */
package com.norsania.norsania.model.checkout.payments

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The flags enabled and showPaymentAgreementCb come in as Ints, not Booleans. The class has no
 * no-arg constructor, so Gson can leave missing keys null even though the types are non-null.
 */
data class PaymentMethod (

    @SerializedName("id"                        ) var id                      : String,
    @SerializedName("name"                        ) var name                      : String,
    @SerializedName("pos"                       ) var pos                       : Int,
    @SerializedName("url"                       ) var url                       : String,
    @SerializedName("defaultAgreement"          ) var defaultAgreement          : String,
    @SerializedName("num_payments"              ) var numPayments               : Int,
    @SerializedName("_installment"              ) var installment               : ArrayList<String>,
    @SerializedName("_message"                  ) var message                   : ArrayList<String> ,
    @SerializedName("_paymentAgreement"         ) var paymentAgreement          : ArrayList<String> ,
    @SerializedName("showPaymentAgreementCb"    ) var showPaymentAgreementCb    : Int,
    @SerializedName("enabled"                   ) var enabled                   : Int

)
