package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import nm.c_2

/**
 * Each constant is annotated with its serialized name, matching the constant's own spelling.
 */
@Keep
enum class OrderReturnStatusApiModel {
    @c_2("CANCELLED")
    CANCELLED,

    @c_2("PENDING")
    PENDING,

    @c_2("AUTHORIZED")
    AUTHORIZED,

    @c_2("IN_PROGRESS")
    IN_PROGRESS,

    @c_2("UNKNOWN")
    UNKNOWN;
}
