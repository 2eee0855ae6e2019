/*
 * Serializable holder of an order's return identifiers, return models, a button flag and a uuid;
 * serializing works only if the list and each element are serializable.
 */
package com.norsania.domain.myaccount.orders.models.orders

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnModel

import java.io.Serializable

data class OrderDetailModel(
        val returnCopyId: String,
        val returnInfoActionId: String,
        val returnInfoActionURL: String,
        val returnModels: List<OrderReturnModel>,
        val showReturnButton: Boolean,
        val uuid: String): Serializable
