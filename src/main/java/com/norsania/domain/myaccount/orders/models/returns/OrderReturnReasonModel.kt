/*
 * A reason whose optionList holds child reasons, nesting reasons into a tree.
 */
package com.norsania.domain.myaccount.orders.models.returns

import java.io.Serializable

data class OrderReturnReasonModel(
    val id: Int,
    val titleCopyId: String,
    val extraInfoPlaceholderCopyId: String,
    val optionList: OrderReturnReasonsModel
): Serializable
