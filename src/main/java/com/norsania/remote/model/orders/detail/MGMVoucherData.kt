package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep

import json.JsonName

/**
 * Response model for the member-get-member voucher; showModal comes from the "show_modal" key.
 */
@Keep
data class MGMVoucherData(
    @JsonName("show_modal") val showModal: Boolean
)
