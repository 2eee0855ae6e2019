/*
 * Order detail statuses with UNKNOWN declared first, so its ordinal is 0; ordinals and compareTo
 * follow declaration order, so reordering or inserting entries changes both.
 */
package com.norsania.domain.myaccount.orders.models.orders.enums

enum class OrderDetailStatusModel{
    UNKNOWN,
    PENDING,
    PENDING_BILLED_NOT_PROCESSED,
    LOADED_LIST_SENT_TO_LPROVIDER,
    CAMPAIGN_ENDED,
    ACCEPTED,
    IN_WAREHOUSE,
    READY,
    LOGISTICS_FINALIZED,
    SENT_TO_CARRIER,
    IN_EXPEDITION,
    IN_CARRIER_POINT,
    DELIVERY_FAILED_IN_PROGRESS,
    DELIVERY_FAILED_SENT_TO_LPROVIDER,
    WITHOUT_STOCK,
    LOST,
    HOME_DAMAGED,
    DAMAGED,
    NOT_DELIVERED,
    DELIVERED,
    CANCELLED,
    RETURN_IN_PROGRESS,
    RETURNED,
    OPEN_AND_SENT,
    SENT,
}
