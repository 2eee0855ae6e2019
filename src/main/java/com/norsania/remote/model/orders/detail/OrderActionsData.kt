package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep

import json.JsonName

/**
 * Available order actions; cancel defaults to false when the key is absent.
 */
@Keep
data class OrderActionsData(
    @JsonName("cancel") val cancel: Boolean = false,
)
