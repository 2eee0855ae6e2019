/*
 * Pairs one returnable order line with the editable screen state of its row: check, quantity,
 * chosen reasons, visibility flags and comments.
 */
package com.norsania.presentation.myaccount.orders.returnflow.items.models

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import java.io.Serializable

/**
 * Only returnableLine and quantity lack defaults, so a new item has mustForceCheck false and all
 * other state null; the vars let that state change in place.
 */
data class OrderReturnableItemModel(
        val returnableLine: OrderReturnableLineModel,
        var mustForceCheck: Boolean = false,
        var isChecked: Boolean? = null,
        var isQuantitySelectorVisible: Boolean? = null,
        var quantity: Int,
        var isReasonsContainerVisible: Boolean? = null,
        var firstReasonPosition: Int? = null,
        var isSecondReasonVisible: Boolean? = null,
        var secondReasonPosition: Int? = null,
        var isReasonCommentsVisible: Boolean? = null,
        var comments: String? = null
) : Serializable
