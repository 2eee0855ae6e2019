/*
 * Serializable pairing of a numeric reason id with its text.
 */
package com.norsania.domain.myaccount.orders.models

import java.io.Serializable

data class SelectedReasonModel(
    val reasonId: Int,
    val reasonCopy: String
) : Serializable
