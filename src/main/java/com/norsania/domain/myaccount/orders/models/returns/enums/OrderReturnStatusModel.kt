/*
 * Fixed set of states that an order return can be in, with UNKNOWN as one of the members.
 */
package com.norsania.domain.myaccount.orders.models.returns.enums

enum class OrderReturnStatusModel {
    CANCELLED,
    PENDING,
    AUTHORIZED,
    UNKNOWN,
    IN_PROGRESS
}
