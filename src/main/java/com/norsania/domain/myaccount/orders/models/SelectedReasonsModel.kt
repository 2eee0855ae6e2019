/*
 * Required first reason, optional second reason and optional comment, all serializable.
 */
package com.norsania.domain.myaccount.orders.models

import java.io.Serializable

data class SelectedReasonsModel(
    val firstReason: SelectedReasonModel,
    val secondReason: SelectedReasonModel? = null,
    val comment: String? = null
) : Serializable
