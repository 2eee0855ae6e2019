package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * Kept intact for shrinking; an empty orderItems list is a valid value when no items are given.
 */
@Keep
data class VTEXAddProductRequest(
    @c_2("orderItems") val orderItems: List<VTEXOrderItemRequest> = emptyList(),
)
