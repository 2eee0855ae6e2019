/*
 * Builds the body for a time-window query of conversation entries: the public constructor turns
 * one reference timestamp and a sort direction into start and end bounds plus the direction's
 * value string, while the private constructor assigns all five fields as given.
 */
package com.salesforce.android.smi.network.internal.dto.request

import query.SortDirection

import java.util.Date

internal class QueryConversationEntriesRequest {
    val limit: Int
    val entryTypeFilter: List<String>?
    val startTimestamp: Long?
    val endTimestamp: Long?
    val direction: String

    @Suppress("unused")
    private constructor(limit: Int, entryTypeFilter: List<String>?, startTimestamp: Long?, endTimestamp: Long?, direction: String) {
        this.limit = limit
        this.entryTypeFilter = entryTypeFilter
        this.startTimestamp = startTimestamp
        this.endTimestamp = endTimestamp
        this.direction = direction
    }

    constructor(
        limit: Int = 100,
        entryTypeFilter: List<String>? = null,
        timestamp: Long?,
        comparison: SortDirection
    ) {
        // Ascending queries start just after the timestamp and end at the current time.
        // Descending queries end just before the timestamp and have no start.
        val startTimestamp: Long? = if (comparison == SortDirection.Ascending) timestamp?.plus(1) else null
        // For example, timestamp 1000 ascending gives start 1001 and end the current time in
        // milliseconds; descending gives no start and end 999. A null timestamp leaves the start
        // null when ascending and the end null when descending.
        val endTimestamp = if (comparison == SortDirection.Descending) timestamp?.minus(1) else Date().time

        this.limit = limit
        this.entryTypeFilter = entryTypeFilter
        this.startTimestamp = startTimestamp
        this.endTimestamp = endTimestamp
        this.direction = comparison.value
    }
}
