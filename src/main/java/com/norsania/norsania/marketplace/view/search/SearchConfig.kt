/*
 * Holds a time span, its unit and an RxJava Scheduler used by search.
 */
package com.norsania.norsania.marketplace.view.search

import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

data class SearchConfig(val time: Long, val unit: TimeUnit, val scheduler: Scheduler)
